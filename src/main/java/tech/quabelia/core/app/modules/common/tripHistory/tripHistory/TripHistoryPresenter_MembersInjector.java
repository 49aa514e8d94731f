/*
 * Implements a Dagger MembersInjector that fills TripHistoryPresenter's four public dependency
 * fields. It holds one Provider per field, and injectMembers takes a value from each provider and
 * assigns it through the matching static inject method. The static methods write the presenter's
 * fields directly, so they can also be called alone with a chosen value. The presenter reads
 * historyService and sessionManager whenever it sends a request and cleverTapHelper when a view is
 * bound, so injection has to finish before either happens.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripHistory;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.historyService.HistoryServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TripHistoryPresenter_MembersInjector implements MembersInjector {
    private final Provider cleverTapHelperProvider;
    private final Provider dateFormatterProvider;
    private final Provider historyServiceProvider;
    private final Provider sessionManagerProvider;

    /**
     * The constructor takes providers in the order history service, session manager, date
     * formatter, analytics helper, which is not the field declaration order; callers must pass
     * them by position in this order.
     */
    public TripHistoryPresenter_MembersInjector(Provider historyServiceProvider, Provider sessionManagerProvider, Provider dateFormatterProvider, Provider cleverTapHelperProvider) {
        this.historyServiceProvider = historyServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.cleverTapHelperProvider = cleverTapHelperProvider;
    }

    public static MembersInjector create(Provider historyServiceProvider, Provider sessionManagerProvider, Provider dateFormatterProvider, Provider cleverTapHelperProvider) {
        return new TripHistoryPresenter_MembersInjector(historyServiceProvider, sessionManagerProvider, dateFormatterProvider, cleverTapHelperProvider);
    }

    public static void injectCleverTapHelper(TripHistoryPresenter tripHistoryPresenter, CleverTapHelper cleverTapHelper) {
        tripHistoryPresenter.cleverTapHelper = cleverTapHelper;
    }

    public static void injectDateFormatter(TripHistoryPresenter tripHistoryPresenter, DateFormatter dateFormatter) {
        tripHistoryPresenter.dateFormatter = dateFormatter;
    }

    public static void injectHistoryService(TripHistoryPresenter tripHistoryPresenter, HistoryServiceManager historyServiceManager) {
        tripHistoryPresenter.historyService = historyServiceManager;
    }

    public static void injectSessionManager(TripHistoryPresenter tripHistoryPresenter, SessionManager sessionManager) {
        tripHistoryPresenter.sessionManager = sessionManager;
    }

    public void injectMembers(Object instance) {
        // The untyped interface entry point casts to TripHistoryPresenter, so any other type makes
        // it throw ClassCastException.
        injectMembers((TripHistoryPresenter) instance);
    }

    public void injectMembers(TripHistoryPresenter tripHistoryPresenter) {
        // Fields are assigned in the same order as the constructor parameters; each provider is
        // queried once per injectMembers call.
        injectHistoryService(tripHistoryPresenter, (HistoryServiceManager) this.historyServiceProvider.get());
        injectSessionManager(tripHistoryPresenter, (SessionManager) this.sessionManagerProvider.get());
        injectDateFormatter(tripHistoryPresenter, (DateFormatter) this.dateFormatterProvider.get());
        injectCleverTapHelper(tripHistoryPresenter, (CleverTapHelper) this.cleverTapHelperProvider.get());
    }
}
