package tech.quabelia.core.dagger;

import tech.quabelia.core.network.geoService.GeoServiceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideGeoServiceFactory implements Factory<GeoServiceManager> {
    private final CoreModule module;

    public CoreModule_ProvideGeoServiceFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public GeoServiceManager get() {
        return provideGeoService(module);
    }

    public static CoreModule_ProvideGeoServiceFactory create(CoreModule module) {
        return new CoreModule_ProvideGeoServiceFactory(module);
    }

    public static GeoServiceManager provideGeoService(CoreModule instance) {
        GeoServiceManager value = instance.provideGeoService();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
