package tech.quabelia.core.dagger;

import tech.quabelia.core.app.components.helpers.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one CoreModule. get() caches nothing and calls the module again each time.
 */
public final class CoreModule_ProvideGeocoderFactory implements Factory<Geocoder> {
    private final CoreModule module;

    public CoreModule_ProvideGeocoderFactory(CoreModule module) {
        this.module = module;
    }

    @Override
    public Geocoder get() {
        return provideGeocoder(module);
    }

    public static CoreModule_ProvideGeocoderFactory create(CoreModule module) {
        return new CoreModule_ProvideGeocoderFactory(module);
    }

    public static Geocoder provideGeocoder(CoreModule instance) {
        Geocoder value = instance.provideGeocoder();
        // The provider method must not return null
        Preconditions.checkNotNullFromProvides(value);
        return value;
    }
}
