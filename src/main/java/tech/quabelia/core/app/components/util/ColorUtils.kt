/*
 * Blends two ARGB colors channel by channel; fraction 0 returns startColor, 1 returns endColor.
 */
package tech.quabelia.core.app.components.util

import android.animation.ArgbEvaluator

object ColorUtils {

    fun interpolateColor(fraction: Float, startColor: Int, endColor: Int) =
            ArgbEvaluator().evaluate(fraction, startColor, endColor) as Int
}
