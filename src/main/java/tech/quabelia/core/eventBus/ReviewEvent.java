/*
 * Defines the review events sent on the event bus. Request carries a non-null ReviewOrder and
 * exposes it through the overridden getter. Accepted and Denied carry no data, so each exists as
 * one shared instance, and getReviewOrder returns null for both.
 */
package tech.quabelia.core.eventBus;

import tech.quabelia.core.network.entity.ws.client.ReviewOrder;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReviewEvent extends Event {

    public static final class Request extends ReviewEvent {

        private final ReviewOrder reviewOrder;
        @Override
        public ReviewOrder getReviewOrder() {
            return this.reviewOrder ;
        }

        public Request(ReviewOrder reviewOrder) {
            super(reviewOrder,null);
            Intrinsics.checkNotNullParameter( reviewOrder, "reviewOrder");
            this.reviewOrder = reviewOrder;
        }
    }

    /**
     * Has a private constructor and a single static instance, so every Accepted event is the same
     * object and can be compared by reference.
     */
    public static final class Accepted extends ReviewEvent {

        public static final Accepted INSTANCE = new Accepted();

        /**
         * Passes null as the order, which is why getReviewOrder on this instance returns null.
         */
        private Accepted() {
            super(null,null);
        }
    }

    public static final class Denied extends ReviewEvent {

        public static final Denied INSTANCE = new Denied();

        private Denied() {
            super(null,null);
        }
    }

    private final ReviewOrder reviewOrder;
    public ReviewOrder getReviewOrder() {
        return this.reviewOrder ;
    }

    /**
     * The marker is ignored, and only the review order is forwarded to the private constructor.
     */
    public ReviewEvent(ReviewOrder order, DefaultConstructorMarker marker) {
        this(order);
    }

    private ReviewEvent(ReviewOrder reviewOrder) {
        this.reviewOrder = reviewOrder;
    }
}
