/*
 * Defines how the trip details screen and its presenter work together. The presenter loads a trip
 * with fetchTrip, given whether the viewer is the driver and the trip id. It then fills the view
 * through setters for the route, options, client, driver, header, payment, image and receipt.
 * showLoading, showContent and showError report progress and failure. The presenter also formats
 * dates, reads and updates the order rating, records whether a trip is in progress, and builds
 * repeat-trip data.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripDetails;

import java.util.ArrayList;

import tech.quabelia.core.app.modules.common.tripHistory.objects.RepeatTripData;
import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.Option;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.history.TripHistory;
import tech.quabelia.core.network.entity.ws.client.OrderStatus;
import tech.quabelia.core.network.entity.ws.client.PaymentType;
import tech.quabelia.core.network.entity.ws.client.Performance;
import tech.quabelia.core.network.entity.ws.client.RoutePoint;

public interface TripDetailsContract {
    interface View extends BaseContract.View {
        void showLoading(boolean show);
        void setAddresses(ArrayList<RoutePoint> list);
        void showContent(boolean show);
        void showError(ApiError error);
        void setWishes(ArrayList<Option> wishes);
        /**
         * Both setters receive the whole trip along with its status, so the view picks the fields
         * it needs.
         */
        void setClient(TripHistory trip, OrderStatus status);
        void setDriver(TripHistory trip, OrderStatus status);
        void setHeader(String startedAt, String finishedAt, String state);
        /**
         * The price arrives as a float with a separate currency string, so formatting is left to
         * the view.
         */
        void setPayment(PaymentType paymentType, float price, String currency);
        void setTripImage(String url);
        void setViewReceipt(String url);
        void configureRepeatBlock(boolean hideActionsBlock);

        // Default behaviour, delegated to the base contract
        final class DefaultImpls {
            /**
             * Each helper here only forwards to the base contract's default, as in the splash
             * screen contract.
             */
            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            /**
             * Arguments are passed on unchanged and in the same order.
             */
            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
                    Performance performance) {
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }
    }

    interface Presenter extends BaseContract.Presenter<View> {
        void fetchTrip(boolean isDriver, long tripId);
        String formatDate(String date);
        /**
         * Returns a boxed Integer, which may be null, while updateOrderRating takes a plain int.
         */
        Integer getOrderRating();
        void updateOrderRating(int rate);
        void setTripStatus(boolean isInTrip);
        /**
         * The flag selects the normal or reversed form of the repeat-trip data.
         */
        RepeatTripData getRepeatTripData(boolean isReversed);
    }
}
