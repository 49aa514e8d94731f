package tech.quabelia.core.network.eventBus;

import unnamed.dw3;

/**
 * Both overloads hand the receiver to the single shared EventBus instance.
 */
public final class BaseEventKt {
    public static final void post(Event $this$post) {
        dw3.s($this$post, "<this>");
        EventBus.INSTANCE.post($this$post);
    }

    public static final void post(Command $this$post) {
        dw3.s($this$post, "<this>");
        EventBus.INSTANCE.post($this$post);
    }
}
