/*
 * An m95 implementation whose apply method calls og5.i and then throws, so it never returns a
 * value.
 */
package tech.quabelia.shared.eventBus;

import unnamed.m95;
import unnamed.og5;

public final class EventBus$subscribe$2<T, R> implements m95 {
    @Override
    public final T apply(Object it) {
        og5.i();
        throw null;
    }
}
