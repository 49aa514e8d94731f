/*
 * Presenter for the rating screen that maps a star rating to reason lists and string resources,
 * posts skip and submit review actions, and turns review result events into view calls. The
 * constructor registers the presenter on RatingEvents.bus and builds eventListener, which
 * getEventListener exposes; it finishes the rating on a done event and shows the error on an error
 * event. The presenter calls no service itself, and every review action leaves through
 * BaseEventKt.post. formatDate works only after the dateFormatter field has been assigned.
 */
package tech.quabelia.client.rating;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.shared.entity.ws.ReviewDriverAccept;
import tech.quabelia.shared.entity.ws.ReviewOrder;
import tech.quabelia.shared.entity.ws.ReviewReason;
import tech.quabelia.shared.eventBus.BaseEventKt;
import tech.quabelia.shared.eventBus.Event;

import unnamed.DateFormatter;
import unnamed.DateFormats;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.RatingEvents;
import unnamed.RatingPresenterContract;
import unnamed.RatingStringIds;
import unnamed.RatingView;
import unnamed.ReviewActions;
import unnamed.ReviewDoneEvents;
import unnamed.ReviewErrorEvents;
import unnamed.Unit;

public final class RatingPresenter extends BasePresenter<RatingView> implements RatingPresenterContract {

    /**
     * Built once in the constructor; events other than done and error fall through, and the
     * listener still returns Unit.INSTANCE.
     */
    public final Function1<Event, Unit> eventListener;
    public DateFormatter dateFormatter;

    public RatingPresenter() {
        RatingEvents ratingEvents = RatingEvents.INSTANCE;
        RatingEvents.bus.register(this);
        eventListener = new Function1<Event, Unit>() {
            @Override
            public Unit invoke(Event event) {
                Intrinsics.e(event, "event");
                if (event instanceof ReviewDoneEvents.Done) {
                    RatingView view = RatingPresenter.this.view;
                    // The view is null when none is attached, so the event is dropped rather than
                    // failing.
                    if (view != null)
                        view.finishRating();
                } else if (event instanceof ReviewErrorEvents.Error) {
                    RatingView view = RatingPresenter.this.view;
                    // The error's message and code are passed as two separate arguments, so the
                    // view gets both.
                    if (view != null)
                        view.showError(((ReviewErrorEvents.Error) event).error.getMessage(), ((ReviewErrorEvents.Error) event).error.getCode());
                }
                return Unit.INSTANCE;
            }
        };
    }

    @Override
    public ArrayList<ReviewReason> getReasons(ReviewOrder reviewOrder, int rating) {
        Intrinsics.e(reviewOrder, "reviewOrder");
        // Ratings 1 to 5 pick the matching star list from the order's reasons; any other value,
        // such as 0 or 6, returns null.
        switch (rating) {
            case 1:
                return reviewOrder.getReasons().getOneStar();
            case 2:
                return reviewOrder.getReasons().getTwoStars();
            case 3:
                return reviewOrder.getReasons().getThreeStars();
            case 4:
                return reviewOrder.getReasons().getFourStars();
            case 5:
                return reviewOrder.getReasons().getFiveStars();
            default:
                return null;
        }
    }

    @Override
    public int getSubtitleRes(int rating) {
        // Only 4 and 5 have their own subtitle; every other value, including 0 and negatives, gets
        // the disappointing one.
        switch (rating) {
            case 4:
                return RatingStringIds.rating_activity_medium_subtitle;
            case 5:
                return RatingStringIds.rating_activity_great_subtitle;
            default:
                return RatingStringIds.rating_activity_disappointing_subtitle;
        }
    }

    @Override
    public Integer getIssueTitleRes(int rating) {
        switch (rating) {
            case 4:
                return RatingStringIds.rating_activity_issue_medium;
            case 5:
                // A five-star rating has no issue title, so callers must handle a null result
                // here.
                return null;
            default:
                return RatingStringIds.rating_activity_issue_disappointing;
        }
    }

    @Override
    public Function1<Event, Unit> getEventListener() {
        return eventListener;
    }

    @Override
    public void skipReview(long orderId) {
        // Skipping posts only the order id, with no rating or comment.
        BaseEventKt.post(new ReviewActions.Skip(orderId));
    }

    @Override
    public void submitReview(int rating, String comment, long orderId, ArrayList<Integer> endorsements, ArrayList<Integer> reasons) {
        Intrinsics.e(comment, "comment");
        Intrinsics.e(endorsements, "endorsements");
        Intrinsics.e(reasons, "reasons");
        // All five inputs go into one ReviewDriverAccept, so the rating, comment, order id and
        // both id lists travel in a single Submit action.
        BaseEventKt.post(new ReviewActions.Submit(new ReviewDriverAccept(rating, comment, orderId, endorsements, reasons)));
    }

    @Override
    public String formatDate(String date) {
        DateFormatter dateFormatter = this.dateFormatter;
        if (dateFormatter != null) {
            return DateFormatter.format(dateFormatter, date, DateFormats.FORMAT_RATING, null, false, false, 12);
        }
        // Reached only when dateFormatter was never assigned; the throw null after it raises
        // NullPointerException if this call returns.
        Intrinsics.m("dateFormatter");
        throw null;
    }
}
