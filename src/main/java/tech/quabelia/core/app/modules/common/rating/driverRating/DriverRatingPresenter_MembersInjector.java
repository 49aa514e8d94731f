/*
 * Sets a DriverRatingPresenter's rating service manager and session manager from two providers,
 * taking one value from each on every injectMembers call, rating service first. The static inject
 * methods assign the presenter's public fields directly, and the untyped injectMembers only casts
 * and delegates.
 */
package tech.quabelia.core.app.modules.common.rating.driverRating;

import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.ratingService.RatingServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DriverRatingPresenter_MembersInjector implements MembersInjector {
    private final Provider ratingServiceManagerProvider;
    private final Provider sessionManagerProvider;

    /**
     * Arguments come in the order rating service provider, then session manager provider; create
     * keeps that order.
     */
    public DriverRatingPresenter_MembersInjector(Provider ratingServiceManagerProvider, Provider sessionManagerProvider) {
        this.ratingServiceManagerProvider = ratingServiceManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static MembersInjector create(Provider ratingServiceManagerProvider, Provider sessionManagerProvider) {
        return new DriverRatingPresenter_MembersInjector(ratingServiceManagerProvider, sessionManagerProvider);
    }

    public static void injectRatingServiceManager(DriverRatingPresenter instance, RatingServiceManager ratingServiceManager) {
        instance.ratingServiceManager = ratingServiceManager;
    }

    public static void injectSessionManager(DriverRatingPresenter instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public void injectMembers(Object instance) {
        injectMembers((DriverRatingPresenter) instance);
    }

    /**
     * A later call overwrites both fields with whatever the providers return at that time.
     */
    public void injectMembers(DriverRatingPresenter instance) {
        injectRatingServiceManager(instance, (RatingServiceManager) ratingServiceManagerProvider.get());
        injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    }
}
