/*
 * Turns server date strings and Date values into display text: today's and yesterday's dates
 * become localized labels, optionally followed by the time, and other dates use a chosen pattern.
 * getDate does the parsing for both string-based formatters. The Date overload skips parsing and
 * uses the device zone. The class also splits durations for callbacks, builds week ranges for
 * filters, and formats the synchronized clock in UTC.
 */
package tech.quabelia.core.app.components.util

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.instacart.truetime.time.TrueTimeImpl
import kotlinx.coroutines.Job
import tech.quabelia.core.R
import tech.quabelia.core.app.components.entities.DateFormat
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.dagger.DependencyInjection

class DateFormatter {
    @Inject
    lateinit var applicationContext: Context

    @Inject
    lateinit var trueTimeImpl: TrueTimeImpl

    init {
        // Fills both lateinit fields while the class is being built, so every method can use them;
        // reading one before injection would throw UninitializedPropertyAccessException.
        DependencyInjection.coreComponent.inject(this)
    }

    /**
     * Uses Locale.ROOT and the device time zone, so the digits stay the same whatever the user's
     * language; the default argument formats the current moment.
     */
    private fun getCurrentDateForFilter(date: Date = Date()): String {
        val format = SimpleDateFormat(DateFormat.FORMAT_SERVER_DATE.format, Locale.ROOT)
        return format.format(date)
    }

    private fun getHoursAndMinutes(
        elapsedSeconds: Int,
        callback: (hours: Int, minutes: Int) -> Unit
    ) {
        // Integer division drops any remainder, so 3725 s gives hours 1 and minutes (3725 - 3600)
        // / 60 = 2, and the last 5 s are lost.
        val hours = elapsedSeconds / 3600
        val minutes = (elapsedSeconds - hours * 3600) / 60

        callback(hours, minutes)
    }

    private fun isToday(date: Date): Boolean {
        return DateUtils.isToday(date.time)
    }

