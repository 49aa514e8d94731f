package tech.quabelia.core.db.rx;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;

/**
 * [DisposableCompletable] is an auxiliary class that allows you not to maintain the lifetime of the observer
 * using the CompositeDisposable class and not dispose it manually
 */

public final class DisposableCompletable extends DisposableCompletableObserver {

    private final Function0 callback;

    public DisposableCompletable(Function0 callback) {
        this.callback = callback;
    }

    // Kotlin default-argument constructor: bit 0 of mask means callback is omitted
    public DisposableCompletable(Function0 callback, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : callback);
    }

    public DisposableCompletable() {
        this(null, 1, null);
    }

    /**
     * Disposes first and then runs the callback, so the callback sees this observer already
     * disposed.
     */
    @Override
    public void onComplete() {
        dispose();
        if (callback != null) callback.invoke();
    }

    /**
     * An error disposes the observer and is otherwise dropped. The callback runs only after
     * completion.
     */
    @Override
    public void onError(Throwable e) { dispose();
    }
}
