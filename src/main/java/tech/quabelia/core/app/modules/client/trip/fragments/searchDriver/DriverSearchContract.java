/*
 * Declares the contract between the driver-search presenter and its bottom sheet view, and each
 * side extends the shared bottom sheet contract. The presenter side adds only setupViews. The view
 * side adds calls that show the order's car class image, estimated and discounted price, payment
 * option, wishes, promo and route points, and one call that resets the cancel-request button.
 * DefaultImpls holds static methods that forward to the base view's default methods.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.searchDriver;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.app.modules.client.trip.fragments.base.BottomSheetContract;
import tech.quabelia.core.network.entity.app.Currency;
import tech.quabelia.core.network.entity.app.Option;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.promo.Promo;
import tech.quabelia.core.network.entity.ws.client.Performance;
import tech.quabelia.core.network.entity.ws.client.RoutePoint;

public interface DriverSearchContract {

    /**
     * Typed on this file's View, so a presenter that implements it binds only to the driver-search
     * view.
     */
    interface Presenter extends BottomSheetContract.Presenter<View> {

        void setupViews();
    }

    interface View extends BottomSheetContract.View {
        void loadCarClassImage(String carClassIcon);

        /**
         * discountedPrice may be null, which SearchDriverPresenter passes when the order has no
         * discounted estimate.
         */
        void showEstimatedPrice(String estimatedPrice, String discountedPrice);

        void resetCancelRequestButton();

        void showSelectedPaymentOption(String methodName, String icon);

        void showSelectedWishes(ArrayList<Option> wishes);

        void showPromoItem(Promo promo, Currency currency);

        void showTripPoints(List<RoutePoint> points);

        // Delegates to the base bottom sheet view's default implementations.
        final class DefaultImpls {
            public static void closeView(View view) {
                BottomSheetContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BottomSheetContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                BottomSheetContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
                    Performance performance) {
                BottomSheetContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }
    }
}
