/*
 * Alert for an offline shift whose title defaults to a string resource and whose message defaults
 * to empty text. An empty message is still set on the view, so it shows nothing. Contact closes
 * the alert and then opens the support chat, while close only dismisses it.
 */
package tech.quabelia.core.app.modules.driver.alerts

import android.content.Context
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.helpers.FreshchatHelper
import tech.quabelia.core.databinding.AlertShiftOfflineBinding
import tech.quabelia.core.mvp.BaseAlert

class ShiftOfflineAlert(
    context: Context,
    private val title: String = context.string(R.string.driver_shift_offline_alert_title),
    private val message: String = ""
) : BaseAlert<AlertShiftOfflineBinding>(
    context,
    AlertShiftOfflineBinding.inflate(context.inflater),
    true

) {

    override fun initUI() {
        binding.apply {
            titleText.setText(title)
            messageText.setText(message)

            contact.clickWithDebounce {
                closeAlert()
                FreshchatHelper.showChat(context)
            }

            close.clickWithDebounce {
                closeAlert()
            }
        }
    }
}
