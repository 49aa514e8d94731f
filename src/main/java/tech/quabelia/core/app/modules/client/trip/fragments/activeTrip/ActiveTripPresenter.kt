/*
 * Drives the active-trip bottom sheet: it reads the current order from tripManager, pushes its
 * car, driver, route, price, payment and status into the view, and updates the view again as bus
 * events arrive. User actions and status changes go out as ClientAppEvent or TripCommand posts, so
 * the presenter never changes the order itself. The one piece of state it owns is countDownTimer,
 * the pickup countdown, which each status update replaces. bindView registers the presenter for
 * location updates and unbindView removes it and stops the timer, so the two calls must come in
 * pairs.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.activeTrip

import android.location.Location
import android.os.CountDownTimer

import com.google.android.gms.common.api.ResolvableApiException

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import tech.quabelia.core.R
import tech.quabelia.core.app.components.events.ClientAppEvent
import tech.quabelia.core.app.components.events.TripCommand
import tech.quabelia.core.app.components.events.TripEvent
import tech.quabelia.core.app.components.extension.pricingFormat
import tech.quabelia.core.app.components.reporting.ReportingHelper
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.app.modules.client.trip.fragments.base.BottomSheetPresenter
import tech.quabelia.core.app.modules.client.trip.managers.TripManager
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.eventBus.CostEvent
import tech.quabelia.core.managers.location.LocationListener
import tech.quabelia.core.managers.location.LocationManager
import tech.quabelia.core.managers.user.UserManager
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.network.entity.ws.client.OrderStatus
import tech.quabelia.core.network.entity.ws.client.PaymentUpdateData
import tech.quabelia.core.network.entity.ws.client.wsEvents.tripUpdate.RouteUpdateData
import tech.quabelia.core.network.eventBus.Event
import tech.quabelia.core.network.eventBus.post

import tech.quabelia.core.app.modules.client.trip.managers.PaymentInfo

/**
 * Acts both as the presenter for ActiveTripContract.View and as a LocationListener that
 * locationManager calls back while the view is bound.
 */
class ActiveTripPresenter : BottomSheetPresenter<ActiveTripContract.View>(), ActiveTripContract.Presenter, LocationListener {

    @Inject
    lateinit var tripManager: TripManager

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var locationManager: LocationManager

    @Inject lateinit var dateFormatter: DateFormatter
    @Inject lateinit var reportingHelper: ReportingHelper

    /**
     * Holds at most one running pickup countdown; updateArrivalTime cancels it before starting
     * another, and unbindView cancels and clears it.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        // Injection runs at construction, so every lateinit field is set before any other method
        // can read it.
        DependencyInjection.coreComponent.inject(this)
    }

    /**
     * Events not matched here are ignored. A cost update passes isEstimation = false, so the live
     * price is shown without the "~" prefix used for the initial estimate.
     */
    override val onEventReceived: ((Event) -> Unit) = { event ->
        when (event) {
            is CostEvent.Updated -> showCostEstimate(false, event.cost.data.calculatedPrice, event.cost.data.discountedCalculatedPrice)
            is ClientAppEvent.Error -> view?.resetButtons()
            is ClientAppEvent.TripStateChanged -> setViewInfo(event.response)
            is ClientAppEvent.OrderState -> setViewInfo(event.message)
            is ClientAppEvent.LocationRequestSuccessful -> setClientLocationTracking(event.enabled)
            is ClientAppEvent.TrackingLocationError -> {
                // Puts the toggle back to the order's own isUserFollowed value; nothing happens
                // when there is no current order.
                tripManager.currentOrder?.let { view?.forceLocationToggle(it.isUserFollowed) }
            }
            is ClientAppEvent.LocationNotAvailable -> {
                // Turns the toggle off and also posts a command so that tracking on the trip
                // stops.
                view?.forceLocationToggle(false)
                setClientLocationTracking(false)
            }
            is ClientAppEvent.OrderPaymentError -> view?.showPaymentErrorDialog()
            is TripEvent.RoutePointsUpdated -> {
                // Sends the edited points held in tripManager.temporaryRoutePoints for the current
                // order; with no order nothing is posted.
                tripManager.currentOrder?.let { order ->
                    val routeUpdateData = RouteUpdateData(order.id, tripManager.temporaryRoutePoints)
                    post(TripCommand.UpdateRoute(routeUpdateData))
                }
            }
        }
    }

    override fun bindView(view: ActiveTripContract.View) {
        super.bindView(view)
        // Paired with removeLocationListener in unbindView so the manager does not keep calling an
        // unbound presenter.
        locationManager.addLocationListener(this)
        reportingHelper.reportActiveTripShown()
    }

