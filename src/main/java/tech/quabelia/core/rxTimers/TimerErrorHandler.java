/*
 * Ignores errors passed from Timer's doOnError; the raw Object overload casts to Throwable and
 * forwards to the empty method.
 */
package tech.quabelia.core.rxTimers;

import io.reactivex.rxjava3.functions.Consumer;

final class TimerErrorHandler<T> implements Consumer {
    public static final TimerErrorHandler INSTANCE = new TimerErrorHandler<>();

    public TimerErrorHandler() {
    }

    public final void accept(Throwable error) {
    }

    @Override
    public void accept(Object error) {
        accept((Throwable) error);
    }
}
