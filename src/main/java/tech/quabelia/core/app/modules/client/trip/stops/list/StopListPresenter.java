/*
 * Drives the stop list screen against TripManager's working route. Binding a view copies the
 * committed route into the working list, shows it and marks it unchanged. Each edit from the view
 * goes into the working list, after which the view is refreshed and told whether the route now
 * differs. Trip state events close the screen at the destination; any other state reloads the
 * working list and drops unsaved edits.
 */
package tech.quabelia.core.app.modules.client.trip.stops.list;

import java.util.ArrayList;

import tech.quabelia.core.app.components.events.ClientAppEvent;
import tech.quabelia.core.app.components.extension.ListExtensionsKt;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.app.modules.client.trip.stops.list.StopListContract.Presenter;
import tech.quabelia.core.app.modules.client.trip.stops.list.StopListContract.View;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.entity.ws.client.OrderStatus;
import tech.quabelia.core.network.entity.ws.client.RoutePoint;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Presenter for the stop list. The presenter is responsible for displaying the stop list and handling
 * the logic of where the data comes from, and what actions to take when the user interacts with the screen
 */
public final class StopListPresenter extends BasePresenter<View> implements Presenter {
    /**
     * Public so the member injector can set it; reading it through getTripManager before injection
     * throws.
     */
    public TripManager tripManager;
    private final Function1 onEventReceived;

    public StopListPresenter() {
        DependencyInjection dependencyInjection = DependencyInjection.INSTANCE;
        // Injection happens in the constructor, so tripManager is set before bindView can reach
        // initializeAdapter.
        dependencyInjection.getCoreComponent().inject(this);
        onEventReceived = new EventReceivedHandler();
    }

    private final void initializeAdapter() {
        // Runs before the view update so the view gets the freshly copied route.
        getTripManager().initialiseTemporaryRoutePoints();
        View view = getView();
        if (view != null) {
            view.updateRoutePoints(getTripManager().getTemporaryRoutePoints());
        }
        View currentView = getView();
        if (currentView != null) {
            // False because the working list was just copied from the committed route.
            currentView.routePointsChanged(false);
        }
    }

    @Override
    public Function1 getOnEventReceived() {
        return onEventReceived;
    }

    public final TripManager getTripManager() {
        TripManager tripManager = this.tripManager;
        if (tripManager != null) {
            return tripManager;
        }
        // Throws UninitializedPropertyAccessException if injection never ran.
        Intrinsics.throwUninitializedPropertyAccessException("tripManager");
        throw null;
    }

    public void onRouteChanged() {
        View view = getView();
        if (view != null) {
            view.updateRoutePoints(getTripManager().getTemporaryRoutePoints());
            // Compares the working list with the committed route in TripManager.
            view.routePointsChanged(getTripManager().routePointsChanged());
        }
    }

    public final void setTripManager(TripManager tripManager) {
        Intrinsics.checkNotNullParameter(tripManager, "<set-?>");
        this.tripManager = tripManager;
    }

    public void updatedRoutePoints(ArrayList<RoutePoint> routePoints) {
        Intrinsics.checkNotNullParameter(routePoints, "routePoints");
        // Only the working list changes here; the committed route stays untouched until
        // TripManager.overwriteRoutePoints runs.
        ListExtensionsKt.updateItems(getTripManager().getTemporaryRoutePoints(), routePoints);
        onRouteChanged();
    }

    @Override
    public void bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.bindView(view);
        // Runs after super.bindView so that getView returns the new view.
        initializeAdapter();
    }

    // Closes the screen once the trip is at its destination, otherwise reloads the stops
    private final class EventReceivedHandler extends Lambda implements Function1 {
        EventReceivedHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object event) {
            // Generic Function1 entry that casts to Event, runs the typed handler and returns
            // Unit.
            invoke((Event) event);
            return Unit.INSTANCE;
        }

        public final void invoke(Event event) {
            Intrinsics.checkNotNullParameter(event, "event");
            // Events other than TripStateChanged are ignored.
            if (event instanceof ClientAppEvent.TripStateChanged) {
                if (((ClientAppEvent.TripStateChanged) event).getState() == OrderStatus.AT_DESTINATION) {
                    View view = StopListPresenter.this.getView();
                    if (view != null) {
                        view.closeScreen();
                        return;
                    }
                    return;
                }
                // Any state besides AT_DESTINATION reloads the working list from the committed
                // route, so edits not yet committed are lost.
                StopListPresenter.this.initializeAdapter();
            }
        }
    }

}
