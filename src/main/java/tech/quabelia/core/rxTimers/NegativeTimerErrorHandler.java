/*
 * Ignores errors passed from the countdown stream's doOnError; the Object overload casts to
 * Throwable and forwards.
 */
package tech.quabelia.core.rxTimers;

import io.reactivex.rxjava3.functions.Consumer;

final class NegativeTimerErrorHandler<T> implements Consumer {
    public static final NegativeTimerErrorHandler INSTANCE = new NegativeTimerErrorHandler<>();

    public NegativeTimerErrorHandler() {
    }

    public final void accept(Throwable error) {
    }

    @Override
    public void accept(Object error) {
        accept((Throwable) error);
    }
}
