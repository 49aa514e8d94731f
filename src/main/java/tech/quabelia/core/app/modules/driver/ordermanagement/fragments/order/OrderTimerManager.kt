package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.order

import android.annotation.SuppressLint
import android.os.CountDownTimer
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.network.entity.ws.client.Order
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

// Класс для управления таймером на фрагменте заказа для водителей DRIVER
class OrderTimerManager(
    val updateTimer: (time: String, progress: Int) -> Unit, // Функция для обновления времени и прогресса таймера
    val finished: () -> Unit, // Функция, вызываемая по завершении таймера
) {
    // Инжектим DateFormatter
    init { DependencyInjection.coreComponent.inject(this@OrderTimerManager) }
    @Inject lateinit var dateFormatter: DateFormatter

    /**
     * Progress example: 180000 ms left gives 100 - 18000000 / 300000 = 40.
     */
    private val waitTime = 300000 // Время ожидания таймера в миллисекундах (300000 мс = 5 минут)
    private var timer: CountDownTimer? = null // Таймер

    // получаем текущий прогресс в процентах
    private fun getProgress(time: Long): Int { return (100 - ((100 * time) / waitTime)).toInt() }

    // получаем форматированное текущее время в пределах таймера
    @SuppressLint("DefaultLocale")
    private fun getTimerText(time: Long): String {
        val min = (time / 1000 / 60).toInt() // конвертация в минуты
        val sec = (time / 1000 % 60).toInt() // конвертация в секунды
        // Seconds are zero-padded, so 125000 ms shows as "2:05".
        return String.format("%d:%02d", min, sec) // форматированный формат с минутами и секундами
    }

    private fun setTimer(time: Long) {
        // A negative time left shows as 0:00 with full progress. It is still passed to
        // startCountDown, where CountDownTimer calls onFinish at once for a non-positive duration.
        if (time < 0) {
            updateTimer(getTimerText(0), getProgress(0))
        } else {
            updateTimer(getTimerText(time), getProgress(time))
        }
        // запускаем таймер
        startCountDown(time)
    }

    // запуск таймера
    private fun startCountDown(time: Long) {
        // Only one timer may run, so repeated setupTimer calls never tick or finish twice.
        timer?.cancel() // останавливаем уже запущеный таймер
        timer = object : CountDownTimer(time, 1000) {
            // обновление времени и прогресса таймера
            override fun onTick(millisUntilFinished: Long) {
                updateTimer(getTimerText(millisUntilFinished), getProgress(millisUntilFinished))
            }
            override fun onFinish() {
                // таймер дошел до нуля
                finished()
            }
        }.start()
    }

    // инициализация таймера
    fun setupTimer(order: Order) {
        // получаем текущее время
        val now = Date()
        // получаем время окончания заказа
        val orderEndedAt = dateFormatter.getDate(order.routePoints.first().endedAt)
        // An end time that cannot be parsed ends the wait immediately, with no timer started.
        orderEndedAt?.let { orderEndTime ->
            // сколько времени таймер уже идет
            var diffTime = TimeUnit.MILLISECONDS.toMillis(now.time - orderEndTime.time)
            // An end time in the future counts as zero elapsed, so time left never exceeds
            // waitTime and progress never drops below 0. An order ended 90 s ago leaves 210000 ms,
            // shown as "3:30".
            if (diffTime <= 0) { diffTime = 0L }
            // высчитываем сколько еще нужно таймеру работать
            val timeLeft = waitTime - diffTime
            // стартуем таймер
            setTimer(timeLeft)
        } ?: run {
            // время окончания не получено
            finished()
        }
    }

    // останавливаем таймер
    fun stopTimer() { timer?.cancel() }
}
