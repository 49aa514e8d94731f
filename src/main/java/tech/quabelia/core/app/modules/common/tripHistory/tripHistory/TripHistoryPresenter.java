/*
 * Loads trip history one page at a time for either a driver or a client and passes each result to
 * the bound view. fetchData picks the driver or client request by flag and shows the main loading
 * indicator on page 1 or the load-more indicator after that. Both requests send the session auth
 * token, the current page and a fixed page limit. A success advances page and hands the list to
 * the view, while a failure shows an error only on the first page. page is the only state kept
 * between calls, and a refresh resets it to 1.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripHistory;

import java.util.ArrayList;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen;
import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.app.modules.common.tripHistory.TripHistoryConstantsKt;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.history.TripHistory;
import tech.quabelia.core.network.entity.history.response.TripHistoryResponse;
import tech.quabelia.core.network.historyService.HistoryServiceManager;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TripHistoryPresenter extends BasePresenter<TripHistoryContract.View> implements TripHistoryContract.Presenter {
    public CleverTapHelper cleverTapHelper;
    public DateFormatter dateFormatter;
    public HistoryServiceManager historyService;
    /**
     * Next page to request; it starts at 1 and only a successful response advances it.
     */
    private int page;
    public SessionManager sessionManager;

    public TripHistoryPresenter() {
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        this.page = 1;
    }

    private final void getClientTrips() {
        // The service takes raw Function1 callbacks, so each lambda casts its argument and returns
        // Unit as the function type requires.
        Function1 onSuccess = response -> {
            updateTrips(((TripHistoryResponse) response).getHistoryList());
            return Unit.INSTANCE;
        };
        Function1 onFailure = error -> {
            onError((ApiError) error);
            return Unit.INSTANCE;
        };
        // page is read when the request is sent; because it advances only on success, the next
        // loadMoreData after a failure asks for the same page again.
        getHistoryService().clientListTrips(getSessionManager().getAuthToken(), this.page, TripHistoryConstantsKt.TRIPS_PAGE_LIMIT, onSuccess, onFailure);
    }

    private final void getDriverTrips() {
        Function1 onSuccess = response -> {
            updateTrips(((TripHistoryResponse) response).getHistoryList());
            return Unit.INSTANCE;
        };
        Function1 onFailure = error -> {
            onError((ApiError) error);
            return Unit.INSTANCE;
        };
        // Same flow as getClientTrips, but through the driver listing call.
        getHistoryService().driverListTrips(getSessionManager().getAuthToken(), this.page, TripHistoryConstantsKt.TRIPS_PAGE_LIMIT, onSuccess, onFailure);
    }

    private final void onError(ApiError apiError) {
        TripHistoryContract.View view;
        // Only a first-page failure reaches showError; on later pages the trips already loaded
        // stay visible, and the load-more indicator is cleared in both cases.
        if (this.page == 1 && (view = getView()) != null) {
            view.showError(apiError);
        }
        view = getView();
        if (view != null) {
            view.showLoadingMore(false);
        }
    }

    private final void updateTrips(ArrayList<TripHistory> trips) {
        // Incremented before the view is checked, so page advances even with no bound view; after
        // page 1 succeeds, page is 2 and the next fetch shows the load-more indicator.
        this.page++;
        TripHistoryContract.View view = getView();
        if (view != null) {
            view.showLoading(false);
            view.showLoadingMore(false);
            view.addRideHistoryItems(trips);
        }
    }

    @Override
    public void bindView(boolean isDriver, TripHistoryContract.View view) {
        super.bindView(view);
        // The analytics screen name depends on the role flag passed in here.
        getCleverTapHelper().recordScreen(isDriver ? CleverTapScreen.DRIVER_TRIP_HISTORY : CleverTapScreen.TRIP_HISTORY);
    }

    @Override
    public void fetchData(boolean isDriver, boolean refresh) {
        if (refresh) {
            // A refresh restarts at page 1, which also selects the main loading indicator below
            // instead of the load-more one.
            this.page = 1;
        }
        if (this.page == 1) {
            TripHistoryContract.View view = getView();
            if (view != null) {
                view.showLoading(true);
            }
        } else {
            TripHistoryContract.View view = getView();
            if (view != null) {
                view.showLoadingMore(true);
            }
        }
        if (isDriver) {
            getDriverTrips();
        } else {
            getClientTrips();
        }
    }

    public final CleverTapHelper getCleverTapHelper() {
        return this.cleverTapHelper;
    }

    public final DateFormatter getDateFormatter() {
        return this.dateFormatter;
    }

    public final HistoryServiceManager getHistoryService() {
        return this.historyService;
    }

    public final SessionManager getSessionManager() {
        return this.sessionManager;
    }

    @Override
    public void loadMoreData(boolean isDriver) {
        fetchData(isDriver, false);
    }

    public final void setCleverTapHelper(CleverTapHelper cleverTapHelper) {
        this.cleverTapHelper = cleverTapHelper;
    }

    public final void setDateFormatter(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
    }

    public final void setHistoryService(HistoryServiceManager historyServiceManager) {
        this.historyService = historyServiceManager;
    }

    public final void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
}
