/*
 * Runs the driver's bottom sheet for one active order: it shows the order's status, current route
 * point, client, timers, cost and options, and turns a slide gesture into the presenter call for
 * the next step. The presenter is bound and asked for the order in onResume, unbound in onPause,
 * and pushes data back through the OrderContract.View methods here. setOrderDetails picks the
 * layout and slide action from the order status, and setCurrentRoutePoint replaces that action for
 * route point steps, optionally behind a confirmation dialog. Sending an action disables the slide
 * button; new order details or an error enable it again.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.order

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.math.BigDecimal
import java.util.Locale
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.color
import tech.quabelia.core.app.components.extension.dialNumber
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.app.components.extension.loadIconList
import tech.quabelia.core.app.components.extension.put
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.util.AlertUtils
import tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetFragment
import tech.quabelia.core.app.modules.driver.ordermanagement.orderDetails.OrderDetailsWrapper
import tech.quabelia.core.databinding.FragmentOrderBinding
import tech.quabelia.core.databinding.FragmentOrderTopContentBinding
import tech.quabelia.core.eventBus.BottomSheetEvent
import tech.quabelia.core.network.connectionMonitor.ConnectionStatus
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.app.Option
import tech.quabelia.core.network.entity.ws.client.ClientUser
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.network.entity.ws.client.OrderStatus
import tech.quabelia.core.network.entity.ws.client.RoutePointAction
import tech.quabelia.core.network.eventBus.post
import androidx.appcompat.app.AlertDialog

class OrderFragment :
    BaseBottomSheetFragment<OrderContract.View, OrderContract.Presenter>(),
    OrderContract.View {

    // Binding is cached until the view lifecycle is destroyed
    private val binding: FragmentOrderBinding by object : Lazy<FragmentOrderBinding> {
        // Holds the binding for the current view only; it is null before first access and after
        // the view lifecycle reports ON_DESTROY.
        private var cached: FragmentOrderBinding? = null
        // A single observer instance is reused, so it is added again to each new view lifecycle
        // once the old binding has been dropped.
        private val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                cached = null
            }
        }

        override val value: FragmentOrderBinding
            get() {
                // Binds lazily on first access after each destroy, so touching binding before a
                // view exists fails in requireView.
                var current = cached
                if (current == null) {
                    current = FragmentOrderBinding.bind(requireView())
                    viewLifecycleOwner.lifecycle.addObserver(observer)
                    cached = current
                }
                return current
            }

        override fun isInitialized(): Boolean = cached != null
    }
    override val presenter: OrderPresenter = OrderPresenter()
    override val layout: Int = R.layout.fragment_order
    private var orderDetailsWrapper: OrderDetailsWrapper? = null
    private var orderConfirmAlert: AlertDialog? = null
    private var shouldShowAlert = false

    /**
     * -1 marks an order id that was never supplied; it is the default both here and when the
     * argument is missing.
     */
    var orderId: Long = -1L

    /**
     * Clears the slide button's spinner and dismisses any open confirmation dialog so the driver
     * is not left confirming while offline.
     */
    private fun onConnectionLost() {
        binding.slideButton.loading = false
        orderConfirmAlert?.let(AlertDialog::closeAlert)
    }

    private fun disableButtons() {
        binding.slideButton.isEnabled = false
    }

    private fun enableButtons() {
        binding.slideButton.isEnabled = true
    }

    override fun enableSlideButton(isNearPoint: Boolean) {
        binding.slideButton.isEnabled = true
        // The confirmation alert in setCurrentRoutePoint is shown only when this was last called
        // with isNearPoint false.
        shouldShowAlert = !isNearPoint
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read before super.onViewCreated so that anything the base class starts from there
        // already sees the real order id.
        orderId = arguments?.getLong(ORDER_ID_KEY, -1L) ?: -1L
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initUI() {
        with(binding) {
            topContent.expand.clickWithDebounce {
                BottomSheetEvent.Expand.INSTANCE.post()
            }

            client.cancelButton.clickWithDebounce {
                presenter.showCancelOrderPopup()
            }
        }
    }

    override fun setCurrentRoutePoint(
        fullAddress: String?,
        shortAddress: String?,
        routePointId: Long,
        routePointIndex: Int,
        routePointAction: RoutePointAction
    ) {
        setTextToShow(fullAddress, shortAddress)
        binding.slideButton.apply {
            // Replaces any slide handler set by setOrderDetails, so route point steps take over
            // the button until the next status layout is applied.
            onSlideEnded = {
                Runnable {
                    // The Runnable holds the step to perform; text here is the slide button's
                    // label, set to the step's string with the route point index, e.g. index 2
                    // filled into the start format.
                    when (routePointAction) {
                        RoutePointAction.START -> {
                            text = getString(R.string.order_management_order_point_start, routePointIndex)
                            presenter.markPoint(orderId, routePointId, routePointAction)
                        }
                        RoutePointAction.END -> {
                            text = getString(R.string.order_management_order_point_end, routePointIndex)
                            presenter.markPoint(orderId, routePointId, routePointAction)
                        }
                        RoutePointAction.FINISH -> {
                            text = string(R.string.order_management_order_point_finish)
                            presenter.sendClientAtDestination(orderId)
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }.run {
                    // Inside this run block, run() calls Runnable.run on the receiver, so the step
                    // runs either from the dialog's positive button or straight away.
                    if (shouldShowAlert) {
                        orderConfirmAlert = AlertUtils.showAlert(
                            requireContext(),
                            string(R.string.order_management_order_confirm_subtitle),
                            string(R.string.order_management_order_confirm_title),
                            string(R.string.order_management_order_confirm_positive),
                            string(R.string.core_common_cancel),
                            {
                                // Buttons are disabled before the step is sent so a second slide
                                // cannot send it twice while the request is pending.
                                disableButtons()
                                run()
                            },
                            {
                                // Cancel only stops the button's loading state; no step is sent,
                                // and the driver can slide again.
                                loading = false
                            },
                            cancelable = false,
                        )
                    } else {
                        disableButtons()
                        run()
                    }
                }
            }
        }
    }

    /**
     * Hides the notes row for a null or blank comment and returns the receiver so calls can be
     * chained.
     */
    private fun FragmentOrderTopContentBinding.setComment(comment: String?): FragmentOrderTopContentBinding {
        if (comment.isNullOrBlank()) {
            notes.isVisible = false
        } else {
            notes.isVisible = true
            notes.text = comment
        }
        return this
    }

    override fun setOrderDetails(order: Order) {
        binding.apply {
            slideButton.loading = false

            // A new wrapper is built for every update, replacing the previous one and its cancel
            // click handler.
            orderDetailsWrapper = OrderDetailsWrapper(orderExpanded.root, order)
            orderDetailsWrapper?.cancelButton?.clickWithDebounce {
                presenter.showCancelOrderPopup()
            }
            // Re-enables the slide button that an earlier slide action disabled, since a fresh
            // order state means the last action went through.
            enableButtons()
            when (order.status.id) {
                // Going to Pickup
                OrderStatus.DRIVER_ON_ROAD -> {
                    topContent.expand.isVisible = false
                    topContent.pickupTimer.isVisible = true
                    topContent.timer.isVisible = false
                    topContent.timerText.isVisible = false
                    topContent.estimate.isVisible = true
                    topContent.setComment(order.comment)
                    estimateLayout.isVisible = false
                    slideButton.text = string(R.string.order_management_order_arrived)
                    // Sliding here reports arrival at pickup; the button is disabled until the
                    // next status update or an error re-enables it.
                    slideButton.onSlideEnded = {
                        disableButtons()
                        presenter.sendDriverArrived(orderId)
                    }
                    orderDetailsWrapper?.showInTripDetails(false)
                    // The estimated price is shown only when the order has an estimate; otherwise
                    // the wrapper keeps whatever it shows by default.
                    order.estimate?.let {
                        orderDetailsWrapper?.setEstimatedPrice(
                            getString(
                                R.string.order_management_common_estimated_price_format,
                                order.estimate,
                                order.currency.shortName,
                            ),
                        )
                    }
                }
                // Waiting In Pickup
                OrderStatus.DRIVER_ON_SPOT -> {
                    estimateLayout.isVisible = false
                    slideButton.text = string(R.string.order_management_order_picked)
                    slideButton.onSlideEnded = {
                        disableButtons()
                        presenter.sendClientPicked(orderId)
                    }
                    topContent.expand.isVisible = true
                    topContent.pickupTimer.isVisible = false
                    topContent.timer.isVisible = true
                    topContent.timerText.isVisible = true
                    topContent.estimate.isVisible = false
                    topContent.setComment(order.comment)
                    // Expects at least one route point; first() throws on an empty list. The first
                    // point's address pair fills the top text, with a fallback string when the
                    // first part is null.
                    val addressToShow = order.routePoints.first().addressPair()
                    topContent.topText.text = addressToShow.first ?: string(R.string.core_common_error_unknown_address)
                    if (addressToShow.second != null) {
                        topContent.topTextSecondLine.text = addressToShow.second
                        topContent.topTextSecondLine.isVisible = true
                    } else {
                        topContent.topTextSecondLine.isVisible = false
                    }
                    topContent.title.setText(string(R.string.order_management_order_waiting_at_pickup))
                    orderDetailsWrapper?.showInTripDetails(false)
                    order.estimate?.let {
                        orderDetailsWrapper?.setEstimatedPrice(
                            getString(
                                R.string.order_management_common_estimated_price_format,
                                order.estimate,
                                order.currency.shortName,
                            ),
                        )
                    }
                }
                // In Progress
                OrderStatus.GOING_TO_DESTINATION -> {
                    // In this state the client card and notes are hidden, and the top address is
                    // left to setCurrentRoutePoint or setTextToShow rather than set here.
                    client.clientDetails.isVisible = false
                    estimateLayout.isVisible = true
                    slideButton.text = string(R.string.order_management_order_arrived)
                    slideButton.onSlideEnded = {
                        disableButtons()
                        presenter.sendClientAtDestination(orderId)
                    }
                    topContent.expand.isVisible = true
                    topContent.pickupTimer.isVisible = false
                    topContent.timer.isVisible = false
                    topContent.timerText.isVisible = false
                    topContent.estimate.setBackground(R.drawable.bg_rounded_corners_on_background_faded)
                    topContent.estimate.isVisible = true
                    topContent.title.setText(string(R.string.order_management_order_driving_to_destination))
                    topContent.notes.isVisible = false
                }
                else -> {
                    // Do nothing
                }
            }

            // Runs after the status branch for every status, including ones the when ignores, so
            // cancel buttons always follow the latest status and canCancel flag.
            orderDetailsWrapper?.setButtons(order.status.id, order.canCancel)
            // Measured last, after all visibility changes above, so the height reflects the final
            // layout.
            calculateViewHeight(orderContent)
        }
    }

    override fun setClientInfo(clientUser: ClientUser?) {
        binding.client.apply {
            // A null client leaves the card exactly as it was.
            clientUser?.let {
                profileImage.load(clientUser.profilePicture, R.drawable.ic_user_profile, true)
                clientName.text = clientUser.firstName
                // The rating arrives as text; a value that does not parse leaves the rating view
                // untouched, and 0 hides it. For example "4.5" becomes "4.50", or "4,50" under a
                // locale with a decimal comma.
                clientUser.rating?.toFloatOrNull()?.let { rating ->
                    this.rating.isVisible = rating != 0f
                    this.rating.text = String.format(Locale.getDefault(), "%.2f", rating)
                }
                call.clickWithDebounce {
                    dialNumber(clientUser.phone)
                }
            }
        }
    }

    /**
     * While the pickup wait timer runs, the cancel button stays hidden and the timer uses the
     * neutral colour.
     */
    override fun setTimer(text: String, progress: Int) {
        binding.topContent.apply {
            timer.progress = progress
            timerText.text = text
            timer.setTotalColorRes(R.color.onSurfaceMedium)
            timerText.setTextColor(requireContext().color(R.color.onSurfaceMedium))
            binding.client.cancelButton.isVisible = false
        }
    }

    /**
     * When the wait runs out, the timer turns to the error colour and the cancel button appears,
     * letting the driver cancel.
     */
    override fun setTimerFinished() {
        binding.topContent.apply {
            timer.setTotalColorRes(R.color.error)
            timerText.setTextColor(requireContext().color(R.color.error))
            topText.setText(string(R.string.order_management_order_timer_description))
            binding.client.cancelButton.isVisible = true
        }
    }

    override fun setTitle(title: Int) {
        binding.topContent.title.setText(title)
    }

    override fun hideAddress() {
        binding.topContent.apply {
            topText.isVisible = false
            timeEstimateView.isVisible = false
        }
    }

    override fun setTextToShow(fullAddress: String?, shortAddress: String?) {
        binding.topContent.apply {
            topText.text = fullAddress ?: string(R.string.core_common_error_unknown_address)
            shortAddress?.let {
                topTextSecondLine.text = shortAddress
                topTextSecondLine.isVisible = true
            } ?: kotlin.run {
                topTextSecondLine.isVisible = false
            }
        }
    }

    /**
     * alpha is the expansion fraction: 0 shows only the compact content, 1 only the expanded
     * details. At 0.25 the compact view is at 0.75 and the details at 0.25, and both stay visible.
     */
    override fun setViewAlpha(alpha: Float) {
        binding.apply {
            orderContent.alpha = 1f - alpha
            orderExpanded.viewOrderDetails.alpha = alpha
            // The side that is fully faded is hidden, so it takes no touch.
            orderContent.isInvisible = alpha == 1f
            orderExpanded.viewOrderDetails.isInvisible = alpha == 0f
            // The click handler is set again on each call so its direction follows the latest
            // alpha: fully expanded posts Collapse, anything less posts Expand.
            topContent.expand.clickWithDebounce {
                (if (alpha == 1f) BottomSheetEvent.Collapse.INSTANCE else BottomSheetEvent.Expand.INSTANCE).post()
            }
        }
    }

    /**
     * Switches the wrapper to in-trip details and writes the same formatted time and price both to
     * the compact row and to the wrapper.
     */
    override fun setCostView(price: BigDecimal, minutes: Int, distance: Float, currency: Currency) {
        orderDetailsWrapper?.showInTripDetails(true)
        binding.timeText.text = getString(R.string.order_management_order_time_format, minutes)
        binding.priceText.text = getString(R.string.order_management_common_price_format, price, currency.shortName)
        orderDetailsWrapper?.updateInTripDetails(
            getString(R.string.order_management_order_time_format, minutes),
            distance,
            getString(R.string.order_management_common_price_format, price, currency.shortName),
        )
    }

    override fun setEstimateView(distance: Float) {
        binding.topContent.estimate.setDistance(distance)
        // The wrapper may be null before the first setOrderDetails call, in which case only the
        // top estimate view is updated.
        orderDetailsWrapper?.updateDistance(distance)
    }

    override fun setSupportButton() {
        orderDetailsWrapper?.setSupportButton()
    }

    override fun showOrderOptions(orderOptions: ArrayList<Option>?) {
        // A null list leaves the icons and counter as they were, while an empty list clears the
        // icons and hides the counter.
        if (orderOptions == null) return

        // Up to three options show every icon. With more, two icons are shown plus a counter for
        // the rest; 5 options give two icons and "+3".
        if (orderOptions.size <= 3) {
            binding.optionsLayout.loadIconList(orderOptions.map { it.lightIcon })
            binding.moreOptions.isVisible = false
        } else {
            binding.optionsLayout.loadIconList(orderOptions.take(2).map { it.lightIcon })
            val moreText = "+${orderOptions.size - 2}"
            binding.moreOptions.isVisible = true
            binding.moreOptions.text = moreText
        }
    }

    override fun updatePickupTimer(timerValue: Int, isDelayed: Boolean) {
        binding.topContent.pickupTimer.apply {
            // Shows the pickup time with the same format as the trip time and uses the error
            // colour once the driver is late.
            this.text = getString(R.string.order_management_order_time_format, timerValue)
            val textColor = if (isDelayed) R.color.error else R.color.onPrimary
            setTextColor(color(textColor))
        }
    }

    override fun connectionStatusChanged(status: ConnectionStatus) {
        // The slide button always gets the new status; only the loss states also trigger cleanup.
        binding.slideButton.connectionStatus = status
        when (status) {
            ConnectionStatus.LOOSING,
            ConnectionStatus.LOST,
            ConnectionStatus.UNAVAILABLE,
            -> {
                // Cleanup is posted to the UI thread through the activity; if the fragment has no
                // activity it is skipped.
                activity?.runOnUiThread(::onConnectionLost)
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Stops loading and re-enables the slide button first, so a failed action can be retried, then
     * passes the error to the base class.
     */
    override fun showErrorWithCode(error: String, code: Int) {
        binding.slideButton.loading = false
        enableButtons()
        super.showErrorWithCode(error, code)
    }

    override fun onResume() {
        super.onResume()
        // The view is bound before the order is requested, so the presenter has a view to send the
        // result to.
        presenter.bindView(this)
        presenter.getOrder(orderId)
    }

    override fun onPause() {
        // Unbinding before super.onPause stops presenter updates from reaching a paused fragment.
        presenter.unbindView()
        super.onPause()
    }

    override fun onDestroyView() {
        // The dialog is closed before the view goes away so it does not outlive the binding it
        // works with.
        orderConfirmAlert?.let(AlertDialog::closeAlert)
        super.onDestroyView()
    }

    companion object {
        private const val ORDER_ID_KEY = "orderId"
        /**
         * Stores the id under the key that onViewCreated reads back.
         */
        fun newInstance(orderId: Long) = OrderFragment().apply {
            arguments = Bundle().put(ORDER_ID_KEY, orderId)
        }
    }
}
