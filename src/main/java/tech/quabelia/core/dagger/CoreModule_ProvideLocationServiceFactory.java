package tech.quabelia.core.dagger;

import tech.quabelia.core.managers.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideLocationServiceFactory implements Factory<LocationManager> {
    private final CoreModule module;

    public CoreModule_ProvideLocationServiceFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public LocationManager get() {
        return provideLocationService(module);
    }

    public static CoreModule_ProvideLocationServiceFactory create(CoreModule module) {
        return new CoreModule_ProvideLocationServiceFactory(module);
    }

    public static LocationManager provideLocationService(CoreModule instance) {
        LocationManager value = instance.provideLocationService();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
