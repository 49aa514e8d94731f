package tech.quabelia.core.app.modules.driver.ordermanagement.alerts

import android.content.Context
import javax.inject.Inject
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.app.modules.driver.ordermanagement.models.OrderViewHolder
import tech.quabelia.core.app.modules.driver.ordermanagement.models.OrderViewListener
import tech.quabelia.core.app.modules.driver.ordermanagement.models.OrderViewModel
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.PopupForceOrderBinding
import tech.quabelia.core.db.logger.Logger
import tech.quabelia.core.eventBus.OrderCommand
import tech.quabelia.core.mvp.BaseAlert
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.network.eventBus.post

/**
 * The in-app form of ForceOrderPopup, shown while the app is in the foreground: the order card
 * with accept and decline, closed by either button or when the order's countdown ends.
 * A persistent (forced) order is claimed with Claim, any other with PersonalClaim; declining goes
 * through onDecline(orderId, persistent).
 */
class ForcedOrderAlert(
    context: Context,
    val order: Order,
    private val persistent: Boolean,
    private val onDecline: (orderId: Long, persistent: Boolean) -> Unit
) : BaseAlert<PopupForceOrderBinding>(context, PopupForceOrderBinding.inflate(context.inflater), false),
    OrderViewListener {

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var dateFormatter: DateFormatter

    private var orderViewModel: OrderViewModel? = null

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    override fun initUI() {
        orderViewModel = OrderViewModel(order).also { it.addListener(this); it.startCountDownTimer() }
        OrderViewHolder(binding.orderViewPopup, dateFormatter, {}).also {
            // The alert has its own accept and decline buttons.
            it.hideAcceptButton()
            orderViewModel?.let { model -> it.setData(model) }
        }
        binding.acceptBtn.clickWithDebounce {
            logger.insertViewLog("ForcedOrderAlert", "Accepted ${order.id}")
            if (persistent) {
                post(OrderCommand.Claim(order.id))
            } else {
                post(OrderCommand.PersonalClaim(order.id))
            }
            closeAlert()
        }
        binding.declineBtn.clickWithDebounce {
            onDecline(order.id, persistent)
            post(OrderCommand.RemovePersonalOrder(order.id))
            closeAlert()
        }
    }

    /**
     * When the countdown expires the order is only removed; no Decline is posted.
     */
    override fun onTimerEnded(orderViewModel: OrderViewModel) {
        orderViewModel.stopTimer()
        post(OrderCommand.RemovePersonalOrder(order.id))
        closeAlert()
    }

    override fun onDetachedFromWindow() {
        // A closed alert no longer hears its countdown.
        orderViewModel?.removeAllListeners()
        orderViewModel?.stopTimer()
        super.onDetachedFromWindow()
    }
}
