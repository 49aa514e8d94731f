/*
 * Two static post helpers, for Event and Command values, each forwarding its argument to the
 * EventBus singleton.
 */
package tech.quabelia.shared.eventBus;

import unnamed.og5;

public final class BaseEventKt {

    public static final void post(Event event) {
        og5.e(event, "<this>");
        EventBus.INSTANCE.post(event);
    }

    public static final void post(Command command) {
        og5.e(command, "<this>");
        EventBus.INSTANCE.post(command);
    }
}
