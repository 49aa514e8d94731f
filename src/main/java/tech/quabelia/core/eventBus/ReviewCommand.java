/*
 * Defines the review commands sent on the event bus. Deny carries only an order id, and Accept
 * carries a non-null ReviewDriverAccept. The base class holds no state, and each subclass reaches
 * its private constructor by passing null as the marker.
 */
package tech.quabelia.core.eventBus;

import tech.quabelia.core.network.entity.ws.client.ReviewDriverAccept;
import tech.quabelia.core.network.eventBus.Command;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReviewCommand extends Command {
    public static final class Deny extends ReviewCommand {

        private final long orderId;
        public final long getOrderId() {
            return this.orderId;
        }

        /**
         * The id is a primitive and is not checked, so any long value, including 0, is kept as
         * given.
         */
        public Deny(long orderId) {
            super(null);
            this.orderId = orderId;
        }
    }

    public static final class Accept extends ReviewCommand {

        private final ReviewDriverAccept reviewDriverAccept;
        public final ReviewDriverAccept getReviewDriverAccept() {
            return this.reviewDriverAccept;
        }

        /**
         * A null payload makes construction fail, so getReviewDriverAccept never returns null.
         */
        public Accept(ReviewDriverAccept reviewDriverAccept) {
            super(null);
            Intrinsics.checkNotNullParameter( reviewDriverAccept, "reviewDriverAccept");
            this.reviewDriverAccept = reviewDriverAccept;
        }
    }

    public ReviewCommand(DefaultConstructorMarker marker) {
        this();
    }

    private ReviewCommand() {


    }
}
