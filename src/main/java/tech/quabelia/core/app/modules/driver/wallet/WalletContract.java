/*
 * Defines the wallet screen's contract. View takes loading, content and error states, plus a
 * balance with transactions grouped by day and a currency. Presenter is a BasePresenter for that
 * View whose only addition is getData. DefaultImpls gives Java implementers static versions of the
 * default View methods; each checks its required arguments, then forwards to
 * BaseContract.View.DefaultImpls.
 */
package tech.quabelia.core.app.modules.driver.wallet;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.Currency;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.app.TransactionDay;
import tech.quabelia.core.network.entity.ws.client.Performance;

import kotlin.jvm.internal.Intrinsics;

public interface WalletContract {


    interface View extends BaseContract.View {
        void showLoading(boolean isLoading);

        void showContent(boolean isContent);

        void showError(ApiError error);

        void setData(double balance, ArrayList<TransactionDay> transactionsData, Currency currency);

        /**
         * Holds no state; callers pass the view explicitly as the first argument.
         */
        public final class DefaultImpls {
            public static void closeView(WalletContract.View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void onCancelOrderError(WalletContract.View view, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            /**
             * Only cancelReasons is checked: performance may be null, while a null list throws
             * before anything is forwarded.
             */
            public static void showCancelOrderPopup(WalletContract.View view, long orderId, ArrayList<OrderCancelReason> cancelReasons, Performance performance) {
                Intrinsics.checkNotNullParameter(cancelReasons, "cancelReasons");
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }

            public static void dismissCancelOrderPopup(WalletContract.View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }
        }
    }

    abstract class Presenter extends BasePresenter<WalletContract.View> {

        public abstract void getData();
    }
}
