/*
 * Body of the source made for each mapped timer tick: it emits one 0 and then completes, through
 * TimerTickMapper.emitZero.
 */
package tech.quabelia.core.rxTimers;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class TimerOnSubscribe implements ObservableOnSubscribe<Object> {

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        TimerTickMapper.emitZero(emitter);
    }
}
