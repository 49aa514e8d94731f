package tech.quabelia.core.app.modules.common.neuroWallet;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.neuro.TransactionListItem;
import tech.quabelia.core.network.entity.neuro.WalletOperationItem;
import tech.quabelia.core.network.entity.ws.client.Performance;

/**
 * Groups the wallet Presenter and View interfaces and has no members of its own. The Presenter is
 * bound to this module's View type, and fetchData takes a tab index. Every View must implement the
 * five wallet display and error methods itself, because DefaultImpls covers none of them.
 */
public final class NeuroWalletContract {

    /**
     * Interface Presenter for NeuroWallet module
     * Parent - {@link BaseContract.Presenter}
     **/
    public interface Presenter extends BaseContract.Presenter<View> {

        /**
         * Method for fetching transactions data for specified tab
         *
         * @param tabIndex - tab index
         **/
        void fetchData(int tabIndex);
    }

    /**
     * Interface View for NeuroWallet module
     * Parent - {@link BaseContract.View}
     **/
    public interface View extends BaseContract.View {

        /**
         * Method for display spend list data
         *
         * @param spendList - list with {@link WalletOperationItem} objects
         **/
        void displaySpendList(ArrayList<WalletOperationItem> spendList);

        /**
         * Method for display earn list data
         *
         * @param earnList - list with {@link WalletOperationItem} objects
         **/
        void displayEarnList(ArrayList<WalletOperationItem> earnList);

        /**
         * Method for display user spend balance
         *
         * @param balance - {@link Integer} object
         **/
        void displayBalance(Integer balance);

        /**
         * Method for display user transactions
         *
         * @param transactions - {@link ArrayList<TransactionListItem>} object
         **/
        void displayTransactions(ArrayList<TransactionListItem> transactions);

        /**
         * Method for display spend/earn server error
         *
         * @param error {@link ApiError} object
         **/
        void showError(@NonNull ApiError error);

        /**
         * Default implementations delegating to {@link BaseContract.View}
         **/
        final class DefaultImpls {
            /**
             * Each helper only forwards to BaseContract.View.DefaultImpls. Any change to the base
             * behaviour therefore reaches every wallet View that calls these helpers.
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
             * Arguments are passed through unchanged and in the same order, so the signature must
             * track the base method.
             */
            public static void showCancelOrderPopup(View view, long orderId,
                    ArrayList<OrderCancelReason> cancelReasons, Performance performance) {
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }
    }
}
