/*
 * RxJava predicate that passes only items that are Event instances; a null item throws from the
 * null check rather than returning false.
 */
package tech.quabelia.core.mvp;

import io.reactivex.rxjava3.functions.Predicate;

import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.internal.Intrinsics;

public final class EventFilter<T> implements Predicate {
    public static final EventFilter INSTANCE = new EventFilter();

    @Override
    public final boolean test(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof Event;
    }
}
