/*
 * Identity mapper for the network-event pipeline: it returns each item unchanged, cast to T, and
 * throws if the item is null.
 */
package tech.quabelia.core.mvp;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkEventIdentity<T, R> implements Function {
    public static final NetworkEventIdentity INSTANCE = new NetworkEventIdentity();

    @Override
    public final T apply(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return (T) item;
    }
}