    override fun setupViews() {
        tripManager.currentOrder?.let { order ->
            view?.apply {
                val car = order.car
                showLicensePlate(car.registrationNumber)
                showCarInfo("${car.brand.name} ${car.model.name} - ${car.color.name}")
                showCarPhoto(car.photo)
                val driver = order.driver
                setPhoneNumber(driver.phone)
                showDriverPhoto(driver.profilePicture, driver.rating)
                showDriverName(driver.firstName)
                showTripPoints(order.routePoints)
                // The first price shown is the order's estimate, so it gets the "~" prefix.
                showCostEstimate(true, order.estimate, order.discountedEstimate)
                showSelectedPaymentOption(order.paymentType.name, order.paymentType.icon)
                showSelectedWishes(order.options)
                showPromoItem(order.promoCode, order.currency)

                // Starts the pickup countdown when the driver is already on the road.
                updateArrivalTime(order)

                // Passes animated = false so the first layout appears without a transition.
                setViewInfo(order, false)
            }
        }
        val user = userManager.user
        // With no signed-in user, location sharing is treated as off for both the availability
        // check and the toggle.
        if (user != null) {
            post(ClientAppEvent.CheckLocationAvailability(user.shareLiveLocation))
            view?.forceLocationToggle(user.shareLiveLocation)
        } else {
            post(ClientAppEvent.CheckLocationAvailability(false))
            view?.forceLocationToggle(false)
        }
    }

    override fun cancelTrip() {
        post(ClientAppEvent.CancelOrderRequested.INSTANCE)
    }

    override fun updatePaymentMethod(paymentInfo: PaymentInfo) {
        // With no current order, no payment command is sent.
        tripManager.currentOrder?.let { currentOrder ->
            val updateData = PaymentUpdateData(currentOrder.id, paymentInfo.paymentType, paymentInfo.businessAccount)
            post(TripCommand.UpdatePayment(updateData))
        }
    }

    override fun getPaymentInfo(): PaymentInfo? {
        return tripManager.currentOrder?.let {
            PaymentInfo(it.paymentType, it.businessAccount)
        }
    }

    override fun shareTrip() {
        view?.apply {
            // The uuid is null when there is no current order and is passed to the view as it is.
            val uuid = tripManager.currentOrder?.uuid
            sendShareTrip(uuid)
        }
    }

    override fun isLocationAvailable(enabled: Boolean) {
        super.isLocationAvailable(enabled)
    }

    override fun isMockEnabled() {
        super.isMockEnabled()
    }

    override fun onLocationUpdated(location: Location) {
        super.onLocationUpdated(location)
    }

    override fun setClientLocationTracking(enabled: Boolean) {
        tripManager.currentOrder?.let {
            post(TripCommand.LocationTracking(enabled, it.id))
        }
    }

    override fun unbindView() {
        locationManager.removeLocationListener(this)
        // Stops the timer so its ticks stop calling updateArrivalTime after the view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.unbindView()
    }

    override fun enableLocationAlert(e: ResolvableApiException) {
        super.enableLocationAlert(e)
    }

    private fun displayCancelButton(show: Boolean) {
        view?.setCancelGroupVisibility(show)
    }

    /**
     * True only for the statuses before pickup, when the driver is heading to the client.
     */
    private fun isDriverGoingToClient(orderStatus: OrderStatus): Boolean {
        return when (orderStatus) {
            OrderStatus.DRIVER_FOUND, OrderStatus.DRIVER_ON_ROAD, OrderStatus.DRIVER_ON_SPOT -> true
            else -> false
        }
    }

    private fun setTitle(order: Order) {
        view?.apply {
            // Any status not listed gives -1, and that value is handed to updateTitle unchanged.
            val titleResource = when(order.status.id) {
                OrderStatus.DRIVER_FOUND,
                OrderStatus.DRIVER_ON_ROAD -> R.string.trip_active_trip_driver_state_otw
                OrderStatus.DRIVER_ON_SPOT -> R.string.trip_active_trip_driver_state_arrived_pickup
                // Once the client is on board, the title depends on which route point is current.
                OrderStatus.GOING_TO_DESTINATION -> updatePickedClientTitle(order)
                OrderStatus.AT_DESTINATION -> R.string.trip_active_trip_driver_state_arrived_destination
                else -> -1
            }
            updateTitle(titleResource)
        }
    }

