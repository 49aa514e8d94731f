/*
 * Builds an alert from a single Order: the init block has the core component inject dateFormatter,
 * initUI binds the order into an OrderViewHolder over the layout's orderView, and the go button
 * closes the alert.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.alerts

import android.content.Context
import javax.inject.Inject
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.app.modules.driver.ordermanagement.models.OrderViewHolder
import tech.quabelia.core.app.modules.driver.ordermanagement.models.OrderViewModel
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.AlertNewRequestBinding
import tech.quabelia.core.mvp.BaseAlert
import tech.quabelia.core.network.entity.ws.client.Order

/**
 * Tells the driver that a claimed order is theirs: the order card, without its accept button,
 * and a go button that closes the alert.
 */
class NewRequestAlert(
    context: Context,
    private val order: Order
) : BaseAlert<AlertNewRequestBinding>(context, AlertNewRequestBinding.inflate(context.inflater), true) {

    /**
     * Declared lateinit, so reading it before the injection in init throws.
     */
    @Inject
    lateinit var dateFormatter: DateFormatter

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    override fun initUI() {
        // The empty lambda gives the holder nothing to do for its callback, and the holder is not
        // kept once the card is filled.
        OrderViewHolder(binding.orderView, dateFormatter, {}).also {
            it.hideAcceptButton()
            it.setData(OrderViewModel(order))
        }
        binding.go.clickWithDebounce {
            closeAlert()
        }
    }
}
