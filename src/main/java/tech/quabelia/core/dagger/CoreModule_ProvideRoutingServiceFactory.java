package tech.quabelia.core.dagger;

import tech.quabelia.core.network.routingService.RoutingServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideRoutingServiceFactory implements Factory<RoutingServiceManager> {
    private final CoreModule module;

    public CoreModule_ProvideRoutingServiceFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public RoutingServiceManager get() {
        return provideRoutingService(module);
    }

    public static CoreModule_ProvideRoutingServiceFactory create(CoreModule module) {
        return new CoreModule_ProvideRoutingServiceFactory(module);
    }

    public static RoutingServiceManager provideRoutingService(CoreModule instance) {
        RoutingServiceManager value = instance.provideRoutingService();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
