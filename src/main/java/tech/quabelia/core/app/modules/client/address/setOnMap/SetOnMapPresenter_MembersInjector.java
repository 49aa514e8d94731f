/*
 * Fills a SetOnMapPresenter's geocoder and location manager from two providers. injectMembers
 * takes one value from each provider per call, geocoder first, and writes it directly into the
 * field, which skips the setters' null check. The static inject methods perform the same
 * assignment with a value the caller already holds.
 */
package tech.quabelia.core.app.modules.client.address.setOnMap;

import dagger.MembersInjector;
import javax.inject.Provider;

import tech.quabelia.core.app.components.helpers.Geocoder;
import tech.quabelia.core.managers.location.LocationManager;

public final class SetOnMapPresenter_MembersInjector implements MembersInjector<SetOnMapPresenter> {
    private final Provider<Geocoder> geocoderProvider;
    private final Provider<LocationManager> locationManagerProvider;

    public SetOnMapPresenter_MembersInjector(Provider<Geocoder> geocoderProvider, Provider<LocationManager> locationManagerProvider) {
        this.geocoderProvider = geocoderProvider;
        this.locationManagerProvider = locationManagerProvider;
    }

    public static MembersInjector<SetOnMapPresenter> create(Provider<Geocoder> geocoderProvider, Provider<LocationManager> locationManagerProvider) {
        return new SetOnMapPresenter_MembersInjector(geocoderProvider, locationManagerProvider);
    }

    public static void injectGeocoder(SetOnMapPresenter instance, Geocoder geocoder) {
        instance.geocoder = geocoder;
    }

    public static void injectLocationManager(SetOnMapPresenter instance, LocationManager locationManager) {
        instance.locationManager = locationManager;
    }

    @Override
    public void injectMembers(SetOnMapPresenter instance) {
        // The provider is asked again on every injectMembers call, so whether presenters share one
        // geocoder depends on how the provider is scoped.
        injectGeocoder(instance, geocoderProvider.get());
        injectLocationManager(instance, locationManagerProvider.get());
    }
}
