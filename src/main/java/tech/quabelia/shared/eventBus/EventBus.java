/*
 * Holds one process-wide lc5 subject, created in the static block and shared by every post and
 * getPublisher call. post forwards an event to it only while the lc5.a array in its g field is
 * non-empty. subscribe calls j on it and then always throws.
 */
package tech.quabelia.shared.eventBus;

import unnamed.b95;
import unnamed.fd5;
import unnamed.j85;
import unnamed.lc5;
import unnamed.og5;
import unnamed.pf5;

public final class EventBus {
    public static final EventBus INSTANCE;
    private static final lc5<Object> publisher;

    static {
        EventBus eventBus = new EventBus();
        INSTANCE = eventBus;

        lc5<Object> subject = new lc5<>();
        og5.d(subject, "create()");
        publisher = subject;

    }

    private EventBus() {}

    public final lc5<Object> getPublisher() {
        return publisher;
    }

    // events are only emitted while someone is subscribed
    public final void post(Object event) {
        og5.e(event, "event");
        lc5 subject = publisher;
        boolean hasSubscribers = false;
        // With an empty array the event is dropped rather than kept for later subscribers.
        if ((((lc5.a[]) subject.g.get()).length != 0)) {
            hasSubscribers = true;
        }
        if (hasSubscribers) {
            subject.c(event);
        }
    }

    public final  <T>b95 subscribe(pf5<? super T, fd5>listener){
        og5.e(listener, "listener");
        getPublisher().j(j85.a());
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }
}
