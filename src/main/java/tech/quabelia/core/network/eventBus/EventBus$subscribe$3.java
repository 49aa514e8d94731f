package tech.quabelia.core.network.eventBus;

import io.reactivex.rxjava3.functions.Consumer;

import unnamed.Function11;
import unnamed.dw3;

/**
 * Created per subscription because it holds that subscription's listener.
 */
public final class EventBus$subscribe$3<T> implements Consumer {
    final Function11 $listener;

    public EventBus$subscribe$3(Function11 listener) {
        this.$listener = listener;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object item) {
        dw3.s(item, "item");
        // The item reaches the listener unchanged.
        this.$listener.invoke(item);
    }
}
