/*
 * Single shared event handler that takes one event, rejects null and does nothing else.
 */
package tech.quabelia.auth.loginActivity;

import tech.quabelia.shared.eventBus.Event;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

public final class NoOpEventHandler extends Lambda implements Function1 {
    public static final NoOpEventHandler INSTANCE = new NoOpEventHandler();

    public NoOpEventHandler() {
        // Arity 1 matches the one-argument invoke.
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        // A non-Event argument fails this cast.
        Intrinsics.checkNotNullParameter((Event) object, "it");
        return Unit.INSTANCE;
    }
}
