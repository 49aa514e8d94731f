/*
 * Populates a SnapLocationManager's five collaborator fields: location, address service, session,
 * geocoder and map utilities. The constructor or create only stores the providers. injectMembers
 * calls get on each provider once, in that order, and assigns the result through the matching
 * static inject method. The assignments are direct field writes with no null checks, so a null
 * from a provider becomes a null field.
 */
package tech.quabelia.core.app.modules.client.main;

import dagger.MembersInjector;
import javax.inject.Provider;

import tech.quabelia.core.app.components.helpers.Geocoder;
import tech.quabelia.core.app.modules.common.map.mapbox.MapboxUtils;
import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.addressService.AddressServiceManager;

public final class SnapLocationManager_MembersInjector implements MembersInjector<SnapLocationManager> {
    /**
     * Named locationService although it supplies a LocationManager; it feeds the target's field of
     * the same name.
     */
    private final Provider<LocationManager> locationServiceProvider;
    private final Provider<AddressServiceManager> addressServiceProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<Geocoder> geocoderProvider;
    private final Provider<MapboxUtils> mapboxUtilsProvider;

    /**
     * The five parameters have distinct type arguments, so a misordered argument list fails to
     * compile.
     */
    public SnapLocationManager_MembersInjector(Provider<LocationManager> locationServiceProvider, Provider<AddressServiceManager> addressServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<Geocoder> geocoderProvider, Provider<MapboxUtils> mapboxUtilsProvider) {
        this.locationServiceProvider = locationServiceProvider;
        this.addressServiceProvider = addressServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.geocoderProvider = geocoderProvider;
        this.mapboxUtilsProvider = mapboxUtilsProvider;
    }

    /**
     * Same as the constructor, but returns the injector typed as the MembersInjector interface.
     */
    public static MembersInjector<SnapLocationManager> create(Provider<LocationManager> locationServiceProvider, Provider<AddressServiceManager> addressServiceProvider, Provider<SessionManager> sessionManagerProvider, Provider<Geocoder> geocoderProvider, Provider<MapboxUtils> mapboxUtilsProvider) {
        return new SnapLocationManager_MembersInjector(locationServiceProvider, addressServiceProvider, sessionManagerProvider, geocoderProvider, mapboxUtilsProvider);
    }

    /**
     * Direct field writes require the target's fields to be at least package-visible, which works
     * because SnapLocationManager shares this package.
     */
    public static void injectLocationService(SnapLocationManager instance, LocationManager locationService) {
        instance.locationService = locationService;
    }

    /**
     * The addressService field receives an AddressServiceManager instance.
     */
    public static void injectAddressService(SnapLocationManager instance, AddressServiceManager addressService) {
        instance.addressService = addressService;
    }

    public static void injectSessionManager(SnapLocationManager instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectGeocoder(SnapLocationManager instance, Geocoder geocoder) {
        instance.geocoder = geocoder;
    }

    public static void injectMapboxUtils(SnapLocationManager instance, MapboxUtils mapboxUtils) {
        instance.mapboxUtils = mapboxUtils;
    }

    @Override
    public void injectMembers(SnapLocationManager instance) {
        // If any get throws partway through, the earlier fields stay set and the later ones keep
        // whatever values they held before.
        injectLocationService(instance, locationServiceProvider.get());
        injectAddressService(instance, addressServiceProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
        injectGeocoder(instance, geocoderProvider.get());
        injectMapboxUtils(instance, mapboxUtilsProvider.get());
    }
}
