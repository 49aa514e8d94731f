/*
 * Declares the MVP pair for client rating. The Presenter derives reasons, an issue value and a
 * subtitle from a rating, formats dates, and submits or cancels a rating. The View reacts to a
 * sent review and to changes in loading state. Both extend the shared BaseContract types.
 * View.DefaultImpls holds static versions of the close, cancel-order popup and cancel-error
 * actions, and each one forwards the given view straight to BaseContract.View.DefaultImpls.
 */
package tech.quabelia.core.app.modules.common.rating.clientRating;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.DriverUser;
import tech.quabelia.core.network.entity.ws.client.Performance;
import tech.quabelia.core.network.entity.ws.client.ReviewOrder;
import tech.quabelia.core.network.entity.ws.client.ReviewReason;

import kotlin.jvm.internal.Intrinsics;

public final class ClientRatingContract {
    public interface Presenter extends BaseContract.Presenter<View> {
        String getFormattedDate(String date);

        Integer getIssue(int rating);

        ArrayList<ReviewReason> getRateReasons(ReviewOrder reviewOrder, int rating);

        int getSubtitle(int rating);

        void rateCanceled(long orderId);

        void submitRate(int rating, String comment, long orderId, ArrayList<Integer> endorsements, ArrayList<Integer> reasons);

        /**
         * Takes the same arguments as submitRate plus a DriverUser.
         */
        void submitRateApi(int rating, String comment, long orderId, ArrayList<Integer> endorsements, ArrayList<Integer> reasons, DriverUser driverUser);
    }

    public interface View extends BaseContract.View {
        void reviewSentSuccess(int rating);

        void showLoading(boolean show);

        public static final class DefaultImpls {

            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

                public static void dismissCancelOrderPopup(View view) {
                    BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
                }

                public static void onCancelOrderError(View view, String message) {
                    // A null message throws here before the base implementation runs.
                    Intrinsics.checkNotNullParameter(message, "message");
                    BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
                }

                public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons, Performance performance) {
                    // Only cancelReasons is null-checked; performance is passed through unchecked.
                    Intrinsics.checkNotNullParameter(cancelReasons, "cancelReasons");
                    BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
                }

        }
    }
}
