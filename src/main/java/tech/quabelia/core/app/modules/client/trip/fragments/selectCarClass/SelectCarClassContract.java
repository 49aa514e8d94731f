/*
 * Declares the contract for the car class selection bottom sheet, and each side extends the shared
 * bottom sheet contract. The presenter requests price estimates, creates the order and manages
 * wishes, comment, promo and payment method. The view clears and updates pricing, shows payment
 * states, the count of selected wishes, the notes icon and the promo, and returns the chosen car
 * class. DefaultImpls holds static methods that forward to the base view's default methods.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.app.modules.client.trip.fragments.base.BottomSheetContract;
import tech.quabelia.core.network.entity.app.Business;
import tech.quabelia.core.network.entity.app.Card;
import tech.quabelia.core.network.entity.app.Option;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.promo.response.PromoResponse;
import tech.quabelia.core.network.entity.ws.client.CarClass;
import tech.quabelia.core.network.entity.ws.client.PaymentType;
import tech.quabelia.core.network.entity.ws.client.Performance;
import tech.quabelia.core.network.entity.ws.client.wsEvents.costEstimate.CostEstimateResponse;

import tech.quabelia.core.app.modules.client.trip.managers.PaymentInfo;

public interface SelectCarClassContract {

    interface Presenter extends BottomSheetContract.Presenter<View> {

        void requestPriceEstimates();

        ArrayList<CarClass> getCarClasses();

        void createOrder();

        List<Option> getWishes();

        void updatePromo();

        void configureSelectedWishes();

        void saveComment(String comment);

        String getComment();

        void setPaymentMethods();

        /**
         * Takes a PaymentInfo, the same type that getCurrentBusinessInfo returns.
         */
        void notifyPaymentMethodChanged(PaymentInfo method);

        void sendCarClassChanged(String carClassName);

        void prefillWishes();

        void updateCommentIcon();

        PromoResponse getPromo();

        PaymentInfo getCurrentBusinessInfo();
    }

    interface View extends BottomSheetContract.View {
        void clearPricingEstimates();

        void onPricingUpdated(CostEstimateResponse response);

        /**
         * The view has a separate method for each payment display: business, cash, not available,
         * a general PaymentType update and a card.
         */
        void setBusinessPaymentView(Business business);

        void setBookButtonLoading(boolean isLoading);

        void setCashPaymentView();

        void setPaymentNotAvailableView();

        void updatePaymentView(PaymentType paymentType);

        void updateCardPaymentView(Card card);

        /**
         * Receives only the number of selected wishes, not the wishes themselves.
         */
        void displaySelectedWishes(int size);

        /**
         * Returns a CarClass object rather than an identifier value.
         */
        CarClass getSelectedCarClassId();

        void updateNotesIcon(boolean hasNotes);

        void updatePromoView(PromoResponse promo);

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
