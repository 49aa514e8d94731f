/*
 * Shows an error alert with a title, an optional description and one or two buttons, each of which
 * runs its action and then calls closeAlert. The first button is always wired, while the second
 * appears only when an action for it is given.
 */
package tech.quabelia.core.app.modules.client.trip.view

import android.content.Context
import androidx.core.view.isVisible
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.DialogClientErrrorBinding
import tech.quabelia.core.mvp.BaseAlert

class ClientErrorDialog(
    context: Context,
    val title: String,
    val description: String? = null,
    private val button1Text: String? = null,
    private val button2Text: String? = null,
    private val button1Action: () -> Unit = {},
    private val button2Action: (() -> Unit)? = null
) :
    BaseAlert<DialogClientErrrorBinding>(context, DialogClientErrrorBinding.inflate(context.inflater)) {

    override fun initUI() {
        binding.errorTitle.text = title
        // The description view is made visible only for a non-null description, so a null one
        // leaves the layout's default visibility as it is.
        description?.let { binding.errorDescription.apply {
            isVisible = true
            text = it
        } }
        button1Text?.let { binding.button1.text = it }
        binding.button1.clickWithDebounce {
            button1Action()
            closeAlert()
        }

        // The second button is shown only when its action is non-null, even if button2Text is set;
        // with an action but no text, its label is empty.
        button2Action?.let { action ->
            with(binding.button2) {
                isVisible = true
                text = button2Text.orEmpty()
                clickWithDebounce {
                    action()
                    closeAlert()
                }
            }
        }
    }
}
