/*
 * Counts down a fixed number of seconds and reports the time left, in whole minutes, to a
 * callback. start subscribes to an RxJava interval. Each tick works out the seconds left from the
 * tick index and turns them into minutes to show. These go to minutesLeft on observeScheduler. The
 * count does not halt at zero: it goes on into negative minutes until stop disposes the
 * subscription.
 */
package tech.quabelia.core.rxTimers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;

public final class NegativeTimer {

    private final int totalSeconds;
    private final Scheduler observeScheduler;
    /**
     * Receives the shown minutes as an Integer and a Boolean flag.
     */
    private final Function2 minutesLeft;
    /**
     * Null until the first start; start disposes any earlier subscription before making a new one.
     */
    private Disposable timerDisposable;

    public NegativeTimer(int totalSeconds, Scheduler observeScheduler, Function2 minutesLeft) {
        this.totalSeconds = totalSeconds;
        this.observeScheduler = observeScheduler;
        this.minutesLeft = minutesLeft;
    }

    // Bit 2 of the mask selects the main thread scheduler as the default.
    public NegativeTimer(int totalSeconds, Scheduler observeScheduler, Function2 minutesLeftCallback, int mask, DefaultConstructorMarker marker) {
        this(totalSeconds, (mask & 2) != 0 ? AndroidSchedulers.mainThread() : observeScheduler, minutesLeftCallback);
    }

    public final void start(int updateEverySeconds) {
        stop();
        // Ticks 0, 1, 2, … arrive every updateEverySeconds and each one subtracts updateEverySeconds. The
        // flag passed to minutesLeft is true once the shown minutes are zero or less.
        timerDisposable = Observable.interval(updateEverySeconds, TimeUnit.SECONDS)
                .flatMap(tickCount -> Observable.create( (ObservableEmitter<Object> emitter) -> {
                    int secondsRemaining = totalSeconds - (int) (tickCount.longValue() * updateEverySeconds);
                    // With totalSeconds 150 and a period of 30, ticks 0 to 4 show 3, 3, 2, 2, 1
                    // and tick 5 shows 0 with the flag set; tick 7 shows -1, since Java division
                    // truncates toward zero.
                    int minutesRemaining = secondsRemaining / 60;
                    // While time remains, the started minute is counted as well.
                    int minutesDisplay = secondsRemaining > 0 ? minutesRemaining + 1 : minutesRemaining;
                    emitter.onNext(minutesDisplay);
                    emitter.onComplete();
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(observeScheduler)
                .doOnNext(minutes -> minutesLeft.invoke((Integer) minutes, ((Integer) minutes) <= 0))
                .doOnError(NegativeTimerErrorHandler.INSTANCE)
                .subscribe();
    }

    /**
     * Does nothing before the first start; the field keeps the disposed subscription, and
     * disposing it again has no further effect.
     */
    public final void stop() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

}
