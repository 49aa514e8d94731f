package tech.quabelia.core.dagger;

import tech.quabelia.core.app.modules.driver.ordermanagement.popups.PopupManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvidesPopupManagerFactory implements Factory<PopupManager> {
    private final CoreModule module;

    public CoreModule_ProvidesPopupManagerFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public PopupManager get() {
        return providesPopupManager(module);
    }

    public static CoreModule_ProvidesPopupManagerFactory create(CoreModule module) {
        return new CoreModule_ProvidesPopupManagerFactory(module);
    }

    public static PopupManager providesPopupManager(CoreModule instance) {
        PopupManager value = instance.providesPopupManager();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
