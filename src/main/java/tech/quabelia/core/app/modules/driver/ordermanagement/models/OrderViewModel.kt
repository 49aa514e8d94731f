/*
 * Pairs an Order with a display status and a countdown. When the timer's callback fires, status
 * becomes TIMED_OUT and every registered listener gets onTimerEnded; starting the countdown calls
 * onTimerStarted on each listener.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.models

import java.util.concurrent.CopyOnWriteArrayList
import tech.quabelia.core.app.modules.driver.ordermanagement.entities.OrderViewStatus
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.rxTimers.SingleTimer

data class OrderViewModel(
    var order: Order
) {
    var status: OrderViewStatus = OrderViewStatus.NEW

    var startAnimation: Boolean = true

    /**
     * addIfAbsent keeps each listener at most once, and copy-on-write iteration lets the list be
     * changed while a notification loop runs.
     */
    private val listeners = CopyOnWriteArrayList<OrderViewListener>()

    private val countDownTimer: SingleTimer = SingleTimer(
        callback = {
            status = OrderViewStatus.TIMED_OUT
            onTimerEnded()
        }
    )

    private fun onTimerEnded() {
        listeners.forEach { it.onTimerEnded(this) }
    }

    private fun onTimerStarted() {
        listeners.forEach { it.onTimerStarted(this) }
    }

    fun addListener(viewListener: OrderViewListener) : Boolean {
        return listeners.addIfAbsent(viewListener)
    }

    fun removeAllListeners() {
        listeners.clear()
    }

    fun startCountDownTimer() {
        // Stops any running countdown before starting a new one with the order's ttl.
        stopTimer()
        countDownTimer.start(order.ttl)
        onTimerStarted()
    }

    fun stopTimer() {
        if (countDownTimer.isStarted) {
            countDownTimer.stop()
        }
    }
}
