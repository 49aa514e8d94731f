@file:JvmName("FragmentExtensionsKt")

package tech.quabelia.core.app.components.extension

import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

/**
 * requireContext throws IllegalStateException while the fragment is not attached. The same
 * holds for dialNumber, drawable, getGreeting and string below.
 */
fun Fragment.color(@ColorRes colorRes: Int): Int = requireContext().color(colorRes)

/**
 * Commits only once the lifecycle is RESUMED; STARTED is not enough. If it is already resumed,
 * the commit happens immediately.
 */
fun FragmentTransaction.commitWhenStarted(lifecycle: Lifecycle) {
    lifecycle.handleOnResume { commit() }
}

fun Fragment.dialNumber(number: String?) {
    requireContext().dialNumber(number)
}

fun Fragment.drawable(@DrawableRes drawableRes: Int): Drawable? = requireContext().drawable(drawableRes)

fun Fragment.getGreeting(username: String): String = requireContext().getGreeting(username)

/**
 * If the fragment has no activity, this does nothing. The requireContext helpers in this file
 * throw instead.
 */
fun Fragment.hideKeyboard() {
    activity?.hideKeyboard()
}

fun Fragment.string(@StringRes stringRes: Int): String = requireContext().string(stringRes)
