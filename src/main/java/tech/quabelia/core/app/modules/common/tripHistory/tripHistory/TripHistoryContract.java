/*
 * Declares the presenter and view pair for the trip history screen. The presenter takes a driver
 * flag when binding and fetching. The view receives trip lists, errors and two separate loading
 * indicators. View.DefaultImpls forwards the close and cancel-order operations to
 * BaseContract.View.DefaultImpls, so views get that base behaviour unchanged.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripHistory;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.history.TripHistory;
import tech.quabelia.core.network.entity.ws.client.Performance;

public final class TripHistoryContract {

    public interface Presenter extends BaseContract.Presenter<View> {
        /**
         * Takes the driver flag together with the view; the presenter uses the flag to choose the
         * analytics screen it records.
         */
        void bindView(boolean isDriver, View view);

        void fetchData(boolean isDriver, boolean refresh);

        /**
         * Moves on from the stored page instead of starting over.
         */
        void loadMoreData(boolean isDriver);
    }

    public interface View extends BaseContract.View {
        void addRideHistoryItems(ArrayList<TripHistory> items);

        void showError(ApiError error);

        /**
         * First-page indicator; showLoadingMore is the separate indicator used for later pages.
         */
        void showLoading(boolean loading);

        void showLoadingMore(boolean loading);

        public static final class DefaultImpls {
            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons, Performance performance) {
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }
    }
}
