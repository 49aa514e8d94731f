/*
 * Stateless mapping function shared through INSTANCE; apply checks that item is non-null, then
 * throws via Intrinsics.throwUndefinedForReified instead of returning a T.
 */
package tech.quabelia.core.network.eventBus;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class EventBus$subscribe$2<T, R> implements Function {
    public static final EventBus$subscribe$2 INSTANCE = new EventBus$subscribe$2<>();

    @Override
    public final T apply(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
