/*
 * Alert telling a driver they are blocked, with every title, message, icon and button label taken
 * from the resources held by a DriverBlockedReason. The positive button opens the support chat and
 * leaves the alert open. The negative button closes the alert and passes the same reason back
 * through action, so the caller can react to it.
 */
package tech.quabelia.core.app.modules.driver.alerts

import android.content.Context
import android.view.View
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.drawable
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.helpers.FreshchatHelper
import tech.quabelia.core.databinding.AlertDriverBlockedBinding
import tech.quabelia.core.mvp.BaseAlert

class DriverBlockedAlert(
    context: Context,
    private val driverBlockedReason: DriverBlockedReason,
    private val action: (driverBlockedReason: DriverBlockedReason) -> Unit
) : BaseAlert<AlertDriverBlockedBinding>(
    context,
    AlertDriverBlockedBinding.inflate(context.inflater),
    false
) {

    override fun initUI() {
        binding.apply {
            titleText.setText(context.getText(driverBlockedReason.titleText))
            messageText.setText(context.getText(driverBlockedReason.subtitleText))

            image.background = context.drawable(driverBlockedReason.iconBackground)
            image.drawable(driverBlockedReason.iconImage)

            positiveButton.apply {
                // Inside the button's apply block a bare context would mean the button's own
                // context, so the alert's context is named explicitly.
                val text = this@DriverBlockedAlert.context.getText(driverBlockedReason.positiveButtonText)
                // An empty label hides the button. For example, a reason whose negative label
                // resolves to empty text shows only the chat button.
                visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                setText(text)
                clickWithDebounce {
                    FreshchatHelper.showChat(context)
                }
            }

            negativeButton.apply {
                val text = this@DriverBlockedAlert.context.getText(driverBlockedReason.negativeButtonText)
                visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                setText(text)
                clickWithDebounce {
                    closeAlert()
                    action.invoke(driverBlockedReason)
                }
            }
        }
    }
}
