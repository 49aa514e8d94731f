/*
 * Shows one order in a popup with a countdown and lets the driver accept or decline it, posting an
 * OrderCommand for either choice. The forced flag picks the commands: Claim and Decline when true,
 * PersonalClaim and PersonalDecline otherwise. updateView is called from initUI and can be called
 * again with a new order. It replaces the OrderViewModel, registers the popup as the model's
 * listener, starts its timer, then rebinds the order view and both buttons. When the timer ends,
 * the order is removed and the popup closes. close also detaches the model's listeners and stops
 * its timer.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.popups

import android.content.Context
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.resumeGlideLoading
import tech.quabelia.core.app.components.ui.LoadingButton
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.app.modules.driver.ordermanagement.models.OrderViewHolder
import tech.quabelia.core.app.modules.driver.ordermanagement.models.OrderViewListener
import tech.quabelia.core.app.modules.driver.ordermanagement.models.OrderViewModel
import tech.quabelia.core.databinding.PopupForceOrderBinding
import tech.quabelia.core.eventBus.OrderCommand
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.network.eventBus.post

class ForceOrderPopup(
    val context: Context,
    private var order: Order,
    private var forced: Boolean,
    private val dateFormatter: DateFormatter
) :
    BasePopup<PopupForceOrderBinding>(PopupForceOrderBinding.inflate(context.inflater)),
    OrderViewListener {
    /**
     * Stays null until the first updateView and is replaced on each later call.
     */
    private var orderViewModel: OrderViewModel? = null

    private fun acceptOrder() {
        if (forced) {
            post(OrderCommand.Claim(order.id))
        } else {
            post(OrderCommand.PersonalClaim(order.id))
        }
    }

    private fun declineOrder() {
        if (forced) {
            post(OrderCommand.Decline(order.id))
        } else {
            post(OrderCommand.PersonalDecline(order.id))
        }
        // RemovePersonalOrder is posted after either decline command, whatever the forced flag is.
        post(OrderCommand.RemovePersonalOrder(order.id))
    }


    override fun close(context: Context) {
        super.close(context)
        orderViewModel?.removeAllListeners()
        orderViewModel?.stopTimer()
    }

    override fun initUI() {
        updateView(order, forced)
    }

    override fun onTimerEnded(orderViewModel: OrderViewModel) {
        orderViewModel.stopTimer()
        post(OrderCommand.RemovePersonalOrder(order.id))
        close(context)
    }

    fun updateView(order: Order, forced: Boolean) {
        context.resumeGlideLoading()
        this.order = order
        this.forced = forced
        // The old model is detached and stopped before it is replaced. Otherwise its countdown
        // could still reach onTimerEnded, which would remove the order this popup now shows and
        // close it.
        orderViewModel?.removeAllListeners()
        orderViewModel?.stopTimer()
        orderViewModel = OrderViewModel(order).also { it.addListener(this); it.startCountDownTimer() }
        binding.orderViewPopup.also { popupHolder ->
            OrderViewHolder(
                popupHolder, dateFormatter, {}, false, {}
            ).also {
                // The popup has its own accept button, so the one inside the order view is hidden,
                // and the holder gets empty lambdas as callbacks.
                it.hideAcceptButton()
                orderViewModel?.also { model ->
                    it.setData(model)
                }
            }
        }
        binding.also { binding ->
            binding.acceptBtn.also { button ->
                button.setEnable(true)
                button.clickWithDebounce {
                    acceptOrder()
                    close(button.context)
                    bringAppToFront()
                }
            }
            binding.declineBtn.also { button ->
                button.setEnable(true)
                button.clickWithDebounce {
                    declineOrder()
                    close(button.context)
                }
            }
        }
    }

}
