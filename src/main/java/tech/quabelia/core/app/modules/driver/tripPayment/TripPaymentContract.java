/*
 * Pairs the trip payment screen's view callbacks with an abstract presenter base. The presenter
 * receives PriceData and pushes price parts, payment type, price, and processing state to the
 * view. It also posts a confirmation that can carry an optional income price. The view's
 * DefaultImpls forward the shared cancel-order and close actions to BaseContract.
 */
package tech.quabelia.core.app.modules.driver.tripPayment;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.connectionMonitor.ConnectionStatus;
import tech.quabelia.core.network.entity.app.Currency;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.PaymentType;
import tech.quabelia.core.network.entity.ws.client.Performance;
import tech.quabelia.core.network.entity.ws.client.PriceData;
import tech.quabelia.core.network.entity.ws.client.PricePartData;

import kotlin.jvm.internal.Intrinsics;

public interface TripPaymentContract {

    /**
     * An abstract class rather than an interface, so implementations inherit BasePresenter's view
     * binding.
     */
    public static abstract class Presenter extends BasePresenter<View> {
        public abstract boolean canEditPrice();

        /**
         * incomePrice may be null; TripPaymentPresenter forwards it unchanged along with the order
         * id.
         */
        public abstract void confirmPayment(PriceData priceData, Double incomePrice);

        public abstract void processPriceData(PriceData priceData);

        public abstract void showEditPrice();

        public abstract void updatePaymentMethod(PriceData priceData, PaymentType paymentType);
    }

    public interface View extends BaseContract.View {
        void hidePaymentProcessing();

        void onConnectionStatusChanged(ConnectionStatus connectionStatus);

        void setPartsItems(ArrayList<PricePartData> items, Currency currency);

        void setPaymentType(String paymentMethod);

        /**
         * discountedPrice is boxed and may be null, unlike calculatedPrice.
         */
        void setPrice(double calculatedPrice, Double discountedPrice, Currency currency);

        void showPaymentProcessing();

        /**
         * Static forwarders to BaseContract.View.DefaultImpls; the two that take a message or a
         * reason list reject null for that argument before delegating.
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
}
