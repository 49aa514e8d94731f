/*
 * Defines the contract between a card validation screen and its presenter: the presenter hands out
 * a WebViewClient, and that client drives the view through a loading toggle plus a single success
 * or error signal.
 */
package tech.quabelia.core.app.modules.client.wallet.cardValidation;

import android.webkit.WebViewClient;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

public final class CardValidationContract {

    /**
     * The nested DefaultImpls forwards each base-view operation to BaseContract.View.DefaultImpls,
     * passing this view through unchanged.
     */
    public interface View extends BaseContract.View {
        void showLoading(boolean show);
        void onValidationComplete();
        void onValidationError();

        /**
         * Default implementations delegating to the base view contract
         */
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

    public interface Presenter extends BaseContract.Presenter<View> {
        /**
         * The presenter side exposes only the client to attach to the web view; results come back
         * through the View callbacks, not through a return value.
         */
        WebViewClient getWebViewClient();
    }
}
