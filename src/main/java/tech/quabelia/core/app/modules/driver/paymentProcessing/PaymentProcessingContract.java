/*
 * Defines the view and presenter pair for switching an order's payment to cash. The view adds a
 * loading toggle to BaseContract.View, and the presenter adds one entry point, changeToCash,
 * taking the order id.
 */
package tech.quabelia.core.app.modules.driver.paymentProcessing;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

public interface PaymentProcessingContract {
    interface View extends BaseContract.View {
        /**
         * PaymentProcessingPresenter calls this with true before posting the cash request, and
         * with false when no cash payment type is known.
         */
        void showLoading(boolean show);

        // Delegates to the default implementations of BaseContract.View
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

            /**
             * Each method passes its arguments on unchanged, so behaviour stays whatever
             * BaseContract.View.DefaultImpls does for the same call.
             */
            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
                    Performance performance) {
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void changeToCash(long orderId);
    }
}
