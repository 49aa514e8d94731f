/*
 * Defines the view and presenter contract for joining a business account: the presenter takes a
 * code and a PIN, and the view adds onBusinessAccountAdded as its only extra callback.
 * DefaultImpls forwards the base view operations to BaseContract.View.DefaultImpls.
 */
package tech.quabelia.core.app.modules.client.wallet.joinBusinessAccount;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

/**
 * Handle Join business account view and presenter contract
 */

public interface JoinBusinessAccountContract {

    interface View extends BaseContract.View {
        void onBusinessAccountAdded();

        /**
         * Default implementations delegating to the base view contract
         */
        final class DefaultImpls {
            /**
             * Each helper takes the view explicitly and hands it straight to the matching base
             * helper, adding no behaviour of its own.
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

            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
                    Performance performance) {
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }
    }

    interface Presenter extends BaseContract.Presenter<View> {
        /**
         * Both values are passed as plain strings, and the contract sets no format or null rule
         * for them.
         */
        void joinBusinessAccount(String code, String pin);
    }

}