    private fun isYesterday(date: Date): Boolean {
        // Shifting the date forward one day and asking whether that lands today is true only for
        // dates on the calendar day before today, in the device zone.
        return DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS)
    }

    /**
     * format date from [inputFormat] to [outputFormat] and uses UTC Timezone if [isUTC] is true
     */
    fun format(
        dateString: String?,
        outputFormat: DateFormat = DateFormat.FORMAT_HOURS_MINUTES,
        inputFormat: DateFormat = DateFormat.FORMAT_SERVER,
        isToday: Boolean = true,
        addComa: Boolean = true,
        isUTC: Boolean = true
    ): String {
        val date = getDate(dateString, inputFormat, isUTC)
        if (date != null) {
            // The today check runs first; a date can't pass both checks, so the order only decides
            // which label is tried.
            var dateTime = when {
                isToday(date) -> {
                    applicationContext.string(R.string.core_common_today)
                }
                isYesterday(date) -> applicationContext.string(R.string.core_common_yesterday)
                else -> applicationContext.string(R.string.core_common_empty_string)
            }
            when {
                // With the isToday flag set and a non-empty label, addComa appends the time in
                // FORMAT_HOURS_MINUTES, for example the yesterday label followed by a comma and
                // the time. Without addComa the label stays bare.
                isToday && addComa && dateTime.isNotEmpty() -> dateTime += ", ${SimpleDateFormat(
                    DateFormat.FORMAT_HOURS_MINUTES.format,
                    Locale.getDefault()
                ).format(
                    date
                )}"
                isToday && dateTime.isNotEmpty() -> {
                }
                else -> dateTime = SimpleDateFormat(outputFormat.format, Locale.getDefault()).format(date)
                }
            return dateTime
            } else {
                // A null input string gives an empty result instead of an exception.
                return ""
        }
    }

    /**
     * format date from [outputFormat] and uses local Timezone
     */
    fun format(
        date: Date?,
        outputFormat: DateFormat = DateFormat.FORMAT_HOURS_MINUTES,
        isToday: Boolean = true,
        addComa: Boolean = true
    ): String {
        date?.let {
            // Each of the three branches runs the same label-or-pattern rule as the string
            // overload, but with the day's own label; no time-zone conversion happens here.
            return when {
                //date is Today
                isToday(it) -> {
                    val timeFormat = SimpleDateFormat(DateFormat.FORMAT_HOURS_MINUTES.format, Locale.getDefault())
                    var dateTime = applicationContext.string(R.string.core_common_today)
                    when {
                        isToday && addComa && dateTime.isNotEmpty() -> dateTime += ", ${timeFormat.format(it)}"
                        isToday && dateTime.isNotEmpty() -> {
                        }
                        else -> dateTime = SimpleDateFormat(outputFormat.format, Locale.getDefault()).format(it)
                    }
                    dateTime
                }
                //date is Yesterday
                isYesterday(it) -> {
                    val timeFormat = SimpleDateFormat(DateFormat.FORMAT_HOURS_MINUTES.format, Locale.getDefault())
                    var dateTime = applicationContext.string(R.string.core_common_yesterday)
                    when {
                        isToday && addComa && dateTime.isNotEmpty() -> dateTime += ", ${timeFormat.format(it)}"
                        isToday && dateTime.isNotEmpty() -> {
                        }
                        else -> dateTime = SimpleDateFormat(outputFormat.format, Locale.getDefault()).format(it)
                    }
                    dateTime
                }
                //date is another day
                else -> {
                    val timeFormat = SimpleDateFormat(DateFormat.FORMAT_HOURS_MINUTES.format, Locale.getDefault())
                    var dateTime = applicationContext.string(R.string.core_common_empty_string)
                    when {
                        isToday && addComa && dateTime.isNotEmpty() -> dateTime += ", ${timeFormat.format(it)}"
                        isToday && dateTime.isNotEmpty() -> {
                        }
                        else -> dateTime = SimpleDateFormat(outputFormat.format, Locale.getDefault()).format(it)
                    }
                    dateTime
                }
            }
        } ?: return ""
    }

    fun formatNeuroDate(
        dateString: String?,
        outputFormat: DateFormat = DateFormat.FORMAT_NEURO_TRANSACTION,
        inputFormat: DateFormat = DateFormat.FORMAT_SERVER,
        isUTC: Boolean = true
    ): String {
        val date = getDate(dateString, inputFormat, isUTC)

        date?.let {
            // No today/yesterday labels here; the date is always written in outputFormat.
            return SimpleDateFormat(outputFormat.format, Locale.getDefault()).format(it)
        } ?: return ""
    }

    fun getDate(serverDate: String?, inputFormat: DateFormat = DateFormat.FORMAT_SERVER, isUTC: Boolean = true): Date? {
        // Null input returns null, but text that doesn't match inputFormat makes parse throw
        // ParseException, which reaches the callers.
        if (serverDate == null) return null
        val sdf = SimpleDateFormat(inputFormat.format, Locale.ROOT)
        // Without UTC the text is read in the device's default zone, which moves the resulting
        // instant.
        if (isUTC) {
            sdf.timeZone = TimeZone.getTimeZone("UTC")
        }
        return sdf.parse(serverDate)
    }

    fun getHoursAndMinutesFormatted(
        elapsedSeconds: Int,
        result: (timeString: String) -> Unit
    ) {
        return getHoursAndMinutes(elapsedSeconds) { hours, minutes ->
            with(applicationContext) {
                val time = when (hours) {
                    // Zero hours uses the minutes-only string, so 125 s gives just 2 minutes; the
                    // callback runs synchronously before this method returns.
                    0 -> getString(R.string.core_minutes_format, minutes)
                    else -> getString(R.string.core_hour_minutes_format, hours, minutes)
                }

                result(time)
            }
        }
    }

    fun getMinutesAndSeconds(
        milliSeconds: Long,
        result: (minutes: Long, seconds: Long) -> Unit
    ) {
        // Whole seconds in total: 125999 ms gives 125 s, reported as 2 and 5.
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(milliSeconds)
        result(totalSeconds / 60, totalSeconds % 60)
    }

    /**
     * Locks on this DateFormatter instance, so concurrent callers take turns.
     */
    @Synchronized
    fun getTrueTime(): String {
        val sdf = SimpleDateFormat(DateFormat.FORMAT_SERVER.format, Locale.ROOT)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        // falls back to the device clock while no synchronized time is cached
        return sdf.format(trueTimeImpl.nowSafely())
    }

    fun getWeek(
        backWeeks: Int = 0,
        result: (fromDate: String, toDate: String
        ) -> Unit
    ) {
        val calendar = Calendar.getInstance()
        // Moves back backWeeks whole weeks, then snaps to Monday; which Monday follows the
        // calendar's locale week rules.
        calendar.add(Calendar.WEEK_OF_YEAR, -backWeeks)
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val fromDate = getCurrentDateForFilter(calendar.time)
        // Six days after that Monday is the Sunday; both ends are formatted as server dates.
        calendar.add(Calendar.DAY_OF_WEEK, 6)
        val toDate = calendar.time

        result(fromDate, getCurrentDateForFilter(toDate))
    }

    fun synchronizeTrueTime(): Job {
        // starts the synchronization job in the true time scope
        return trueTimeImpl.sync()
    }
}
