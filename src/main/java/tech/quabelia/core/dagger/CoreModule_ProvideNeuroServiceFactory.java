package tech.quabelia.core.dagger;

import tech.quabelia.core.network.neuroService.NeuroServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideNeuroServiceFactory implements Factory<NeuroServiceManager> {
    private final CoreModule module;

    public CoreModule_ProvideNeuroServiceFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public NeuroServiceManager get() {
        return provideNeuroService(module);
    }

    public static CoreModule_ProvideNeuroServiceFactory create(CoreModule module) {
        return new CoreModule_ProvideNeuroServiceFactory(module);
    }

    public static NeuroServiceManager provideNeuroService(CoreModule instance) {
        NeuroServiceManager value = instance.provideNeuroService();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
