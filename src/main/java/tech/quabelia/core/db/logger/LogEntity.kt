/*
 * Holds one log record. uid defaults to 0, and timestamp defaults to the creation moment.
 */
package tech.quabelia.core.db.logger

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class LogEntity @JvmOverloads constructor(
    val className: String?,
    val logType: String?,
    val logContent: String?,
    val uid: Long = 0,
    val timestamp: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT).apply {
        /**
         * Formats in UTC with ROOT locale digits, giving text like 2000-01-01T00:00:00.000 with no
         * zone suffix.
         */
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(Date())
)
