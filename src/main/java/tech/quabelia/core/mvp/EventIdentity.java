/*
 * RxJava mapping function that returns each non-null item unchanged, cast to T; BasePresenter
 * applies it after EventFilter.
 */
package tech.quabelia.core.mvp;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class EventIdentity<T, R> implements Function {
    public static final EventIdentity INSTANCE = new EventIdentity();

    @Override
    public final T apply(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return (T) item;
    }
}
