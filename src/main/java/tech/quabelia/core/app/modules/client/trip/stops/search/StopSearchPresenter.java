/*
 * Edits the trip manager's temporary route-point list from address search results. Each method
 * converts an Address to a RoutePoint through TripManager. When the result is non-null, it either
 * overwrites a given point in place or inserts a new point ahead of the last one. A null
 * conversion leaves the list unchanged. The constructor injects tripManager through the core
 * Dagger component, so the field is set before either method can run.
 */
package tech.quabelia.core.app.modules.client.trip.stops.search;

import java.util.ArrayList;

import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.entity.geo.Address;
import tech.quabelia.core.network.entity.ws.client.RoutePoint;

public final class StopSearchPresenter
        extends BasePresenter<StopSearchContract.View> implements StopSearchContract.Presenter {

    public TripManager tripManager;

    public StopSearchPresenter() {
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    public final TripManager getTripManager() {
        return tripManager;
    }

    public final void setTripManager(TripManager tripManager) {
        this.tripManager = tripManager;
    }

    @Override
    public void updateRoutePoint(RoutePoint routePoint, Address searchedAddress) {
        RoutePoint updatedRoutePoint = getTripManager().convertToRoutePoint(searchedAddress);
        if (updatedRoutePoint != null) {
            // indexOf matches by equals. If routePoint is not in the list it returns -1, and set
            // then throws IndexOutOfBoundsException.
            getTripManager().getTemporaryRoutePoints().set(
                    getTripManager().getTemporaryRoutePoints().indexOf(routePoint), updatedRoutePoint);
        }
    }

    @Override
    public void addStopToRoute(Address address) {
        RoutePoint routePoint = getTripManager().convertToRoutePoint(address);
        ArrayList<RoutePoint> routePoints = getTripManager().getTemporaryRoutePoints();
        // Worked example: for [pickup, destination], size 2 gives insert index 1, which yields
        // [pickup, stop, destination]. An empty list would give index -1 and throw.
        if (routePoint != null) {
            // New stops go right before the destination
            routePoints.add(routePoints.size() - 1, routePoint);
        }
    }
}
