/*
 * Converts an Android Location into a TrackingLocation, using the current time when the fix has a
 * time of zero.
 */
@file:JvmName("LocationExtensionsKt")

package tech.quabelia.core.app.components.extension

import android.location.Location

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import tech.quabelia.core.app.components.entities.DateFormat
import tech.quabelia.core.network.entity.tracking.TrackingLocation

/**
 * A new UTC formatter is built on each call, using the server pattern and the root locale so the
 * output does not depend on the device.
 */
@Synchronized
private fun formatDate(location: Location): String =
    SimpleDateFormat(DateFormat.FORMAT_SERVER.format, Locale.ROOT).let {
        it.timeZone = TimeZone.getTimeZone("UTC")
        it.format(if (location.time == 0L) Date() else Date(location.time))
    }

/**
 * An explicit date wins over the formatted one. When time is zero, the string and the millisecond
 * field each read the clock separately, so they can differ by a few milliseconds.
 */
fun Location.toTrackingLocation(date: String? = null): TrackingLocation = TrackingLocation(
    latitude,
    longitude,
    accuracy,
    speed,
    bearing,
    date ?: formatDate(this),
    if (time == 0L) Date().time else time
)
