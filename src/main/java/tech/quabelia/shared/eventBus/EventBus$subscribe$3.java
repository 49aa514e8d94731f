/*
 * Adapts a pf5 listener to l95: accept casts each incoming value to T, passes it to the listener's
 * invoke and ignores the result.
 */
package tech.quabelia.shared.eventBus;

import unnamed.fd5;
import unnamed.l95;
import unnamed.pf5;

public final class EventBus$subscribe$3<T> implements l95 {
    public final pf5<T, fd5> $listener;

    @Override
    public final void accept(Object it) {
        this.$listener.invoke((T) it);
    }

    public EventBus$subscribe$3(pf5<? super T, fd5> $listener) {
        this.$listener = (pf5<T, fd5>) $listener;
    }
}
