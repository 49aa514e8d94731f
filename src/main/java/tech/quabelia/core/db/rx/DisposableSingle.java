/*
 * Single observer that runs an optional callback with the emitted value and then disposes itself,
 * so no outside container has to track or dispose it.
 */
package tech.quabelia.core.db.rx;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;

public final class DisposableSingle<T> extends DisposableSingleObserver<T> {

    private final Function1 callback;

    public DisposableSingle(Function1 callback) {
        this.callback = callback;
    }

    // Kotlin default-argument constructor: bit 0 of mask means callback is omitted
    public DisposableSingle(Function1 callback, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : callback);
    }

    public DisposableSingle() {
        this(null, 1, null);
    }

    @Override
    public void onError(Throwable e) {
        dispose();
    }

    @Override
    public void onSuccess(T value) {

        // The callback sees the value before dispose runs. A null callback, which the no-argument
        // constructor passes, skips straight to dispose.
        if (callback != null) callback.invoke(value);
        dispose();
    }
}