    /**
     * Runs for the initial setup and for every trip-state or order-state event, so each status
     * change refreshes the title, layout, countdown, route, cancel button, tracking and payment.
     */
    private fun setViewInfo(order: Order, animated: Boolean = true) {
        setTitle(order)
        setViewType(order.status.id, animated)
        updateArrivalTime(order)
        view?.showTripPoints(order.routePoints)
        displayCancelButton(order.canCancel)
        // Tracking is recalculated on each update, so a move to GOING_TO_DESTINATION posts
        // tracking off.
        setupLocationTracking(order)

        view?.apply {
            showTripPoints(order.routePoints)
            showSelectedPaymentOption(order.paymentType.name, order.paymentType.icon)
        }
    }

    private fun setViewType(orderStatus: OrderStatus, animated: Boolean) {
        view?.apply {
            val viewType = when (orderStatus) {
                OrderStatus.GOING_TO_DESTINATION,
                OrderStatus.AT_DESTINATION -> ActiveTripViewType.ACTIVE_TRIP
                else -> ActiveTripViewType.WAITING_FOR_DRIVER
            }
            setViewType(viewType, animated)
        }
    }

    private fun setupLocationTracking(order: Order) {
        val user = userManager.user
        // Example: isUserFollowed false, shareLiveLocation true, status DRIVER_ON_SPOT gives true;
        // the same flags with GOING_TO_DESTINATION give false.
        setClientLocationTracking((order.isUserFollowed || (user?.shareLiveLocation ?: false)) && isDriverGoingToClient(order.status.id))
    }

    private fun showCostEstimate(isEstimation: Boolean, price: BigDecimal?, discountedPrice: BigDecimal?) {
        // A null price leaves the displayed price unchanged.
        if (price != null) {
            val formatterPrice = price.pricingFormat()
            val priceString = "$formatterPrice ${tripManager.currentOrder?.currency?.shortName}"
            var discountedString = discountedPrice?.let {
                val formattedDiscount = it.pricingFormat()
                "$formattedDiscount ${tripManager.currentOrder?.currency?.shortName}"
            }
            // For an estimate, "~ " is added to both strings; a missing discount stays null, so
            // the view gets no discounted text.
            val finalPriceString = if (isEstimation) "~ $priceString" else priceString
            val finalDiscountedPriceString = if (isEstimation && discountedString != null) "~ $discountedString" else discountedString

            view?.showEstimatedPrice(finalPriceString, finalDiscountedPriceString)
        }
    }

    private fun updateArrivalTime(order: Order) {
        // Cancels the previous countdown before a new one can start, so two timers never update
        // the view at once.
        countDownTimer?.cancel()

        // Only DRIVER_ON_ROAD shows a countdown; every other status hides the arrival time.
        val about5min = order.status.id == OrderStatus.DRIVER_ON_ROAD
        view?.displayArrivalTime(about5min)

        if (about5min) {
            order.pickupTimeLeft?.let {
                // The remaining seconds become milliseconds; for example, 125 becomes 125000.
                val millis = TimeUnit.SECONDS.toMillis(it.toInt().toLong())

                // Ticks every 1000 ms until the pickup time runs out.
                countDownTimer = object: CountDownTimer(millis, 1000L) {
                    override fun onFinish() {
                        // When the countdown ends, the view shows 1 minute rather than 0.
                        view?.updateArrivalTime(1)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        dateFormatter.getMinutesAndSeconds(millisUntilFinished) { minutes, seconds ->
                            val mins = minutes + if (seconds> 0) 1 else 0
                            view?.updateArrivalTime(mins.toInt())
                        }
                    }

                }.apply { start() }
            }
        } else {
            countDownTimer?.cancel()
        }
    }

    private fun updatePickedClientTitle(order: Order): Int {
        // An empty route, or no point whose id matches routePointIndex, returns here, so last()
        // below is never called on an empty list.
        val arrivedPoint = order.routePoints.firstOrNull { it.id == order.routePointIndex }
            ?: return R.string.trip_active_trip_driver_state_going_to_destination
        // The last point is the destination and any earlier matched point is a stop; isPassed
        // chooses between "arrived" and "going to".
        return if (arrivedPoint == order.routePoints.last()) {
            if (arrivedPoint.isPassed) R.string.trip_active_trip_driver_state_arrived_destination else R.string.trip_active_trip_driver_state_going_to_destination
        } else {
            if (arrivedPoint.isPassed) R.string.trip_active_trip_driver_state_arrived_stop else R.string.trip_active_trip_driver_state_going_to_stop
        }
    }
}
