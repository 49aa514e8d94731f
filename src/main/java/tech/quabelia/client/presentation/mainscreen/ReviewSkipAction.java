/*
 * Skip callback for the review dialog: it posts a ReviewSkipped event carrying the order id of the
 * ReviewOrder it was built with.
 */
package tech.quabelia.client.presentation.mainscreen;

import tech.quabelia.shared.entity.ws.ReviewOrder;
import tech.quabelia.shared.eventBus.BaseEventKt;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.ReviewEvents;
import unnamed.Unit;

public final class ReviewSkipAction extends Lambda implements Function0 {
    public final ReviewOrder order;

    public ReviewSkipAction(ReviewOrder reviewOrder) {
        super(0);
        this.order = reviewOrder;
    }

    @Override
    public Object invoke() {
        BaseEventKt.post(new ReviewEvents.ReviewSkipped(this.order.getOrderId()));
        return Unit.INSTANCE;
    }
}
