/*
 * Applies a chosen address to the trip route held by TripManager. The address is turned into a
 * route point, which is then either inserted before the last point or put in place of an existing
 * point. TripRegistry's component injects tripManager in the constructor. When createRoutePoint
 * returns null, the route list is left unchanged.
 */
package tech.quabelia.client.trip.stops.search;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.shared.entity.geo.Address;
import tech.quabelia.shared.entity.ws.RoutePoint;

import unnamed.Intrinsics;
import unnamed.StopSearchContract;
import unnamed.TripManager;
import unnamed.TripRegistry;

public final class StopSearchPresenter extends BasePresenter implements StopSearchContract {
    public TripManager tripManager;

    public StopSearchPresenter() {
        TripRegistry registry = TripRegistry.INSTANCE;
        // Injects this presenter's dependencies.
        TripRegistry.component.inject(this);
    }

    /**
     * Throws an uninitialized-property exception if injection never set tripManager.
     */
    public final TripManager getTripManager() {
        TripManager tripManager = this.tripManager;
        if(tripManager != null) {
            return tripManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tripManager");
        throw null;
    }

    @Override
    public void addStop(Address address) {
        Intrinsics.checkNotNullParameter(address, "address");
        RoutePoint marker = getTripManager().createRoutePoint(address);
        ArrayList<RoutePoint> routePoints = getTripManager().routePoints;

        if(marker != null) {
            // Inserting at size()-1 keeps the final point last, so [A, B] becomes [A, new, B]. The
            // list must hold at least one point, because an empty list gives index -1 and add
            // throws.
            routePoints.add(routePoints.size() - 1, marker);
        }
    }

    @Override
    public void replaceStop(RoutePoint marker, Address address) {
        Intrinsics.checkNotNullParameter(marker, "routePoint");
        Intrinsics.checkNotNullParameter(address, "address");
        RoutePoint routePoint = getTripManager().createRoutePoint(address);
        if(routePoint != null) {
            // indexOf finds the marker by equals. If the marker is not in the list, the index is
            // -1 and set throws IndexOutOfBoundsException.
            RoutePoint replacedPoint = getTripManager().routePoints.set(
                    (getTripManager().routePoints.indexOf(marker)),
                            routePoint
            );
        }
    }
}
