/*
 * Injects a ClientRatingPresenter's date formatter, rating service and session manager, each from
 * its own provider. injectMembers asks the providers in that fixed order and hands each result to
 * the matching static setter. Each setter writes the presenter's field directly and can also be
 * called on its own to replace one dependency.
 */
package tech.quabelia.core.app.modules.common.rating.clientRating;

import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.ratingService.RatingServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ClientRatingPresenter_MembersInjector implements MembersInjector {
    private final Provider dateFormatterProvider;
    private final Provider ratingServiceProvider;
    private final Provider sessionManagerProvider;

    /**
     * Arguments must come in the order date formatter, rating service, session manager; create
     * passes them through in the same order.
     */
    public ClientRatingPresenter_MembersInjector(Provider dateFormatterProvider, Provider ratingServiceProvider, Provider sessionManagerProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
        this.ratingServiceProvider = ratingServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public static MembersInjector create(Provider dateFormatterProvider, Provider ratingServiceProvider, Provider sessionManagerProvider) {
        return new ClientRatingPresenter_MembersInjector(dateFormatterProvider, ratingServiceProvider, sessionManagerProvider);
    }

    public static void injectDateFormatter(ClientRatingPresenter instance, DateFormatter dateFormatter) {
        instance.dateFormatter = dateFormatter;
    }

    public static void injectRatingService(ClientRatingPresenter instance, RatingServiceManager ratingService) {
        instance.ratingService = ratingService;
    }

    public static void injectSessionManager(ClientRatingPresenter instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    /**
     * Bridge for the raw MembersInjector interface; it casts to ClientRatingPresenter and
     * delegates.
     */
    public void injectMembers(Object instance) {
        injectMembers((ClientRatingPresenter) instance);
    }

    /**
     * The providers are asked again on each call, so whether instances are shared depends on how
     * the providers are scoped.
     */
    public void injectMembers(ClientRatingPresenter instance) {
        injectDateFormatter(instance, (DateFormatter) dateFormatterProvider.get());
        injectRatingService(instance, (RatingServiceManager) ratingServiceProvider.get());
        injectSessionManager(instance, (SessionManager) sessionManagerProvider.get());
    }
}
