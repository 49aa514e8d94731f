/*
 * Declares the MVP pair for driver rating. The Presenter maps a star rating to reasons and a
 * subtitle value, and submits or cancels a rating. The View is told when a rating has succeeded
 * and when to show loading. The static methods in View.DefaultImpls forward close, cancel-order
 * popup and cancel-error calls to BaseContract.View.DefaultImpls, which gives implementers the
 * base behaviour.
 */
package tech.quabelia.core.app.modules.common.rating.driverRating;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.ClientUser;
import tech.quabelia.core.network.entity.ws.client.Performance;
import tech.quabelia.core.network.entity.ws.client.ReviewOrder;
import tech.quabelia.core.network.entity.ws.client.ReviewReason;

import kotlin.jvm.internal.Intrinsics;

public final class DriverRatingContract {
    public interface Presenter extends BaseContract.Presenter<View> {
        ArrayList<ReviewReason> getRateReasons(ReviewOrder reviewOrder, int rating);

        int getSubtitle(int rating);

        void rateCanceled(long orderId);

        void submitRate(int rating, String comment, long orderId, ArrayList<Integer> endorsements, ArrayList<Integer> reasons);

        /**
         * givenTo is the ClientUser being rated; DriverRatingPresenter sends its id as the rated
         * user.
         */
        void submitRateApi(int rating, String comment, long orderId, ArrayList<Integer> endorsements, ArrayList<Integer> reasons, ClientUser givenTo);
    }

    public interface View extends BaseContract.View {
        /**
         * DriverRatingPresenter passes the rating it stored when the request was sent.
         */
        void onRateSuccess(int rating);

        void showLoading(boolean show);
        public static final class DefaultImpls {

            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

                public static void dismissCancelOrderPopup(View view) {
                    BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
                }

                public static void onCancelOrderError(View view, String message) {
                    // A null message throws here before the call is forwarded.
                    Intrinsics.checkNotNullParameter(message, "message");
                    BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
                }

                public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons, Performance performance) {
                    Intrinsics.checkNotNullParameter(cancelReasons, "cancelReasons");
                    BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
                }

        }
    }
}
