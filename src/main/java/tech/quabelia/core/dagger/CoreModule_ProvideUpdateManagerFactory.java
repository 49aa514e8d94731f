package tech.quabelia.core.dagger;

import tech.quabelia.core.managers.update.UpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideUpdateManagerFactory implements Factory<UpdateManager> {
    private final CoreModule module;

    public CoreModule_ProvideUpdateManagerFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public UpdateManager get() {
        return provideUpdateManager(module);
    }

    public static CoreModule_ProvideUpdateManagerFactory create(CoreModule module) {
        return new CoreModule_ProvideUpdateManagerFactory(module);
    }

    public static UpdateManager provideUpdateManager(CoreModule instance) {
        UpdateManager value = instance.provideUpdateManager();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
