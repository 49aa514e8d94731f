@file:JvmName("TextViewExtensionKt")

package tech.quabelia.core.app.components.extension

import android.graphics.Paint
import android.widget.TextView

import androidx.annotation.DrawableRes

import tech.quabelia.core.R

/**
 * Puts the drawable in the right-hand slot whatever the layout direction, and clears the other
 * three slots.
 */
fun TextView.endDrawable(@DrawableRes drawableRes: Int) {
    setCompoundDrawablesWithIntrinsicBounds(null, null, context.drawable(drawableRes), null)
}

fun TextView.setPriceValue(price: Float, currency: String, addPlus: Boolean) {
    // Whole prices are shown without decimals.
    text = "%s %s".format(if (price == Math.rint(price.toDouble()).toFloat()) price.toInt() else price, currency)
    // A zero price switches to onSurfaceLight unless addPlus is set. A non-zero price never
    // restores the colour, so a reused view keeps the light colour after showing a zero.
    if (!addPlus && price == 0f) {
        setTextColor(context.color(R.color.onSurfaceLight))
    }
}

fun TextView.showStrikeThrough(show: Boolean) {
    // Only the strike-through bit is set or cleared; the other paint flags are kept.
    paintFlags = if (show) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}
