/*
 * Adds Context, ViewGroup and Intent helpers for resource colors and strings, system services,
 * launching map, dialer and overlay-settings screens, and building greeting and count text.
 * navigateTo, dialNumber and openOverlayPermission start their intent only when resolveActivity
 * finds a handler, so on a device without one they do nothing. Enum extras are stored as ordinals,
 * so putEnumExtra and getEnumExtra must be paired with the same enum type.
 */
@file:JvmName("ContextExtensionsKt")

package tech.quabelia.core.app.components.extension

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.media.AudioManager
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import java.util.Calendar

import tech.quabelia.core.R

fun Context.color(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)
/**
 * toHexString keeps the alpha byte and drops leading zeros, so opaque red 0xFFFF0000 gives
 * "#ffff0000", while 0x0AFF0000 gives the seven-digit "#aff0000".
 */
fun Context.colorAsString(@ColorRes colorRes: Int) = "#${Integer.toHexString(color(colorRes))}"
fun Context.colorRGB(@ColorRes colorRes: Int): String {
    val color = color(colorRes)
    // Alpha is discarded; for 0xFF3366CC the shifts and masks give red 51, green 102, blue 204, so
    // the result is "rgb(51,102,204)".
    val redValue = color shr 16 and 0xFF
    val greenValue = color shr 8 and 0xFF
    val blueValue = color and 0xFF
    return "rgb($redValue,$greenValue,$blueValue)"
}

fun Context.colorStateList(@ColorRes colorRes: Int) = ContextCompat.getColorStateList(this, colorRes)

fun Context.drawable(@DrawableRes resId: Int) = ContextCompat.getDrawable(this, resId)

fun Context.string(@StringRes resId: Int): String = getString(resId)

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(this.context)

fun Context.getInputMethodService(): InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun Context.getWindowService(): WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

fun Context.getLocationService(): LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

fun Context.getAudioService(): AudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

fun Context.getNotificationService(): NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

fun Context.bringToFront(activity: Class<*>) {
    val intent = Intent(this, activity)
    // If the activity is already in the task, the activities above it are finished and the
    // existing instance gets the intent instead of a new instance being created.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    startActivity(intent)
}

fun Context.navigateTo(latitude: Double, longitude: Double) {
    // The same coordinates go into the query, so a map app drops a pin there, for example
    // "geo:1.5,2.0?q=1.5,2.0".
    val intentUri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")
    val mapIntent = Intent(Intent.ACTION_VIEW, intentUri)
    if (mapIntent.resolveActivity(packageManager) != null) startActivity(mapIntent)
}

fun Context.resumeGlideLoading() {
    // Locks on the request manager that Glide.with returns for this context while its paused
    // requests are resumed.
    Glide.with(this).let { glide -> synchronized(glide) { glide.resumeRequests() } }
}

fun Context.dialNumber(phoneNumber: String?) {
    // A null or empty number returns without opening the dialer.
    if (phoneNumber.isNullOrEmpty()) return
    // fromParts puts the number in the scheme-specific part and encodes it, so characters such as
    // '#' are escaped rather than read as URI syntax.
    val intentUri = Uri.fromParts("tel", phoneNumber, null)
    val dialIntent = Intent(Intent.ACTION_DIAL, intentUri)
    if (dialIntent.resolveActivity(packageManager) != null) startActivity(dialIntent)
}

fun Context.showKeyboard(view: View?) {
    view?.apply {
        requestFocus()
        // post defers the call until the view's queue runs, after the focus request has been
        // handled.
        post { this@showKeyboard.getInputMethodService().showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) }
    }
}

// The enum is stored by its ordinal; -1 means no extra was set.
inline fun <reified T : Enum<T>> Intent.getEnumExtra(key: String): T? {
    // An ordinal outside the range of T's constants throws an index exception rather than
    // returning null.
    return getIntExtra(key, -1).takeIf { it != -1 }?.let {
        enumValues<T>()[it]
    }
}

/**
 * Returns the same Intent so calls can be chained.
 */
fun <T : Enum<T>> Intent.putEnumExtra(key: String, value: T): Intent = putExtra(key, value.ordinal)

/**
 * HOUR_OF_DAY picks the band: hours 0 to 2 and 18 to 23 give the evening string, 3 to 9 morning
 * and 10 to 17 afternoon; at 14:00 the result is the afternoon greeting, a space, then the
 * username.
 */
fun Context.getGreeting(username: String): String = StringBuilder().append(
    getString(
        when (Calendar.getInstance()[Calendar.HOUR_OF_DAY]) {
            in 0..2 -> R.string.core_greeting_evening
            in 3..9 -> R.string.core_greeting_morning
            in 10..17 -> R.string.core_greeting_afternoon
            in 18..23 -> R.string.core_greeting_evening
            else -> R.string.core_greeting_default
        }
    )
).append(" $username").toString()

/**
 * Only a quantity of exactly 1 uses the singular string as is; every other value, 0 included, is
 * formatted into the plural string.
 */
fun Context.quantityStops(quantity: Int): String = if (quantity == 1)
    string(R.string.core_order_stops_one)
else
    String.format(string(R.string.core_order_stops_few), quantity)

/**
 * Both the singular and the plural string receive the same two format arguments, quantity then
 * formattedText.
 */
fun Context.quantityRides(quantity: Int, formattedText: String): String =
    String.format(string(if (quantity == 1) R.string.core_total_rides_one else R.string.core_total_rides_few),
        quantity, formattedText)

fun Context.openOverlayPermission() {
    // The package URI opens the overlay permission page for this app rather than the general list.
    val intent = Intent(
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
        Uri.fromParts("package", packageName, null)
    )
    if (intent.resolveActivity(packageManager) != null) startActivity(intent)
}
