/*
 * Builds, shows and returns AppCompat alert dialogs whose styled buttons run an optional caller
 * callback and then close the dialog. Both public methods set up a builder with null button
 * listeners and create the dialog. In its show listener they replace each button's click handler
 * with a private handler that invokes the callback before calling closeAlert. showAlert offers an
 * optional negative button, cancelability and a dismiss callback. showError uses one OK button, a
 * default error title and a non-cancelable dialog.
 */
package tech.quabelia.core.app.components.util

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.color
import tech.quabelia.core.app.components.extension.showAlert
import tech.quabelia.core.app.components.extension.string

object AlertUtils {

    /**
     * Passes every dismissal to the optional onDismiss callback. This covers a button handler's
     * closeAlert and, when the dialog is cancelable, back or outside taps.
     */
    private fun onAlertDismissed(onDismiss: (() -> Unit)?, dialogInterface: DialogInterface) {
        onDismiss?.invoke()
    }

    fun showAlert(context: Context,
                  message: String,
                  title: String? = null,
                  positiveButton: String? = null,
                  negativeButton: String? = null,
                  onPositiveButton: (() -> Unit)? = null,
                  onNegativeButton: (() -> Unit)? = null,
                  onShow: (() -> Unit)? = null,
                  onDismiss: (() -> Unit)? = null,
                  cancelable: Boolean = true): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(cancelable)

        // A null label falls back to the platform OK string, so the positive button is always
        // added.
        builder.setPositiveButton(positiveButton ?: context.string(android.R.string.ok), null)

        if (negativeButton != null) {
            builder.setNegativeButton(negativeButton, null)
        }

        val dialog = builder.create()

        // Buttons are looked up and rewired only once the dialog is showing. The builder's null
        // listeners are replaced here, so each click runs its callback and then closeAlert.
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).apply {
                setTextColor(context.color(R.color.error))
                setOnClickListener {
                    onNegativeClick(onNegativeButton, dialog, it)
                }
            }

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
                setTextColor(context.color(R.color.onSurfaceStrong))
                setOnClickListener {
                    onPositiveClick(onPositiveButton, dialog, it)
                }
            }

            onShow?.invoke()
        }
        dialog.setOnDismissListener { dialogInterface ->
            onAlertDismissed(onDismiss, dialogInterface)
        }

        dialog.showAlert()

        return dialog
    }

    fun showError(context: Context,
                  message: String,
                  title: String? = null,
                  onPositiveButton: (() -> Unit)? = null,
                  onShow: (() -> Unit)? = null): AlertDialog {
        // A caller-supplied title wins; null falls back to core_common_error_title.
        val finalTitle = title ?: context.getString(R.string.core_common_error_title)

        val builder = AlertDialog.Builder(context)
        builder.setTitle(finalTitle)
        builder.setMessage(message)
        // Back and outside taps do not close this dialog; the OK button handler closes it after
        // running onPositiveButton.
        builder.setCancelable(false)

        builder.setPositiveButton(context.string(android.R.string.ok), null)

        val dialog = builder.create()

        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
                setTextColor(context.color(R.color.onSurfaceStrong))
                setOnClickListener {
                    onErrorConfirmClick(onPositiveButton, dialog, it)
                }
            }

            onShow?.invoke()
        }

        dialog.showAlert()
        return dialog
    }

    private fun onPositiveClick(onPositiveButton: (() -> Unit)?, dialog: AlertDialog, view: View) {
        onPositiveButton?.invoke()
        dialog.closeAlert()
    }

    private fun onNegativeClick(onNegativeButton: (() -> Unit)?, dialog: AlertDialog, view: View) {
        onNegativeButton?.invoke()
        dialog.closeAlert()
    }

    private fun onErrorConfirmClick(onPositiveButton: (() -> Unit)?, dialog: AlertDialog, view: View) {
        onPositiveButton?.invoke()
        dialog.closeAlert()
    }
}
