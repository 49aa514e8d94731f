/*
 * Stateless filter predicate shared through INSTANCE; test rejects a null item, then calls
 * Intrinsics.throwUndefinedForReified, so it never returns normally.
 */
package tech.quabelia.core.network.eventBus;

import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class EventBus$subscribe$1<T> implements Predicate {
    public static final EventBus$subscribe$1 INSTANCE = new EventBus$subscribe$1<>();

    @Override
    public final boolean test(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
