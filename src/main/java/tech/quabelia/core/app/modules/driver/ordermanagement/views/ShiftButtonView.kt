/*
 * A round button that shows whether the driver's shift is online and lets the driver close the
 * shift. Setting isOnline redraws the background, icon and tint and hides the spinner. Setting
 * loading to true clears the icon and shows the spinner, while setting it to false changes no
 * view. A tap acts only when online: the first tap posts ShiftCommand.Close and turns on loading,
 * and later taps post nothing while loading is still true. loading is cleared whenever the view is
 * made visible again.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.colorFilter
import tech.quabelia.core.app.components.extension.drawable
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.ViewShiftButtonBinding
import tech.quabelia.core.eventBus.ShiftCommand
import tech.quabelia.core.network.eventBus.post

class ShiftButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var isOnline = false
        set(value) {
            field = value
            setShiftState(value)
        }

    var loading = false
        set(value) {
            field = value
            // Only true touches the views; the spinner stays shown until isOnline is set again.
            if (value) {
                binding.also {
                    it.shiftStateButton.setImageDrawable(null)
                    it.shiftStateButtonProgress.visibility = View.VISIBLE
                }
            }
        }

    private val binding = ViewShiftButtonBinding.inflate(context.inflater, this, true)

    init {
        binding.shiftStateButton.clickWithDebounce {
            if (isOnline) {
                if (!loading) {
                    post(ShiftCommand.Close.INSTANCE)
                }
                // Set after the check, so a repeated tap while the close request is pending posts
                // no second command.
                loading = true
            }
        }
        // With false the setter changes no view, so this only resets the flag.
        loading = false
    }

    private fun setShiftState(online: Boolean) {
        binding.apply {
            shiftStateButtonProgress.visibility = View.GONE
            if (online) {
                btn.background = context.drawable(R.drawable.bg_circle_accent)
                binding.shiftStateButton.also {
                    it.setImageDrawable(it.context.drawable(R.drawable.ic_shift_online))
                }
                binding.shiftStateButton.colorFilter(R.color.white)
            } else {
                btn.background = context.drawable(R.drawable.bg_circle_primary)
                binding.shiftStateButton.also {
                    it.setImageDrawable(it.context.drawable(R.drawable.ic_shift_offline))
                }
                binding.shiftStateButton.colorFilter(R.color.onBackground)
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Clearing loading here lets the next tap post a close command again.
        if (visibility == VISIBLE) {
            loading = false
        }
    }

}
