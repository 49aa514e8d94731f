/*
 * Calls onTick over and over at a fixed period in seconds until stopped. start disposes any
 * earlier subscription and then builds an RxJava interval. TimerTickMapper maps each tick to a
 * single 0, which is dropped, and onTick then runs on observeScheduler.
 */
package tech.quabelia.core.rxTimers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;

public final class Timer {

    private final Scheduler observeScheduler;
    private final Function0 onTick;
    private Disposable timerDisposable;

    public Timer(Scheduler observeScheduler, Function0 onTick) {
        this.observeScheduler = observeScheduler;
        this.onTick = onTick;
    }

    // Bit 1 of the mask selects the main thread scheduler as the default.
    public Timer(Scheduler scheduler, Function0 callback, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? AndroidSchedulers.mainThread() : scheduler, callback);
    }

    public final void start(int seconds) {
        stop();

        // The first onTick call comes one full period after start, not at once.
        timerDisposable = Observable.interval(seconds, TimeUnit.SECONDS)
                .flatMap(TimerTickMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(observeScheduler)
                .doOnNext(tick -> onTick.invoke())
                .doOnError(TimerErrorHandler.INSTANCE)
                .subscribe();
    }

    /**
     * Does nothing before the first start; disposing an already disposed subscription has no
     * further effect.
     */
    public final void stop() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }
}
