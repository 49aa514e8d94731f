/*
 * Fills the injectable fields of RidePresenter for Dagger. It holds one javax.inject Provider for
 * each of the seven dependencies. injectMembers asks every provider for a value and writes each
 * value into the matching public field through a static helper. The static create factory and the
 * constructor take the same seven providers in the same order.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.ride;

import tech.quabelia.core.app.components.helpers.Geocoder;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The providers are stored once and queried again on each injectMembers call, so a presenter gets
 * whatever instance each provider returns at that moment.
 */
public final class RidePresenter_MembersInjector implements MembersInjector<RidePresenter> {
    private final Provider<CleverTapHelper> cleverTapHelperProvider;
    private final Provider<ConnectionMonitor> connectionMonitorProvider;
    private final Provider<Geocoder> geocoderProvider;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<MetadataManager> metadataManagerProvider;
    private final Provider<TripManager> tripManagerProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * The parameter order (metadata, trip, user, connection, CleverTap, location, geocoder)
     * differs from the order the fields are declared in; callers must follow the parameter order,
     * because several types could be mixed up in a wrong call.
     */
    public RidePresenter_MembersInjector(Provider<MetadataManager> metadataManagerProvider, Provider<TripManager> tripManagerProvider, Provider<UserManager> userManagerProvider, Provider<ConnectionMonitor> connectionMonitorProvider, Provider<CleverTapHelper> cleverTapHelperProvider, Provider<LocationManager> locationManagerProvider, Provider<Geocoder> geocoderProvider) {
        this.metadataManagerProvider = metadataManagerProvider;
        this.tripManagerProvider = tripManagerProvider;
        this.userManagerProvider = userManagerProvider;
        this.connectionMonitorProvider = connectionMonitorProvider;
        this.cleverTapHelperProvider = cleverTapHelperProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.geocoderProvider = geocoderProvider;
    }

    /**
     * Static factory that passes its arguments through unchanged to the constructor.
     */
    public static MembersInjector<RidePresenter> create(Provider<MetadataManager> metadataManagerProvider, Provider<TripManager> tripManagerProvider, Provider<UserManager> userManagerProvider, Provider<ConnectionMonitor> connectionMonitorProvider, Provider<CleverTapHelper> cleverTapHelperProvider, Provider<LocationManager> locationManagerProvider, Provider<Geocoder> geocoderProvider) {
        return new RidePresenter_MembersInjector(metadataManagerProvider, tripManagerProvider, userManagerProvider, connectionMonitorProvider, cleverTapHelperProvider, locationManagerProvider, geocoderProvider);
    }

    @Override
    public void injectMembers(RidePresenter instance) {
        // Fields are filled in parameter order; no assignment reads another field, so the order
        // has no effect on the result.
        injectMetadataManager(instance, this.metadataManagerProvider.get());
        injectTripManager(instance, this.tripManagerProvider.get());
        injectUserManager(instance, this.userManagerProvider.get());
        injectConnectionMonitor(instance, this.connectionMonitorProvider.get());
        injectCleverTapHelper(instance, this.cleverTapHelperProvider.get());
        injectLocationManager(instance, this.locationManagerProvider.get());
        injectGeocoder(instance, this.geocoderProvider.get());
    }

    /**
     * Each static helper writes a single field directly, with no null check, so a null value only
     * shows up later when the presenter's getter throws.
     */
    public static void injectMetadataManager(RidePresenter instance, MetadataManager metadataManager) {
        instance.metadataManager = metadataManager;
    }

    public static void injectTripManager(RidePresenter instance, TripManager tripManager) {
        instance.tripManager = tripManager;
    }

    public static void injectUserManager(RidePresenter instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectConnectionMonitor(RidePresenter instance, ConnectionMonitor connectionMonitor) {
        instance.connectionMonitor = connectionMonitor;
    }

    public static void injectCleverTapHelper(RidePresenter instance, CleverTapHelper cleverTapHelper) {
        instance.cleverTapHelper = cleverTapHelper;
    }

    public static void injectLocationManager(RidePresenter instance, LocationManager locationManager) {
        instance.locationManager = locationManager;
    }

    public static void injectGeocoder(RidePresenter instance, Geocoder geocoder) {
        instance.geocoder = geocoder;
    }
}
