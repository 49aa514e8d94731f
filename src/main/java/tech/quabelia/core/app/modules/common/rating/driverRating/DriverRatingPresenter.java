/*
 * Drives the driver rating view. getRateReasons and getSubtitle look up values by star rating. A
 * finished rating leaves in one of two ways: as an event-bus command (submitRate posts Accept,
 * rateCanceled posts Deny) or as a rating-service request from submitRateApi. That request path
 * stores the rating, turns loading on, builds a RateUserRequest and passes two callbacks to the
 * service: success turns loading off and reports the stored rating, and failure turns loading off
 * and hands the error to the base presenter's error handler. Both managers are injected in the
 * constructor.
 */
package tech.quabelia.core.app.modules.common.rating.driverRating;

import java.util.ArrayList;

import tech.quabelia.core.R;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.eventBus.ReviewCommand;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.rating.RateUserType;
import tech.quabelia.core.network.entity.rating.request.RateUserRequest;
import tech.quabelia.core.network.entity.rating.response.RateUserResponse;
import tech.quabelia.core.network.entity.ws.client.ClientUser;
import tech.quabelia.core.network.entity.ws.client.ReviewDriverAccept;
import tech.quabelia.core.network.entity.ws.client.ReviewOrder;
import tech.quabelia.core.network.entity.ws.client.ReviewReason;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.ratingService.RatingServiceManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DriverRatingPresenter extends BasePresenter<DriverRatingContract.View> implements DriverRatingContract.Presenter {
    /**
     * Set by injection in the constructor; the getter throws while it is still null.
     */
    public RatingServiceManager ratingServiceManager;

    public SessionManager sessionManager;
    /**
     * Written by submitRateApi and read by the success callback, which reports this field's value
     * when the response arrives.
     */
    private int submittedRating;

    public DriverRatingPresenter() {
        super();
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    /**
     * Picks the reason list for the star count from reviewOrder's reasons. It returns null when
     * reviewOrder is null or the rating is outside 1 to 5, so a rating of 0 or 6 gives null.
     */
    @Override
    public ArrayList<ReviewReason> getRateReasons(ReviewOrder reviewOrder, int rating) {
        ArrayList<ReviewReason> reasons = null;
        if (reviewOrder != null) {
            switch(rating) {
                case 1:
                    reasons = reviewOrder.getReasons().getOneStar();
                    break;
                case 2:
                    reasons = reviewOrder.getReasons().getTwoStars();
                    break;
                case 3:
                    reasons = reviewOrder.getReasons().getThreeStars();
                    break;
                case 4:
                    reasons = reviewOrder.getReasons().getFourStars();
                    break;
                case 5:
                    reasons = reviewOrder.getReasons().getFiveStars();
                    break;
                default:
                    break;
            }
        }

        return reasons;
    }

    public final RatingServiceManager getRatingServiceManager() {
        RatingServiceManager ratingServiceManager = this.ratingServiceManager;
        if (ratingServiceManager != null) {
            return ratingServiceManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ratingServiceManager");
            throw null;
        }
    }

    public final SessionManager getSessionManager() {
        SessionManager sessionManager = this.sessionManager;
        if (sessionManager != null) {
            return sessionManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
    }

    /**
     * Ratings 4 and 5 get their own subtitle strings; any other rating, including 1, 2 and
     * out-of-range values, gets the three-star subtitle, so a rating of 2 returns
     * driver_review_order_three_subtitle.
     */
    @Override
    public int getSubtitle(int rating) {
        int subtitle;
        switch(rating) {
            case 4:
                subtitle = R.string.driver_review_order_four_subtitle;
                break;
            case 5:
                subtitle = R.string.driver_review_order_five_subtitle;
                break;
            default:
                subtitle = R.string.driver_review_order_three_subtitle;
        }

        return subtitle;
    }

    /**
     * Posts a Deny command for the order on the event bus; no request goes to the rating service.
     */
    @Override
    public void rateCanceled(long orderId) {
        BaseEventKt.post(new ReviewCommand.Deny(orderId));
    }

    public final void setRatingServiceManager(RatingServiceManager ratingServiceManager) {
        Intrinsics.checkNotNullParameter(ratingServiceManager, "<set-?>");
        this.ratingServiceManager = ratingServiceManager;
    }

    public final void setSessionManager(SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "<set-?>");
        this.sessionManager = sessionManager;
    }

    /**
     * Posts an Accept command on the event bus carrying a ReviewDriverAccept with the rating,
     * comment, order id and reasons. No loading state is shown and no service call is made.
     */
    @Override
    public void submitRate(int rating, String comment, long orderId, ArrayList<Integer> endorsements, ArrayList<Integer> reasons) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(endorsements, "endorsements");
        Intrinsics.checkNotNullParameter(reasons, "reasons");
        BaseEventKt.post(new ReviewCommand.Accept(new ReviewDriverAccept(rating, comment, orderId, new ArrayList<>(), reasons)));
    }

    @Override
    public void submitRateApi(int rating, String comment, long orderId, ArrayList<Integer> endorsements, ArrayList<Integer> reasons, ClientUser givenTo) {
        // A separate local, so it can be set to null below while the parameter still gets its
        // non-null check.
        String commentText = comment;
        Intrinsics.checkNotNullParameter(comment, "comment");

        Intrinsics.checkNotNullParameter(endorsements, "endorsements");
        Intrinsics.checkNotNullParameter(reasons, "reasons");
        Intrinsics.checkNotNullParameter(givenTo, "givenTo");
        // Stored before the request is sent so the success callback can report it.
        this.submittedRating = rating;
        DriverRatingContract.View view = getView();
        if (view != null) {
            view.showLoading(true);
        }

        // An empty comment is sent as null
        boolean isEmpty;
        if (commentText.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        if (isEmpty) {
            commentText = null;
        }

        // The request always names the CLIENT role and uses givenTo's id as the rated user.
        RateUserType role = RateUserType.CLIENT;
        long userId = givenTo.getId();
        RateUserRequest request = new RateUserRequest(orderId, rating, commentText, role, userId, endorsements, reasons);

        // Success callback: hides loading, then calls onRateSuccess with submittedRating. Each
        // step fetches the view again and is skipped when the view is null, so a detached view
        // causes no error.
        class OnRateSuccess extends Lambda implements Function1 {

            OnRateSuccess() {
                super(1);
            }

            public final void invoke(RateUserResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DriverRatingContract.View view = DriverRatingPresenter.this.getView();
                if (view != null) {
                    view.showLoading(false);
                }

                view = DriverRatingPresenter.this.getView();
                if (view != null) {
                    view.onRateSuccess(DriverRatingPresenter.this.submittedRating);
                }
            }

            /**
             * Untyped Function1 entry used by the service; it casts to RateUserResponse and
             * returns Unit.
             */
            @Override
            public Object invoke(Object response) {
                this.invoke((RateUserResponse)response);
                return Unit.INSTANCE;
            }
        }

        // Error callback: hides loading if a view is attached, then always passes the ApiError to
        // the base presenter's showError function.
        class OnRateError extends Lambda implements Function1 {

            OnRateError() {
                super(1);
            }

            public final void invoke(ApiError it) {
                Intrinsics.checkNotNullParameter(it, "it");
                DriverRatingContract.View view = DriverRatingPresenter.this.getView();
                if (view != null) {
                    view.showLoading(false);
                }

                DriverRatingPresenter.this.getShowError().invoke(it);
            }

            @Override
            public Object invoke(Object error) {
                this.invoke((ApiError)error);
                return Unit.INSTANCE;
            }
        }

        // Uses the session's auth token; either getter throws here if injection did not set its
        // manager.
        getRatingServiceManager().rateUser(getSessionManager().getAuthToken(), request, new OnRateSuccess(), new OnRateError());
    }
}
