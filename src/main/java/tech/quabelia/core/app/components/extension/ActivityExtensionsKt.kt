@file:JvmName("ActivityExtensionsKt")

package tech.quabelia.core.app.components.extension

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Builds an intent that opens this app's details page in system settings. The data URI is
 * "package:" followed by this app's package name.
 */
val Activity.settingsIntent: Intent
    get() = Intent().apply {
        action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        data = Uri.fromParts("package", packageName, null)
    }

/**
 * Runs performAction at once if the lifecycle is already RESUMED. Otherwise it runs exactly
 * once, on the next resume.
 */
fun Lifecycle.handleOnResume(performAction: () -> Unit) {
    if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        performAction.invoke()
    } else {
        // Run the action once on the next resume, then stop observing.
        addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // The observer is removed before the action runs. A later resume cannot fire
                // it again, even if the action throws.
                removeObserver(this)
                performAction.invoke()
            }
        })
    }
}

/**
 * Hides the soft keyboard for whichever view has focus, clearing that focus first.
 */
fun Activity.hideKeyboard() {
    var currentFocus = currentFocus
    currentFocus?.clearFocus()
    // With nothing focused, a new View is created only to read a window token. It is not
    // attached, so getWindowToken returns null.
    if (currentFocus == null) {
        currentFocus = View(this)
    }
    getInputMethodService().hideSoftInputFromWindow(currentFocus.windowToken, 0)
}

/**
 * Registers a launcher that hands each result to `result`. AndroidX requires this to be called
 * before the activity reaches STARTED, so call it during initialisation or onCreate.
 */
fun AppCompatActivity.startForResult(result: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), result)

/**
 * Same as startForResult, but for launches that use an IntentSender request.
 */
fun AppCompatActivity.startForResultIntentSender(result: (ActivityResult) -> Unit): ActivityResultLauncher<IntentSenderRequest> =
    registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), result)

/**
 * Shows a short toast. A null, empty or whitespace-only message shows nothing.
 */
fun Activity.toast(message: String?) {
    if (!message.isNullOrBlank()) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
