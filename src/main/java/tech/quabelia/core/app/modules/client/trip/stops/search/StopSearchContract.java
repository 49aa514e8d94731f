/*
 * Declares the MVP contract for stop search: an empty view, and a presenter that either replaces
 * an existing route point with a searched address or inserts a new stop built from an address.
 */
package tech.quabelia.core.app.modules.client.trip.stops.search;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.geo.Address;
import tech.quabelia.core.network.entity.ws.client.RoutePoint;

public interface StopSearchContract {

    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * Replaces routePoint with a point built from searchedAddress.
         */
        void updateRoutePoint(RoutePoint routePoint, Address searchedAddress);

        void addStopToRoute(Address address);
    }

}
