/*
 * Declares the two sides of the payment methods screen. The View is driven with payment types,
 * card lists, loading state and overlay errors. The Presenter is called to fetch payment methods,
 * delete a card or mark one as default, with cards addressed by an int id. The nested DefaultImpls
 * forwards each shared view behaviour straight to BaseContract.View.DefaultImpls, so implementors
 * get the base handling for closing and for the order-cancel popups.
 */
package tech.quabelia.core.app.modules.client.wallet.paymentMethods;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.Card;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.payment.response.PaymentResponse;
import tech.quabelia.core.network.entity.ws.client.Performance;

/**
 * Contract containing View and Presenter interfaces for payment
 */
public final class PaymentContract {

    public interface View extends BaseContract.View {

        /**
         * Receives the whole PaymentResponse as delivered; PaymentPresenter passes it through
         * unchanged from the wallet manager's success callback.
         */
        void setPaymentTypes(PaymentResponse payments);

        void updateCards(List<Card> cards);

        void showLoading();

        void hideLoading();

        /**
         * Used for wallet request failures only; card request failures go through the presenter's
         * shared error popup followed by hideLoading instead.
         */
        void showOverlayError(ApiError apiError);

        final class DefaultImpls {
            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
                    Performance performance) {
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }
    }

    public interface Presenter extends BaseContract.Presenter<PaymentContract.View> {

        void fetchPaymentMethods();

        void deleteCard(int cardId);

        void setDefaultCard(int cardId);
    }

}
