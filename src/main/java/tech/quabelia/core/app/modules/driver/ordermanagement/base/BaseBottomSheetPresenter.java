/*
 * Fetches orders through an event-bus round trip. getOrder posts an OrderCommand.Details carrying
 * the id and getTag(). onEventReceived accepts an OrderEvent.Details only when its tag equals
 * getTag(), then hands the order to processOrder, which does nothing here until a subclass
 * overrides it. Because getTag() is used both for sending and for filtering, overriding it changes
 * both sides together.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.base;

import java.util.Objects;

import tech.quabelia.core.eventBus.OrderCommand;
import tech.quabelia.core.eventBus.OrderEvent;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.entity.ws.client.Order;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseBottomSheetPresenter<V extends BaseBottomSheetContract.View> extends BasePresenter<V> implements BaseBottomSheetContract.Presenter<V> {
    /**
     * Presenters that do not override getTag all use this same value, so their filters cannot tell
     * one another's replies apart.
     */
    private final String tag = "BaseBottomSheetPresenter";
    private final Function1<Event, Unit> onEventReceived = new Function1<Event, Unit>() {
        @Override
        public Unit invoke(Event event) {
            if (event instanceof OrderEvent.Details) {
                final OrderEvent.Details orderEvent = (OrderEvent.Details) event;
                // Objects.equals also copes with a null tag on either side. Any other event type,
                // or a mismatched tag, is ignored.
                if (Objects.equals(orderEvent.getTag(), getTag())) {
                    processOrder(orderEvent.getOrder());
                }
            }
            // Returns Unit for every event, whether it matched or not.
            return Unit.INSTANCE;
        }
    };

    public String getTag() {
        return this.tag;
    }

    public void getOrder(long id) {
        BaseEventKt.post(new OrderCommand.Details(id, this.getTag()));
    }

    @Override
    public Function1<Event, Unit> getOnEventReceived() {
        return this.onEventReceived;
    }

    @Override
    public void processOrder(Order order) {
    }
}
