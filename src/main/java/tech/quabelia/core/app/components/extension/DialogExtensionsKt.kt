/*
 * Dismiss and show helpers that swallow any exception the call throws.
 */
@file:JvmName("DialogExtensionsKt")

package tech.quabelia.core.app.components.extension

import android.app.Dialog

fun Dialog.closeAlert() {
    try {
        dismiss()
    } catch (ex: Exception) {
    }
}

fun Dialog.showAlert() {
    try {
        show()
    } catch (ex: Exception) {
    }
}
