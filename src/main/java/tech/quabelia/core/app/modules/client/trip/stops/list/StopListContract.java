/*
 * MVP contract for the stop list screen. The presenter pushes the working route to the View, tells
 * it whether that route differs from the committed one, and can close it. The View reports user
 * edits back through the Presenter. DefaultImpls forwards the default methods inherited from
 * BaseContract.View so Java implementers can delegate to them.
 */
package tech.quabelia.core.app.modules.client.trip.stops.list;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;
import tech.quabelia.core.network.entity.ws.client.RoutePoint;

import kotlin.jvm.internal.Intrinsics;

public interface StopListContract {


    interface View extends BaseContract.View {

        void closeScreen();

        /**
         * Receives true when the working route differs from the committed one, and false right
         * after the list is loaded.
         */
        void routePointsChanged(boolean changed);

        /**
         * StopListPresenter passes the manager's live working list, not a copy.
         */
        void updateRoutePoints(ArrayList<RoutePoint> routePoints);

        /**
         * Each method delegates unchanged to BaseContract.View.DefaultImpls.
         */
        final class DefaultImpls {
            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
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


    interface Presenter extends BaseContract.Presenter<View> {

        void onRouteChanged();

        /**
         * Takes the full edited list, which replaces the working route before the view is
         * refreshed.
         */
        void updatedRoutePoints(ArrayList<RoutePoint> routePoints);
    }

}
