/*
 * Formats numbers to a fixed number of decimals and converts between dp and px using the system
 * display density. It also picks a distance string and unit, and clamps integers to a range.
 */
@file:JvmName("NumberExtensionsKt")

package tech.quabelia.core.app.components.extension

import android.content.res.Resources

import java.util.Locale

import kotlin.math.roundToInt

import tech.quabelia.core.app.components.entities.MeasureUnit

fun Double.format(digits: Int): String = "%.${digits}f".format(this)

fun Float.format(digits: Int): String = "%.${digits}f".format(this)

/**
 * Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 10.dp is 27.5 + 0.5,
 * which gives 28.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Int.px: Int
    get() = (this / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Float.toDistance(result: (value: String, unit: MeasureUnit) -> Unit) {
    // There are four bands. 12345 gives "12" km, 1500 gives "1.5" km, 234 rounds to tens as 230 m,
    // and 80 gives "80" m.
    if (this >= 9950.0f) {
        result.invoke("%.0f".format(Locale.getDefault(), this / 1000), MeasureUnit.KILOMETER)
    } else if (this < 9950.0f && this >= 500.0f) {
        result.invoke("%.1f".format(Locale.getDefault(), this / 1000), MeasureUnit.KILOMETER)
    } else if (this < 500.0f && this >= 100.0f) {
        val rounded = (this / 10.0f).roundToInt() * 10
        result.invoke("%d".format(Locale.getDefault(), rounded), MeasureUnit.METER)
    } else {
        result.invoke("%.0f".format(Locale.getDefault(), this), MeasureUnit.METER)
    }
}

fun clamp(value: Int, min: Int, max: Int): Int = when {
    value <= min -> min
    value >= max -> max
    else -> value
}
