/*
 * Shared no-argument action that posts the trip cancel-request event on the event bus. The
 * looking-for-driver fragment passes its single instance to the debounced cancel button.
 */
package tech.quabelia.client.trip.bottomSheet.fragments.lookingForDriver;

import tech.quabelia.shared.eventBus.BaseEventKt;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.TripEvents;
import unnamed.Unit;

public final class CancelRequestAction extends Lambda implements Function0 {
    public static final CancelRequestAction instance = new CancelRequestAction();

    public CancelRequestAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        // Posting is the action's only side effect; it returns Unit because Function0 must return
        // a value.
        BaseEventKt.post(TripEvents.CancelRequested.INSTANCE);
        return Unit.INSTANCE;
    }
}
