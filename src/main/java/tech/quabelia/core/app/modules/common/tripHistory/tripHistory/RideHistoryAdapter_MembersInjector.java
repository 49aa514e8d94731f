/*
 * Implements a Dagger MembersInjector that fills RideHistoryAdapter's two public dependency
 * fields. It keeps one Provider per field, and injectMembers takes a value from each provider and
 * assigns it directly to the adapter. The static inject methods do the assignment, so they can
 * also be called alone with a chosen value.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripHistory;

import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.managers.user.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RideHistoryAdapter_MembersInjector implements MembersInjector {
    private final Provider dateFormatterProvider;
    private final Provider userManagerProvider;

    public RideHistoryAdapter_MembersInjector(Provider dateFormatterProvider, Provider userManagerProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
        this.userManagerProvider = userManagerProvider;
    }

    public static MembersInjector create(Provider dateFormatterProvider, Provider userManagerProvider) {
        return new RideHistoryAdapter_MembersInjector(dateFormatterProvider, userManagerProvider);
    }

    public static void injectDateFormatter(RideHistoryAdapter rideHistoryAdapter, DateFormatter dateFormatter) {
        rideHistoryAdapter.dateFormatter = dateFormatter;
    }

    public static void injectUserManager(RideHistoryAdapter rideHistoryAdapter, UserManager userManager) {
        rideHistoryAdapter.userManager = userManager;
    }

    public void injectMembers(Object instance) {
        // The untyped interface entry point casts to RideHistoryAdapter, so any other type makes
        // it throw ClassCastException.
        injectMembers((RideHistoryAdapter) instance);
    }

    public void injectMembers(RideHistoryAdapter rideHistoryAdapter) {
        // Both fields must be set before the adapter creates trip row holders, because
        // onCreateViewHolder reads both.
        injectDateFormatter(rideHistoryAdapter, (DateFormatter) this.dateFormatterProvider.get());
        injectUserManager(rideHistoryAdapter, (UserManager) this.userManagerProvider.get());
    }
}
