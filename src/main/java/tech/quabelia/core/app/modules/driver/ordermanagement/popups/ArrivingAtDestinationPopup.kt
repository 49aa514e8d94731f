/*
 * Shows a popup at the top of the screen with two buttons: both close it, and the positive button
 * then also calls bringAppToFront.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.popups

import android.content.Context
import android.view.Gravity
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.PopupArrivingAtDestinationBinding

class ArrivingAtDestinationPopup(val context: Context) :
    BasePopup<PopupArrivingAtDestinationBinding>(
        PopupArrivingAtDestinationBinding.inflate(
            context.inflater
        )
    ) {

    override fun initUI() {
        binding.apply {
            positiveButton.clickWithDebounce {
                close(context)
                bringAppToFront()
            }
            negativeButton.clickWithDebounce {
                close(context)
            }
        }
    }

    override fun show(context: Context) {
        // Gravity is set before super.show so the base class uses it when it shows the popup.
        mParams.gravity = Gravity.TOP
        super.show(context)
    }
}
