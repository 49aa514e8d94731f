/*
 * Presenter for the stop list that works on two lists held by TripManager: originalStops and the
 * working stops. Attaching copies the original over the working list and shows it. Adapter updates
 * replace the working list and refresh the view. Committing copies the working list back over the
 * original. tripManager must be assigned before any of these methods run.
 */
package tech.quabelia.client.trip.stops.list;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.shared.entity.ws.RoutePoint;

import unnamed.AndroidUtils;
import unnamed.Intrinsics;
import unnamed.Lifecycle;
import unnamed.MvpView;
import unnamed.StopListContract;
import unnamed.StopListView;
import unnamed.TripManager;
import unnamed.TripRegistry;

public final class StopListPresenter extends BasePresenter implements StopListContract {
    /**
     * Accessed only through getTripManager, which throws an uninitialized-property exception while
     * this is null.
     */
    public TripManager tripManager;

    public StopListPresenter() {
        TripRegistry tripRegistry = TripRegistry.instance;
        TripRegistry.registry.attachStopListPresenter(this);
    }

    public final TripManager getTripManager() {
        TripManager tripManager = this.tripManager;
        if (tripManager != null) {
            return tripManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripManager");
        throw null;
    }

    @Override
    public void refreshView() {
        StopListView view = (StopListView) this.attachedView;
        if (view != null) {
            view.showStops(getTripManager().stops);
            // For example, with an original list of A,B and a working list of B,A, the lists are
            // unequal, so done is enabled. Restoring A,B disables it again.
            view.setDoneEnabled(!Intrinsics.areEqual(getTripManager().originalStops, getTripManager().stops));
        }
    }

    @Override
    public void attachView(MvpView mvpView, Lifecycle lifecycle) {
        StopListView view = (StopListView) mvpView;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        super.attachView(view, lifecycle);
        TripManager tripManager = getTripManager();
        // Any unsaved edits in the working list are dropped each time a view attaches.
        AndroidUtils.replaceItems(tripManager.stops, tripManager.originalStops);
        // Only the list is pushed here; the done button's state is first set by the next
        // refreshView.
        view.showStops(getTripManager().stops);
    }

    @Override
    public void discardChanges() {
        TripManager tripManager = getTripManager();
        AndroidUtils.replaceItems(tripManager.originalStops, tripManager.stops);
    }

    @Override
    public void onStopsUpdated(ArrayList<RoutePoint> routePoints) {
        Intrinsics.checkNotNullParameter(routePoints, "routePoints");
        // The working list takes the adapter's contents before refreshView reads it back.
        AndroidUtils.replaceItems(getTripManager().stops, routePoints);
        refreshView();
    }
}
