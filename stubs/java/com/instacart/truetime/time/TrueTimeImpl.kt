// Stand-in for TrueTime (not served by the package registry): only the members the program calls.
package com.instacart.truetime.time

import java.util.Date
import kotlinx.coroutines.Job

/** There is no time server to ask here, so the true time is the device clock. */
class TrueTimeImpl {
    /** Nothing to synchronize: the returned job has already completed. */
    fun sync(): Job = Job().apply { complete() }

    fun now(): Date = Date()

    fun nowSafely(): Date = Date()
}
