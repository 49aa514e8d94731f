/*
 * An n95 implementation whose test method calls og5.i and then throws, so it never returns a
 * boolean.
 */
package tech.quabelia.shared.eventBus;

import unnamed.n95;
import unnamed.og5;

public final class EventBus$subscribe$1<T> implements n95 {
    @Override
    public final boolean test(Object value) {
        og5.i();
        throw null;
    }
}
