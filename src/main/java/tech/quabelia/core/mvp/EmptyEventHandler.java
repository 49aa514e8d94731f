/*
 * Shared no-op event handler: it null-checks the event and returns Unit. BasePresenter uses its
 * single INSTANCE as the default onEventReceived.
 */
package tech.quabelia.core.mvp;

import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EmptyEventHandler extends Lambda implements Function1 {
    public static final EmptyEventHandler INSTANCE = new EmptyEventHandler();

    public EmptyEventHandler() {
        super(1);
    }

    public final void invoke(Event event) {
        Intrinsics.checkNotNullParameter(event, "it");
    }

    @Override
    public Object invoke(Object event) {
        invoke((Event) event);
        return Unit.INSTANCE;
    }
}
