/*
 * Defines the presenter and view pair for resolving a chosen map Location to an Address. The
 * presenter starts a reverse geocode and answers whether location is enabled. Results reach the
 * view through onAddressFound or onAddressFoundError rather than as return values. The nested
 * helper forwards closing the view and the cancel-order popup and error calls to the base view's
 * helpers, rejecting a null message or reasons list first.
 */
package tech.quabelia.core.app.modules.client.address.setOnMap;

import java.util.ArrayList;

import tech.quabelia.core.app.modules.common.map.entity.Location;
import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.geo.Address;
import tech.quabelia.core.network.entity.ws.client.Performance;

import kotlin.jvm.internal.Intrinsics;

public interface SetOnMapContract {

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * Returns nothing; the outcome arrives later through the view's two address callbacks
         * below.
         */
        public void reverseGeocode(Location location);
        public boolean isLocationEnabled();
    }

    interface View extends BaseContract.View  {
        void onAddressFound(Address address);
        void onAddressFoundError();

        // Delegates the default view behaviour to BaseContract.View
        final class DefaultImpls {

            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                // checkNotNullParameter throws before delegating, so the base helper never sees a
                // null message; the view and, in the popup method, performance pass through
                // unchecked.
                Intrinsics.checkNotNullParameter(message, "message");
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
                    Performance performance) {
                Intrinsics.checkNotNullParameter(cancelReasons, "cancelReasons");
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }
    }
}
