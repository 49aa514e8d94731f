/*
 * Presenter that fetches trip history for the attached HistoryView, calling either the driver or
 * the client endpoint of HistoryServiceManager with the session token. It registers itself on
 * EventBus.bus when constructed. historyService and sessionManager are public fields that must be
 * assigned before loadTrips. Results come back through the success and error listener objects,
 * each of which is given this presenter.
 */
package tech.quabelia.tripHistory.history;

import kotlin.jvm.internal.Intrinsics;

import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.shared.historyService.HistoryServiceManager;

import unnamed.ClientTripsErrorListener;
import unnamed.ClientTripsSuccessListener;
import unnamed.DriverTripsErrorListener;
import unnamed.DriverTripsSuccessListener;
import unnamed.EventBus;
import unnamed.HistoryPresenter;
import unnamed.HistoryView;
import unnamed.SessionManager;

public final class TripHistoryPresenter extends BasePresenter<HistoryView> implements HistoryPresenter {

    public TripHistoryPresenter(){

        // Registration happens in the constructor, so every instance is on the bus from creation.
        EventBus.bus.register(this);
    }

    public HistoryServiceManager historyService;
    public SessionManager sessionManager;
    @Override
    public void loadTrips(boolean isDriver) {
        // When no view is held, the request is still sent but no loading state is shown.
        HistoryView view = this.view;
        if (view != null) {
            view.showLoading();
        }

        // Both branches check the same two fields and pass the same token; only the service method
        // and the listener classes differ.
        if (isDriver) {
            HistoryServiceManager service = this.historyService;
            if (service == null) {
                // A field that was never set throws here, before any request is sent.
                Intrinsics.throwUninitializedPropertyAccessException("historyService");
            }

            SessionManager session = this.sessionManager;
            if (session == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            }

            service.driverListTrips(session.getToken(), new DriverTripsSuccessListener(this), new DriverTripsErrorListener(this));
        } else {
            HistoryServiceManager service = this.historyService;
            if (service == null) {
                Intrinsics.throwUninitializedPropertyAccessException("historyService");
            }

            SessionManager session = this.sessionManager;
            if (session == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            }

            service.clientListTrips(session.getToken(), new ClientTripsSuccessListener(this), new ClientTripsErrorListener(this));
        }

    }

}
