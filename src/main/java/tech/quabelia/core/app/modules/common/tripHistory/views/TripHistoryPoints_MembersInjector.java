/*
 * Assigns a UserManager taken from a provider to the public field of a TripHistoryPoints. Each
 * injectMembers call asks the provider again, so whether views share one manager depends on how
 * the provider is bound.
 */
package tech.quabelia.core.app.modules.common.tripHistory.views;

import tech.quabelia.core.managers.user.UserManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TripHistoryPoints_MembersInjector implements MembersInjector {
    private final Provider userManagerProvider;

    public TripHistoryPoints_MembersInjector(Provider provider) {
        this.userManagerProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new TripHistoryPoints_MembersInjector(provider);
    }

    public static void injectUserManager(TripHistoryPoints tripHistoryPoints, UserManager userManager) {
        tripHistoryPoints.userManager = userManager;
    }

    /**
     * This untyped overload casts and delegates, so a non-TripHistoryPoints argument throws
     * ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((TripHistoryPoints) o);
    }

    public void injectMembers(TripHistoryPoints tripHistoryPoints) {
        injectUserManager(tripHistoryPoints, (UserManager) this.userManagerProvider.get());
    }
}
