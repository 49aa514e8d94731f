/*
 * Maps each interval tick to a new one-item Observable that emits 0 and completes, so Timer's
 * flatMap turns every tick into a single 0.
 */
package tech.quabelia.core.rxTimers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

final class TimerTickMapper<T, R> implements Function {
    public static final TimerTickMapper INSTANCE = new TimerTickMapper<>();

    public TimerTickMapper() {
    }

    @Override
    public Object apply(Object tick) {
        // The tick is converted to long but the value is never used.
        return apply(((Number) tick).longValue());
    }

    public final ObservableSource<? extends Object> apply(long tick) {
        return Observable.create(new TimerOnSubscribe());
    }

    public static void emitZero(ObservableEmitter<Object> emitter) {
        emitter.onNext(0);
        emitter.onComplete();
    }
}
