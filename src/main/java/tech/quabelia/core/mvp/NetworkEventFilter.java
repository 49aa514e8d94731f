/*
 * Predicate for BasePresenter's network-event pipeline; its test matches EventFilter's, passing
 * any Event and throwing on a null item.
 */
package tech.quabelia.core.mvp;

import io.reactivex.rxjava3.functions.Predicate;

import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkEventFilter<T> implements Predicate {
    public static final NetworkEventFilter INSTANCE = new NetworkEventFilter();

    @Override
    public final boolean test(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof Event;
    }
}
