/*
 * Binds one order to a RecyclerView list row and drives the row's countdown progress bar. setData
 * fills the address, price, notes, client, options and accept-button views from an OrderViewModel
 * and registers the holder as that model's OrderViewListener. The model's timer and timeout
 * callbacks then start or cancel a ProgressBarAnimation kept in a single field, and each start
 * cancels the previous animation first. Clicks on the close icon and the accept button go through
 * clickWithDebounce to the callbacks given to the constructor.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.models

import android.graphics.PorterDuff
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.colorStateList
import tech.quabelia.core.app.components.extension.dialNumber
import tech.quabelia.core.app.components.extension.quantityStops
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.app.components.extension.loadIconList
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.toDistance
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.app.modules.driver.ordermanagement.entities.OrderConstants
import tech.quabelia.core.app.modules.driver.ordermanagement.entities.OrderViewStatus
import tech.quabelia.core.app.modules.driver.ordermanagement.entities.OrderViewStatus.CLAIMED
import tech.quabelia.core.app.modules.driver.ordermanagement.entities.OrderViewStatus.CLAIMED_DENIED
import tech.quabelia.core.app.modules.driver.ordermanagement.entities.OrderViewStatus.CLAIMED_SUCCESS
import tech.quabelia.core.app.modules.driver.ordermanagement.entities.OrderViewStatus.NEW
import tech.quabelia.core.app.modules.driver.ordermanagement.entities.OrderViewStatus.REVOKED
import tech.quabelia.core.app.modules.driver.ordermanagement.entities.OrderViewStatus.TIMED_OUT
import tech.quabelia.core.app.modules.driver.ordermanagement.views.ProgressBarAnimation
import tech.quabelia.core.databinding.ViewOrderDetailsTopBinding
import tech.quabelia.core.databinding.ViewOrderListItemBinding
import tech.quabelia.core.network.entity.app.Option
import tech.quabelia.core.network.entity.ws.client.ClientUser
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.network.entity.ws.client.RoutePoint

class OrderViewHolder @JvmOverloads constructor(
    val binding: ViewOrderListItemBinding,
    val dateFormatter: DateFormatter,
    val onItemClicked: (orderId: OrderId) -> Unit,
    private val closeable: Boolean = false,
    private val onClosedClicked: () -> Unit = {}
) : RecyclerView.ViewHolder(binding.root), OrderViewListener {

    // Null means no animation is tracked; both stopProgressAnimation and the animation's own
    // completion callback clear it.
    private var progressBarAnimation: ProgressBarAnimation? = null

    override fun onTimerStarted(orderViewModel: OrderViewModel) {
        // The bar runs for the order's ttl, which startProgressAnimation turns from Long into Int.
        startProgressAnimation(orderViewModel.status, orderViewModel.order.ttl)
    }

    override fun onTimerEnded(orderViewModel: OrderViewModel) {
        stopProgressAnimation()
    }

    // The accept button is disabled before the fixed TIMEOUT countdown starts, so the order cannot
    // be accepted during it.
    override fun onTimeoutStarted(orderViewModel: OrderViewModel) {
        disableAcceptButton()
        // The fixed OrderConstants.TIMEOUT is used here in place of the order's ttl.
        startProgressAnimation(orderViewModel.status, OrderConstants.TIMEOUT)
    }

    override fun onTimeoutEnded(orderViewModel: OrderViewModel) {
        stopProgressAnimation()
    }

    private fun disableAcceptButton() {
        binding.accept.isEnabled = false
    }

    private fun setCloseOptions() = binding.closeIcon.run {
        // The click handler is set again on every bind, so it always uses this holder's
        // onClosedClicked.
        visibility = if (closeable) View.VISIBLE else View.GONE
        clickWithDebounce {
            onClosedClicked()
        }
    }

    private fun setAcceptButton(viewData: OrderViewModel) {
        val isNew = viewData.status == NEW
        // CLAIMED, CLAIMED_SUCCESS and REVOKED show the in-distribution text, while NEW,
        // CLAIMED_DENIED and TIMED_OUT show the accept text.
        val textResId = when (viewData.status) {
            CLAIMED, CLAIMED_SUCCESS, REVOKED -> R.string.driver_order_in_distribution
            else -> R.string.order_management_forced_order_alert_accept
        }
        binding.accept.run {
            // Only NEW enables the button, so the accept text also appears disabled for
            // CLAIMED_DENIED and TIMED_OUT.
            setEnable(isNew)
            setText(binding.root.context.string(textResId))
            clickWithDebounce {
                // The order id is captured when the row is bound and passed to onItemClicked on
                // each debounced click.
                onItemClicked(viewData.order.id)
            }
        }
    }


    private fun setActivityPerformance(points: Int) = binding.topWrapper.positiveActivity.run {
        // Zero hides the label, and 5 shows as "+5".
        visibility = if (points != 0) View.VISIBLE else View.GONE
        text = "+$points"
    }

    private fun setOrderOptions(orderTypeText: String?, options: ArrayList<Option>?) {
        binding.topWrapper.orderType.text = orderTypeText

        binding.optionsWrapper.run {
            // An empty list hides the wrapper but still runs the branch below with no icons,
            // because 0 is not more than 6.
            visibility = if (!options.isNullOrEmpty()) View.VISIBLE else View.GONE

            if (options != null) {
                // Up to six options show every icon; with 9 options only two icons are shown and
                // the label reads "+7".
                if (options.size <= 6) {
                    binding.options.loadIconList(options.map { it.lightIcon })
                    binding.moreOptions.visibility = View.GONE
                } else {
                    binding.options.loadIconList(options.take(2).map { it.lightIcon })
                    val suffix = "+${options.size - 2}"
                    binding.moreOptions.visibility = View.VISIBLE
                    binding.moreOptions.text = suffix
                }
            }
        }
    }

    private fun setNotes(notes: String?) = binding.run {
        this.notes.visibility =
            if (notes.isNullOrBlank()) View.GONE else View.VISIBLE

        // A null comment leaves the old text in place, but the view is already hidden; a blank
        // comment sets its text and stays hidden.
        notes?.let {
            this.notes.text = notes
        }
    }

    private fun setClientDetails(client: ClientUser?) =
        binding.clientWrapper.run {

            // When client is null nothing inside clientWrapper is changed.
            if (client != null) {
                clientPicture.load(
                    client.profilePicture,
                    R.drawable.ic_add_photo,
                    true
                )
                val clientNameText = "${client.firstName} ${client.lastName}"
                clientName.text = clientNameText
                clientPhone.clickWithDebounce {
                    root.context.dialNumber(client.phone)
                }

                if (client.rating != null) {
                    // A rating string that does not parse leaves clientRating untouched, "4.5"
                    // shows as "4.50" with the device locale's decimal separator, and "0" hides
                    // the view.
                    val rate = client.rating.toFloatOrNull()
                    rate?.let {
                        clientRating.visibility = if (rate == 0f) View.GONE else View.VISIBLE
                        val text = String.format(Locale.getDefault(), "%.2f", rate)
                        clientRating.text = text
                    }
                } else {
                    clientRating.visibility = View.GONE
                }
            }
        }

    // Written with apply, so it returns the topWrapper binding; setData ignores that value.
    private fun setEstimateAndPayment(order: Order): ViewOrderDetailsTopBinding = binding.topWrapper.apply {

        if (order.estimate != null) {
            estimatePrice.text =
                binding.root.context.getString(
                    R.string.order_management_common_estimated_price_format,
                    order.estimate,
                    order.currency.shortName
                )
        } else {
            // Cleared so a recycled row does not keep the previous order's price.
            estimatePrice.text = ""
        }
        surchargeIcon.visibility = if (order.surcharge) View.VISIBLE else View.GONE
    }

    private fun setAddresses(order: Order, routes: List<RoutePoint>) {
        // first() and last() throw on an empty list, so routePoints must hold at least one point;
        // with exactly one point, pickup and dropoff are the same point and showDestination(false)
        // hides the dropoff views.
        val pickupAddress = routes.first().addressPair()
        val dropoffAddress = routes.last().addressPair()

        binding.run {
            pickupAddressText.text = root.context.run {
                buildString {
                    // Uses the first component, or the unknown-address string when that is null; a
                    // non-null second component follows after ", ".
                    append(pickupAddress?.first ?: getString(R.string.core_common_error_unknown_address))
                    pickupAddress?.second?.let { address ->
                        append(", ")
                        append(address)
                    }
                }
            }
            // The distance in parentheses is added after the pickup time only when pickupDistance
            // is present; otherwise the time alone is shown.
            if (order.pickupDistance != null) {
                pickupTimeAndDistance.text = buildString {
                    dateFormatter.getHoursAndMinutesFormatted(order.pickupTime) { time -> append(time) }
                    order.pickupDistance?.toFloat()?.toDistance { distance, unit ->
                        append(" ($distance ${binding.root.context.string(unit.stringRes)})")
                    }
                }
            } else {
                pickupTimeAndDistance.text =
                    StringBuilder().apply {
                        dateFormatter.getHoursAndMinutesFormatted(order.pickupTime) { time -> append(time) }
                    }.toString()
            }

            // More than one route point is needed for the dropoff views to be visible.
            showDestination(routes.size > 1)

            dropoffAddressText.text = root.context.run {
                buildString {
                    append(dropoffAddress?.first ?: getString(R.string.core_common_error_unknown_address))
                    dropoffAddress?.second?.let { address ->
                        append(", ")
                        append(address)
                    }
                }
            }
            dropoffTimeAndDistance.text = StringBuilder().apply {
                dateFormatter.getHoursAndMinutesFormatted(order.routeTime) { time -> append(time) }
                // routeDistance is passed without a null check, so the dropoff line always tries
                // to add a distance.
                order.routeDistance.toDistance { distance, unit ->
                    append(" ($distance ${binding.root.context.string(unit.stringRes)})")
                }
            }.toString()

            stopsCount.run {
                // The first and last points are pickup and dropoff, so 4 route points show a count
                // of 2 stops, and the label is visible only above 2 points.
                visibility = if (routes.size > 2) View.VISIBLE else View.GONE
                text = root.context.quantityStops(routes.count() - 2)
            }
        }


    }

    private fun showDestination(shouldShow: Boolean) = this.binding.run {
        dropoffAddressText.visibility = if (shouldShow) View.VISIBLE else View.GONE
        dropoffTimeAndDistance.visibility = if (shouldShow) View.VISIBLE else View.GONE
        dropoffIcon.visibility = if (shouldShow) View.VISIBLE else View.GONE
        addressSplitter.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun startProgressAnimation(status: OrderViewStatus, time: Long = 0) {
        // Cancelling first keeps a restart from leaving two animations driving the same bar.
        stopProgressAnimation()

        binding.timerProgressBar.run {
            progressTintMode = PorterDuff.Mode.SRC_IN

            progressTintList = context.colorStateList(
                when (status) {
                    CLAIMED, CLAIMED_SUCCESS, NEW -> R.color.accent
                    REVOKED, CLAIMED_DENIED, TIMED_OUT -> R.color.error
                }
            )

            ProgressBarAnimation(this, time.toInt(), {
                // Once the animation finishes it clears the field, so a later stop has nothing
                // left to cancel.
                progressBarAnimation = null
            }).also {
                progressBarAnimation = it
                it.start()
            }
        }
    }

    private fun stopProgressAnimation() {
        progressBarAnimation?.cancel()
        progressBarAnimation = null
    }

    fun setData(orderViewModel: OrderViewModel) {
        // Registers this holder so later timer and timeout events from the model reach it.
        orderViewModel.addListener(this@OrderViewHolder)

        orderViewModel.order.let { order ->
            setAddresses(order, order.routePoints)
            setEstimateAndPayment(order)
            setNotes(order.comment)
            setClientDetails(order.client)
            setOrderOptions(order.carClass.name, order.options)
            setAcceptButton(orderViewModel)
            setCloseOptions()

            // The flag is set to false before the animation starts, so binding the same model
            // again, for example when the row scrolls back into view, does not restart the bar
            // from full.
            if (orderViewModel.startAnimation){
                orderViewModel.startAnimation = false
                startProgressAnimation(orderViewModel.status,order.ttl)
            }
            // A missing performance counts as 0, which hides the label.
            setActivityPerformance(order.performance?.positive ?: 0)

        }

    }

    fun hideAcceptButton() {
        // setData never makes the button visible again, so once hidden it stays hidden on this
        // holder.
        binding.accept.visibility = View.GONE
    }
}
