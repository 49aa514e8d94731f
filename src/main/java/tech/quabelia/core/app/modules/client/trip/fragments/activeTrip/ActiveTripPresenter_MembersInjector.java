/*
 * Fills the five injected fields of an ActiveTripPresenter for Dagger. The constructor and the
 * create factory store one Provider per dependency. injectMembers then asks each provider for a
 * value and writes it into the presenter through the static inject methods, which assign the
 * package-visible fields directly. Each static method can also be called on its own to set a
 * single field.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.activeTrip;

import javax.inject.Provider;

import dagger.MembersInjector;

import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.managers.user.UserManager;

public final class ActiveTripPresenter_MembersInjector implements MembersInjector<ActiveTripPresenter> {
    private final Provider<DateFormatter> dateFormatterProvider;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<ReportingHelper> reportingHelperProvider;
    private final Provider<TripManager> tripManagerProvider;
    private final Provider<UserManager> userManagerProvider;

    /**
     * Providers are kept rather than instances, so every injectMembers call fetches values anew
     * from them.
     */
    public ActiveTripPresenter_MembersInjector(Provider<TripManager> tripManagerProvider, Provider<LocationManager> locationManagerProvider, Provider<UserManager> userManagerProvider, Provider<DateFormatter> dateFormatterProvider, Provider<ReportingHelper> reportingHelperProvider) {
        this.tripManagerProvider = tripManagerProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.userManagerProvider = userManagerProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.reportingHelperProvider = reportingHelperProvider;
    }

    public static MembersInjector<ActiveTripPresenter> create(Provider<TripManager> tripManagerProvider, Provider<LocationManager> locationManagerProvider, Provider<UserManager> userManagerProvider, Provider<DateFormatter> dateFormatterProvider, Provider<ReportingHelper> reportingHelperProvider) {
        return new ActiveTripPresenter_MembersInjector(tripManagerProvider, locationManagerProvider, userManagerProvider, dateFormatterProvider, reportingHelperProvider);
    }

    @Override
    public void injectMembers(ActiveTripPresenter instance) {
        // Calls get on every provider at each injection, so whether the presenter receives a
        // shared or a fresh instance depends on each provider. Fields are set in this order, and a
        // provider that throws leaves the later fields unset.
        injectTripManager(instance, this.tripManagerProvider.get());
        injectLocationManager(instance, this.locationManagerProvider.get());
        injectUserManager(instance, this.userManagerProvider.get());
        injectDateFormatter(instance, this.dateFormatterProvider.get());
        injectReportingHelper(instance, this.reportingHelperProvider.get());
    }

    /**
     * Assigns the field directly, which works only because this class shares the presenter's
     * package and the field is not private.
     */
    public static void injectTripManager(ActiveTripPresenter instance, TripManager tripManager) {
        instance.tripManager = tripManager;
    }

    public static void injectLocationManager(ActiveTripPresenter instance, LocationManager locationManager) {
        instance.locationManager = locationManager;
    }

    public static void injectUserManager(ActiveTripPresenter instance, UserManager userManager) {
        instance.userManager = userManager;
    }

    public static void injectDateFormatter(ActiveTripPresenter instance, DateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }

    public static void injectReportingHelper(ActiveTripPresenter instance, ReportingHelper reportingHelper) {
        instance.reportingHelper = reportingHelper;
    }
}
