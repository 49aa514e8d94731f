package tech.quabelia.core.mvp;

import tech.quabelia.core.network.eventBus.Event;

import unnamed.Function11;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Shared no-op handler, used as the default presenter event listener. It still rejects a null
 * event.
 */
final class EmptyEventHandler extends Lambda implements Function11 {
    public static final EmptyEventHandler INSTANCE = new EmptyEventHandler();

    public EmptyEventHandler() {
        super(1);
    }

    public final void invoke(Event event) {
        Intrinsics.checkNotNullParameter(event, "it");
    }

    @Override // unnamed.Function11
    public Object invoke(Object obj) {
        invoke((Event) obj);
        return Unit.INSTANCE;
    }
}
