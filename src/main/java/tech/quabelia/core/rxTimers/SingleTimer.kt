package tech.quabelia.core.rxTimers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Calls callback once on scheduler (the main thread when none is given) after the delay passed to
 * start, unless stopped first.
 */
class SingleTimer @JvmOverloads constructor(
    private val scheduler: Scheduler? = null,
    private val callback: () -> Unit
) {

    private var timerDisposable: Disposable? = null

    /**
     * True from start until the callback has run or stop was called.
     */
    val isStarted: Boolean
        get() = timerDisposable?.isDisposed == false

    /**
     * The delay is in milliseconds unless a unit is given.
     */
    fun start(delay: Long, unit: TimeUnit = TimeUnit.MILLISECONDS) {
        // Ends a previous run first, so repeated start calls keep one pending callback.
        stop()

        timerDisposable = Observable.timer(delay, unit)
            .subscribeOn(Schedulers.io())
            .observeOn(scheduler ?: AndroidSchedulers.mainThread())
            .doOnNext { callback() }
            .doOnError(TimerErrorHandler.INSTANCE)
            .subscribe()
    }

    fun stop() {
        timerDisposable?.dispose()
    }
}
