/*
 * Adapts a Kotlin Function1 listener to an RxJava Consumer: accept rejects a null item, then
 * passes it unchanged to the listener captured by the constructor.
 */
package tech.quabelia.core.network.eventBus;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventBus$subscribe$3<T> implements Consumer {
    final Function1 listener;

    public EventBus$subscribe$3(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.listener.invoke(item);
    }
}
