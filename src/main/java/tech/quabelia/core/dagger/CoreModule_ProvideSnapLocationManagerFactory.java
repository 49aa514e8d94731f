package tech.quabelia.core.dagger;

import tech.quabelia.core.app.modules.client.main.SnapLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideSnapLocationManagerFactory implements Factory<SnapLocationManager> {
    private final CoreModule module;

    public CoreModule_ProvideSnapLocationManagerFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public SnapLocationManager get() {
        return provideSnapLocationManager(module);
    }

    public static CoreModule_ProvideSnapLocationManagerFactory create(CoreModule module) {
        return new CoreModule_ProvideSnapLocationManagerFactory(module);
    }

    public static SnapLocationManager provideSnapLocationManager(CoreModule instance) {
        SnapLocationManager value = instance.provideSnapLocationManager();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
