/*
 * Fills an order-details layout from an Order when the wrapper is built, then lets the owning
 * screen adjust buttons, price and trip progress later. Construction injects the routing service
 * first and then fills the car class, the route addresses, the client, the options, the notes and
 * the performance. Each route point becomes one address row. Rows after the first that are not
 * passed ask the routing service for the leg distance from the previous point and receive it in a
 * callback. The public methods later update views in the same binding.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.orderDetails

import android.view.View
import java.util.Locale
import javax.inject.Inject
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.dialNumber
import tech.quabelia.core.app.components.extension.gone
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.extension.toDistance
import tech.quabelia.core.app.components.extension.visible
import tech.quabelia.core.app.components.helpers.FreshchatHelper
import tech.quabelia.core.app.modules.driver.ordermanagement.entities.AddressType
import tech.quabelia.core.app.modules.driver.ordermanagement.views.OrderDetailsAddressView
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.ViewOrderDetailsBinding
import tech.quabelia.core.eventBus.BottomSheetEvent
import tech.quabelia.core.network.entity.app.Option
import tech.quabelia.core.network.entity.ws.client.CarClass
import tech.quabelia.core.network.entity.ws.client.ClientUser
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.network.entity.ws.client.OrderStatus
import tech.quabelia.core.network.entity.ws.client.Performance
import tech.quabelia.core.network.entity.ws.client.RoutePoint
import tech.quabelia.core.network.eventBus.post
import tech.quabelia.core.network.routingService.RoutingServiceManager

class OrderDetailsWrapper(private val view: View, order: Order) {

    @Inject
    lateinit var routingService: RoutingServiceManager

    /**
     * Property initializers and init blocks run in declaration order, so binding and cancelButton
     * exist before either init block uses them.
     */
    val binding = ViewOrderDetailsBinding.bind(view)

    val cancelButton = binding.orderDetailsCancel

    /**
     * Injection stays in the first init block so routingService is assigned before the second
     * block reaches getDistance through createAddresses.
     */
    init {
        DependencyInjection.coreComponent.inject(this)
    }

    init {
        binding.rideDetailsTitle.clickWithDebounce { post(BottomSheetEvent.Collapse.INSTANCE) }
        setOrderCarClassAndPayment(order.carClass, order.surcharge)
        createAddresses(order.routePoints)
        setUserProfile(order.client)
        setOrderOptions(order.options)
        setOrderNotes(order.comment)
        setOrderActivity(order.performance)
    }

    /**
     * Rows are rebuilt from scratch. Index 0 is PICKUP, the last index is DROPOFF and any other is
     * STOP. For three points this gives PICKUP, STOP (leg 0→1) and DROPOFF (leg 1→2). A single
     * point matches index 0 first, so addresses[index - 1] is never read at -1.
     */
    private fun createAddresses(addresses: List<RoutePoint>) {
        binding.orderDetailsAddresses.run {
            removeAllViews()
            addresses.forEachIndexed { index, address ->
                val addressView = OrderDetailsAddressView(view.context).apply {
                    // disabled must be set before type is chosen, because getDistance reads it
                    // inside the when.
                    disabled = address.isPassed
                    val driverAddress = address.addressPair()
                    // The first part of the pair is the driver-facing line; when it is null, the
                    // unknown-address string is shown instead.
                    val (addressForDriver, _) = driverAddress
                    this.address =
                        addressForDriver ?: context.getString(R.string.core_common_error_unknown_address)
                    addressSecondLine = driverAddress.second
                    type = when {
                        index == 0 -> AddressType.PICKUP
                        index == addresses.size - 1 -> {
                            getDistance(this, address, addresses[index - 1])
                            AddressType.DROPOFF
                        }
                        else -> {
                            getDistance(this, address, addresses[index - 1])
                            AddressType.STOP
                        }
                    }
                }
                addView(addressView)
            }
        }
    }

    private fun getDistance(
        addressView: OrderDetailsAddressView,
        address: RoutePoint,
        previousAddress: RoutePoint
    ) {
        // Passed points get 0 without a routing request. Other points get the distance from the
        // previous point, not from the driver, once the route callback runs.
        if (!addressView.disabled) {
            val queryRoutePoints = arrayOf(
                previousAddress.toQueryRoutePoint(),
                address.toQueryRoutePoint()
            ).toList()

            routingService.getRoute(queryRoutePoints) { route ->
                addressView.distance = route.distanceInMeters
            }
        } else addressView.distance = 0f
    }


    private fun setOrderActivity(activity: Performance?) = binding.topWrapper.apply {
        // Without performance data the badge is hidden. A positive value of 5 shows as "+5".
        positiveActivity.visible = activity != null
        activity?.let {
            positiveActivity.text = "+${it.positive}"
        }
    }

    private fun setOrderCarClassAndPayment(classType: CarClass, surcharge: Boolean) =
        binding.topWrapper.apply {
            orderType.text = classType.name
            surchargeIcon.visible = surcharge
        }


    private fun setOrderNotes(notes: String?) = binding.orderDetailsNotes.apply {
        // A blank note is still assigned as text but stays hidden.
        visible = !notes.isNullOrBlank()
        notes?.let { text = it }
    }


    private fun setOrderOptions(options: ArrayList<Option>?) = binding.orderDetailsWishes.apply {
        // An empty list still gets an adapter; only visibility depends on emptiness.
        visible = !options.isNullOrEmpty()
        options?.let { list ->
            adapter = OrderDetailsAdapter(list)
        }
    }

    private fun setUserProfile(clientInfo: ClientUser?) = binding.clientWrapper.apply {

        // With no client, the client views keep whatever they already showed.
        clientInfo?.let {
            clientPicture.load(it.profilePicture, R.drawable.ic_add_photo, true)
            val name = "${it.firstName} ${it.lastName}"
            clientName.text = name
            clientPhone.clickWithDebounce {
                root.context.dialNumber(it.phone)
            }

            // A rating that is missing or does not parse leaves clientRating untouched. A rating
            // of 0 hides it, and 4.5 shows as "4.50" with the default locale's decimal separator.
            it.rating?.toFloatOrNull()?.let { rating ->
                clientRating.visible = rating != 0f
                clientRating.text = String.format(Locale.getDefault(), "%.2f", rating)
            }

            clientPhone.isEnabled = true
            clientPhone.clickWithDebounce {
                // This handler skips dialing when the client has no phone.
                if (it.phone != null) view.context.dialNumber(it.phone)
            }
        }
    }

    fun setButtons(orderStatus: OrderStatus, cancelButtonVisible: Boolean) = binding.apply {

        cancelButton.visible = cancelButtonVisible

        // The phone is only ever hidden here; other statuses do not show it again.
        if (orderStatus == OrderStatus.GOING_TO_DESTINATION) {
            clientWrapper.clientPhone.gone()
        }
    }

    fun setEstimatedPrice(price: String) = binding.topWrapper.estimatePrice.apply {
        this.text = price
    }

    fun setSupportButton() = binding.apply {
        orderCallSupport.apply {
            visible = true
            clickWithDebounce {
                FreshchatHelper.showChat(context)
            }
        }
    }

    fun showInTripDetails(show: Boolean) = binding.topWrapper.apply {
        estimateTimeDistance.visible = show
    }

    fun updateInTripDetails(
        time: String,
        distanceAway: Float,
        price: String
    ) = binding.topWrapper.apply {
        estimatePrice.text = price
        // toDistance supplies a value and a unit whose string resource is resolved here, producing
        // text in the form "(time value unit)".
        distanceAway.toDistance { value, unit ->
            val units = view.string(unit.stringRes)
            estimateTimeDistance.text = "($time $value $units)"
        }
    }

    /**
     * Only the first row that is not disabled receives the distance, which is the next unpassed
     * point and can be the pickup row. The loop then returns, and non-address children are
     * skipped.
     */
    fun updateDistance(distanceInMeters: Float) {
        val container = binding.orderDetailsAddresses
        for (i in 0 until container.childCount) {
            val view = container.getChildAt(i)
            if (view is OrderDetailsAddressView) {
                if (!view.disabled) {
                    view.distance = distanceInMeters
                    return
                }
            }
        }
    }
}
