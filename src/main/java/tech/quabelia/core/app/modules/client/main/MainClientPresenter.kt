/*
 * Presents the client's main screen by turning app-wide bus events and network events into view
 * calls, and by passing the user's actions on to the trip, user, metadata, wallet, location and
 * address managers. Order states from the socket pick the trip panel by posting view-state events,
 * while the "Shown" view-state events that arrive here are mapped to fragment types. Lifecycle
 * order matters: bindView loads user data and starts connection monitoring, onActivityResumed
 * binds the user and metadata listeners and requests metadata, and onActivityPaused and unbindView
 * undo that work. Metadata results decide whether to force an update, whether to switch role and
 * whether to connect the client socket. Two local flags, reverse geocoding and booking in
 * progress, decide when the pickup address may change and when the trip may be reset.
 */
package tech.quabelia.core.app.modules.client.main

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.yariksoffice.lingver.Lingver
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tech.quabelia.core.app.components.entities.Language
import tech.quabelia.core.app.components.events.ClientAppEvent
import tech.quabelia.core.app.components.events.TripCommand
import tech.quabelia.core.app.components.events.TripEvent
import tech.quabelia.core.app.components.events.ViewStateEvent
import tech.quabelia.core.app.components.extension.px
import tech.quabelia.core.app.components.extension.toTrackingLocation
import tech.quabelia.core.app.components.helpers.BranchHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen
import tech.quabelia.core.app.components.helpers.consentMode.ConsentModeHelper
import tech.quabelia.core.app.components.reporting.ReportingHelper
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.app.components.views.searchAddress.managers.AddressManager
import tech.quabelia.core.app.modules.client.trip.fragments.FragmentType
import tech.quabelia.core.app.modules.client.trip.managers.TripManager
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager
import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackManager
import tech.quabelia.core.app.modules.common.map.entity.Location
import tech.quabelia.core.app.modules.common.tripHistory.objects.RepeatTripData
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.eventBus.BottomSheetEvent
import tech.quabelia.core.eventBus.ReviewEvent
import tech.quabelia.core.managers.location.LocationManager
import tech.quabelia.core.managers.metadata.MetadataListener
import tech.quabelia.core.managers.metadata.MetadataManager
import tech.quabelia.core.managers.metadata.RetryViewAction
import tech.quabelia.core.managers.session.SessionManager
import tech.quabelia.core.managers.user.UserListener
import tech.quabelia.core.managers.user.UserManager
import tech.quabelia.core.mvp.BasePresenter
import tech.quabelia.core.network.connectionMonitor.ConnectionListener
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor
import tech.quabelia.core.network.connectionMonitor.ConnectionStatus
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.core.ApiStatusCode
import tech.quabelia.core.network.core.FieldError
import tech.quabelia.core.network.entity.app.OrderCancelReason
import tech.quabelia.core.network.entity.app.response.MetadataResponse
import tech.quabelia.core.network.entity.auth.AuthRole
import tech.quabelia.core.network.entity.auth.User
import tech.quabelia.core.network.entity.auth.request.SwitchRoleRequest
import tech.quabelia.core.network.entity.geo.Address
import tech.quabelia.core.network.entity.geo.AddressLocation
import tech.quabelia.core.network.entity.tracking.TrackingLocation
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.network.entity.ws.client.OrderStatus
import tech.quabelia.core.network.entity.ws.client.ReviewOrder
import tech.quabelia.core.network.entity.ws.client.RoutePoint
import tech.quabelia.core.network.eventBus.Event
import tech.quabelia.core.network.eventBus.NetworkEvent
import tech.quabelia.core.network.eventBus.post
import tech.quabelia.core.network.webSocketService.WebSocketService
import tech.quabelia.core.rxTimers.SingleTimer

/**
 * Acts as listener for user, metadata and connection callbacks, so the matching bind and unbind
 * calls in the lifecycle methods decide when those callbacks reach the view.
 */
class MainClientPresenter : BasePresenter<MainClientContract.View>(),
    MainClientContract.Presenter,
    UserListener,
    MetadataListener,
    ConnectionListener {
    init {
        // Injection runs before any other member is used, because every injected field is lateinit
        // and reading one before it is set throws.
        DependencyInjection.coreComponent.inject(this)
    }

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var webSocketService: WebSocketService

    @Inject
    lateinit var tripManager: TripManager

    @Inject
    lateinit var locationService: LocationManager

    @Inject
    lateinit var metadataManager: MetadataManager

    @Inject
    lateinit var branchHelper: BranchHelper

    @Inject
    lateinit var dateFormatter: DateFormatter

    @Inject
    lateinit var snapLocationManager: SnapLocationManager

    @Inject
    lateinit var walletManager: WalletManager

    @Inject
    lateinit var cleverTapHelper: CleverTapHelper

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var reportingHelper: ReportingHelper

    @Inject
    lateinit var addressManager: AddressManager

    @Inject
    lateinit var connectionMonitor: ConnectionMonitor

    @Inject
    lateinit var appFeedbackManager: AppFeedbackManager

    @Inject
    lateinit var consentModeHelper: ConsentModeHelper

    /**
     * Gates both reverseGeocode and resetPickupAddress; while false, map movements leave the
     * pickup address untouched.
     */
    private var reverseGeocodeEnabled: Boolean = false
    /**
     * Set from BookButtonLoading events; while true, resetTrip does nothing, so closing car-class
     * selection during booking keeps the trip data.
     */
    private var bookTripInProgress: Boolean = false
    private var latestLocation: Location = Location(0.0, 0.0)

    /**
     * Routes bus events to the view or managers; because the when has no else branch, event types
     * not listed are ignored.
     */
    override val onEventReceived: (Event) -> Unit = { event ->
        when (event) {
            is ClientAppEvent.AuthenticationSuccess -> handleAuthSocketEvent(event.message)
            is ClientAppEvent.AuthenticationError -> view?.showUnauthorizedPopup(true)
            is ClientAppEvent.OrderState -> updateOrderState(event.message)
            is ClientAppEvent.TripStateChanged -> view?.updateActiveOrderRoute()
            is ClientAppEvent.CancelOrderRequested -> tripManager.currentOrder?.let {
                // Shows the popup only when there is a current order; its id and that order's
                // cancel reasons fill the popup.
                view?.showCancelOrderPopup(it.id, it.orderCancelReasons)
            }
            is ClientAppEvent.CancelledSuccessfully, is ClientAppEvent.TripFinished -> {
                // A user cancellation and a finished trip are handled the same way: reset the
                // screen, count the trip toward the in-app feedback conditions, and force fresh
                // metadata.
                view?.resetViews()
                appFeedbackManager.incrementTripCounter()
                metadataManager.forceMetadataRequest()
            }
            is ClientAppEvent.ActiveTripNotAvailable -> onTripNotAvailable()
            is ClientAppEvent.Error -> view?.showErrorWithCode(
                event.error.message,
                event.error.code
            )
            is ClientAppEvent.CheckLocationAvailability -> view?.requestLocationInfo(event.enabled)
            is ClientAppEvent.OrderCancelledByDriver -> {
                // Unlike a user cancellation, a cancellation by the driver does not increase the
                // trip counter.
                view?.showOrderCancelled()
                view?.resetViews()
                metadataManager.forceMetadataRequest()
            }
            is ClientAppEvent.ShowCancelledTimeoutPopup -> view?.showOrderCancelledTimeout(event.order)
            is ClientAppEvent.OpenPaymentMethodsScreen -> view?.openPaymentMethodsScreen()
            is ClientAppEvent.CloseSelectCarClass -> resetTrip()
            is ClientAppEvent.OpenStopsScreens -> view?.openStopsScreen()
            is ClientAppEvent.BookButtonLoading -> bookTripInProgress = event.loading
            is ClientAppEvent.CenterMap -> view?.centerMapTo(event.addressLocation)
            is ClientAppEvent.OpenDrawer -> view?.openDrawer()
            is BottomSheetEvent.HeightChanged -> view?.changeMapMargin(event.height.px)
            is TripEvent.DriverLocationUpdated -> view?.updateDriverLocation(event.trackingLocation)
            is ReviewEvent.Request -> showRating(event.reviewOrder)
            is ViewStateEvent.RideView,
            is ViewStateEvent.LookingForDriverShown,
            is ViewStateEvent.SelectCarClassShown,
            is ViewStateEvent.ActiveTripShown -> setFragmentType(event as ViewStateEvent)
        }
    }

    override val networkEventReceived: (Event) -> Unit = { event ->
        when (event) {
            // Only Unauthorized is handled here, and it passes false to the popup, while socket
            // authentication errors pass true.
            NetworkEvent.Unauthorized.INSTANCE -> view?.showUnauthorizedPopup(false)
        }
    }

    private fun handleAuthSocketEvent(message: String) {
        // Expects the socket message to be a JSON object with an integer "code" field.
        val code = Gson().fromJson(message, JsonObject::class.java).get("code").asInt
        if (code == ApiStatusCode.SUCCESS.value) {
            // Any code other than SUCCESS or UNAUTHORIZED is ignored, leaving the socket retry
            // pill as it was.
            view?.hideRetryPill(RetryViewAction.SOCKET)
            // The feedback prompt is scheduled only after a successful socket authentication.
            triggerAppFeedback()
        } else if (code == ApiStatusCode.UNAUTHORIZED.value) {
            view?.showUnauthorizedPopup(true)
        }
    }

    private fun handleError(error: ApiError, errorAction: RetryViewAction) {
        when (error.statusCode) {
            // These two statuses count as final answers: the retry pill is hidden and the message
            // of the first field error is shown instead.
            ApiStatusCode.NOT_FOUND, ApiStatusCode.UNPROCESSED_ENTITY -> {
                view?.hideRetryPill(errorAction)
                view?.showError((error.errors[0] as FieldError).error)
            }
            else -> view?.showRetryPill(errorAction, error.message)
        }
    }

    private fun onTripNotAvailable() {
        view?.resetViews()
    }

    /**
     * Maps the four "Shown" view-state events to fragment types; the else branch returns RIDE and
     * is not reached from onEventReceived, which sends only those four types here.
     */
    private fun setFragmentType(event: ViewStateEvent) {
        view?.setViewElements(
            when (event) {
                is ViewStateEvent.RideView -> FragmentType.RIDE
                is ViewStateEvent.LookingForDriverShown -> FragmentType.SEARCH_DRIVER
                is ViewStateEvent.SelectCarClassShown -> FragmentType.SELECT_CAR_CLASS
                is ViewStateEvent.ActiveTripShown -> FragmentType.ACTIVE_TRIP
                else -> FragmentType.RIDE
            }
        )
    }

    private fun setupUserData() {
        // A cached user is used at once for the block check and the drawer; otherwise a fetch
        // starts, and its result reaches onUserRequestFinished only while this presenter is bound
        // as a user listener.
        if (userManager.user != null) {
            checkUserBlocked()
            onUserRequestFinished(userManager.user)
        } else {
            checkUserInfo()
        }
    }

    private fun checkUserBlocked() {
        userManager.user?.let { user ->
            if (user.blocked && user.block != null) {
                view?.let { view ->
                    user.block?.let { block -> view.showUserBlockedDialog(block.blockingReason?.description) }
                }
            }
        }
    }

    private fun showRating(order: ReviewOrder) {
        view?.showRating(order)
    }

    private fun triggerAppFeedback() {
        // Waits five seconds after socket authentication, then asks the feedback manager again; if
        // the view is gone by then, nothing is shown.
        SingleTimer(callback = {
            if (appFeedbackManager.checkClientConditions()) {
                view?.showInAppReview()
            }
        }).start(5, TimeUnit.SECONDS)
    }

    private fun updateOrderState(order: Order) {
        // An order update clears every retry pill, because a state arriving over the socket shows
        // that the connection works.
        view?.hideAllRetryPills()
        // This overload takes an OrderStatus and posts a "View" event, unlike the "Shown" events
        // that onEventReceived maps to fragment types.
        setFragmentType(order.status.id)
        // The order's region becomes the current metadata region, so later region comparisons in
        // modifyOrder use it.
        metadataManager.currentRegionId = order.region.id
        view?.updateActiveOrderRoute()
        view?.closeLocationAlerts()
    }

    override fun cancelOrder(orderId: Long, reason: OrderCancelReason?, comment: String?) {
        // The command is posted on the bus; a missing reason is sent as a null id.
        post(TripCommand.CancelOrder(orderId, reason?.id, comment))
    }

    override fun checkMetadata() {
        metadataManager.fetchMetadata()
    }

    override fun checkUserInfo() {
        userManager.fetchUserInfo()
    }

    override fun enableReverseGeocode(enabled: Boolean) {
        reverseGeocodeEnabled = enabled
    }

    override fun getCarOwnerUrl(): String {
        // Chooses the page by the app locale's language: Russian and Ukrainian share one page, and
        // any other language gets the Romanian page.
        val language = Lingver.getInstance().getLocale().language
        return when ((Language.Companion as Language.Companion).fromString(language)) {
            Language.ENGLISH -> "https://www.rentals.example/en/owners-rent-your-car"
            Language.ROMANIAN -> "https://www.rentals.example/ro/de-inchiriat"
            Language.RUSSIAN -> "https://www.rentals.example/ru/owners-ru"
            Language.UKRAINIAN -> "https://www.rentals.example/ru/owners-ru"
            Language.OTHER -> "https://www.rentals.example/ro/de-inchiriat"
        }
    }

    override fun getCurrentLocation(): TrackingLocation =
        snapLocationManager.getCurrentLocation(locationService.lastLocation).toTrackingLocation(dateFormatter.getTrueTime())

    override fun getTripManagerRoutePoints(): List<RoutePoint>? =
        if (tripManager.hasCompleteRoute()) {
            tripManager.getInitialRoutePoints()
        } else {
            tripManager.getOrderRoutePoints()
        }

    override fun hasActiveTrip(): Boolean = tripManager.hasActiveOrder()

    override fun isLocationEnabled(): Boolean = locationService.isGpsProviderEnabled

    override fun isReverseGeocodeEnabled(): Boolean = reverseGeocodeEnabled

    override fun isWebSocketConnected(): Boolean = webSocketService.isConnected()

    override fun logout() {
        // Logging out ends the user session first, then empties the trip, wallet and address
        // caches.
        userManager.logout()
        tripManager.clear()
        walletManager.clear()
        addressManager.clear()
    }

    override fun modifyOrder(order: Order, callback: () -> Unit) {
        // A different region needs its metadata loaded before the order can be modified
        if (metadataManager.getCurrentRegion() != order.region) {
            // If the fetch for the new region fails, the callback is never run, so the
            // modification does not start.
            metadataManager.fetchMetadataForRegion(order.region.id) { success ->
                if (success) {
                    callback()
                }
            }
        } else {
            callback()
        }
    }

    override fun onActivityPaused() {
        // Undoes onActivityResumed: location tracking stops and user and metadata callbacks are no
        // longer received.
        locationService.stopLocationTracking()
        userManager.unbindListener(this)
        metadataManager.unbindListener(this)
    }

    override fun onActivityResumed() {
        // Each resume restarts tracking, binds the listeners before requesting metadata so the
        // result is delivered, and runs checkMetadata.
        snapLocationManager.fetchAddresses()
        locationService.startLocationTracking()
        userManager.bindListener(this)
        metadataManager.bindListener(this)
        checkMetadata()
    }

    override fun onConnectionStatusChanged(status: ConnectionStatus) {
        when (status) {
            // Any status other than AVAILABLE, whatever it is, is shown as having no internet
            // connection.
            ConnectionStatus.AVAILABLE -> view?.onInternetConnectionEstablished()
            else -> view?.onNoInternetConnection()
        }
    }

    override fun onError(
        error: ApiError,
        errorAction: RetryViewAction
    ) {
        handleError(error, errorAction)
    }

    override fun onRegionAvailable(response: MetadataResponse?) {
        // Everything here needs a bound view; a null response skips region setup but still shows a
        // zero balance and the menu buttons.
        view?.let { view ->
            response?.let {
                if (response.forceUpdate) {
                    // A forced update skips the rest of the region setup, though the balance and
                    // menu lines below still run.
                    view.showForcedUpdate()
                } else {
                    view.hideRetryPill(RetryViewAction.METADATA)
                    // Asks branchHelper which role the screen was opened for, but only once it is
                    // initialized; for example, a DRIVER result calls switchRole before the socket
                    // connects.
                    val openedFromRole = if (branchHelper.isBranchInitialized) {
                        branchHelper.processClientPath(view.activity)
                    } else {
                        null
                    }
                    if (openedFromRole == AuthRole.DRIVER) {
                        switchRole()
                    }

                    // The client socket connects only when it is not already connected, which
                    // avoids a second connection on repeated metadata results.
                    if (!isWebSocketConnected()) {
                        view.connectClientService(true)
                    }

                    view.showInitialBottomSheet()
                    view.setupDrawerMarketingView(response.marketingView)
                }
            }

            // A missing neuro section or balance shows as 0.
            val neuroBalance = response?.neuro?.balance ?: 0
            view.setNeuroBalance(neuroBalance)
            view.showMenuButtons()
        }
    }

    override fun onRegionError(response: MetadataResponse?) {
        // Only an explicit true forceUpdate forces the update; a null response counts as a plain
        // region error.
        if (response?.forceUpdate == true) {
            view?.showForcedUpdate()
        } else {
            if (!isWebSocketConnected()) {
                // Even after a region error the client socket is started, this time without the
                // true argument passed from onRegionAvailable.
                view?.connectClientService()
            }
            view?.showRegionError()
        }
    }

    override fun onRoleSwitchError(error: ApiError) {
        view?.showError(error.message)
    }

    override fun onRoleSwitchSuccess() {
        // Metadata is cleared before the view restarts, so the new role loads its own metadata.
        metadataManager.clear()
        view?.restart()
    }

    override fun onUserRequestFinished(user: User?) {
        // A null user is ignored, so the user retry pill stays visible.
        user?.let {
            view?.hideRetryPill(RetryViewAction.USER)
            view?.setupDrawerUserInfo(it)
        }
    }

    override fun recordInboxScreen() {
        cleverTapHelper.recordScreen(CleverTapScreen.USER_INBOX)
    }

    override fun repeatTrip(data: RepeatTripData) {
        tripManager.apply {
            // Collections.reverse changes data.routePoints in place when isReversed is set. At
            // least one point is needed, because first() and last() throw on an empty list; a
            // single point becomes both pickup and destination.
            data.routePoints.apply { if (data.isReversed) Collections.reverse(this) }.let {
                routePoints = it
                pickupAddress = it.first().toAddress()
                destinationAddress = it.last().toAddress()
                // A null comment is stored as an empty string.
                comment = data.comment ?: ""
                wishes = data.wishes
                carClass = data.carClass
                // After the trip manager is filled in, the screen jumps straight to car-class
                // selection.
                post(ViewStateEvent.SelectCarClassView())
            }
        }
    }

    override fun resetLastLocation() {
        // Resets the location manager's last fix, whereas resetLatestLocation only resets this
        // presenter's own field.
        locationService.resetLocation()
    }

    override fun resetLatestLocation() {
        latestLocation = Location(0.0, 0.0)
    }

    override fun resetPickupAddress() {
        // Does nothing while reverse geocoding is off, so a chosen pickup survives.
        if (isReverseGeocodeEnabled()) {
            tripManager.resetPickupAddress()
            view?.currentLocationPickup()
        }
    }

    override fun resetTrip() {
        // Ignored while booking is in progress; otherwise it clears the trip and the selected
        // business accounts and returns to the ride view.
        if (!bookTripInProgress) {
            tripManager.clear()
            walletManager.resetSelectedBusinessAccounts()
            post(ViewStateEvent.RideView.INSTANCE)
        }
    }

    private fun getDefaultZoomLevel(): Double = 18.0

    fun resetZoomLevel() {
        // Always applies the fixed value from getDefaultZoomLevel.
        view?.setZoomLevel(getDefaultZoomLevel())
    }

    override fun retryOrder() {
        tripManager.retryOrder()
    }

    override fun reverseGeocode(location: Location) {
        if (isReverseGeocodeEnabled()) {
            // Does nothing while reverse geocoding is off; on failure only the view is told.
            snapLocationManager.reverseGeocode(
                location.latitude,
                location.longitude,
                {
                    // The geocoded address becomes the pickup, but its location is then
                    // overwritten with the queried coordinates, so the pickup keeps the exact
                    // point passed in.
                    tripManager.pickupAddress = it
                    tripManager.pickupAddress?.apply {
                        this.location = AddressLocation(
                            lat = location.latitude,
                            lng = location.longitude
                        )
                    }
                    view?.onAddressFound(tripManager.pickupAddress as Address)
                    // The same pickup address is given to the view and posted on the bus for other
                    // listeners.
                    post(ClientAppEvent.UpdateAddressFromReverseGeocoder(tripManager.pickupAddress as Address))
                },
                { view?.onAddressFoundError() }
            )
        }
    }

    override fun sendCleverTapEvent(event: CleverTapEvent) {
        // The car-owner button is also sent to the reporting helper, and every event still goes to
        // pushEvent.
        if (event == CleverTapEvent.BUTTON_CAR_OWNER) {
            reportingHelper.reportCarOwnerPressed()
        }
        cleverTapHelper.pushEvent(event)
    }

    override fun setNewRoutePoints() {
        tripManager.overwriteRoutePoints()
    }

    override fun setupConsentMode() {
        consentModeHelper.isEnabled = consentModeHelper.isEnabled
    }

    override fun setupCurrentLocationPickup(name: String) {
        // getCurrentLocation is called once for latitude and once for longitude, and each call
        // snaps the last location again.
        tripManager.pickupAddress = Address(
            location = AddressLocation(
                lat = getCurrentLocation().latitude,
                lng = getCurrentLocation().longitude
            ),
            title = name
        )
    }

    override fun switchRole() {
        // Reports the switch before requesting it; the result arrives through onRoleSwitchSuccess
        // or onRoleSwitchError.
        reportingHelper.reportSwitchToDriver()
        cleverTapHelper.pushEvent(CleverTapEvent.SWITCH_TO_DRIVER)
        userManager.switchRole(SwitchRoleRequest(AuthRole.DRIVER))
    }

    private fun setFragmentType(status: OrderStatus) {
        post(
            when (status) {
                // The three search states show the looking-for-driver view, the five states from
                // driver found to at destination show the active trip, and any other status
                // returns to the ride view.
                OrderStatus.CREATED,
                OrderStatus.SEARCHING,
                OrderStatus.MANUAL_SEARCHING -> ViewStateEvent.LookingForDriverView.INSTANCE

                OrderStatus.DRIVER_FOUND,
                OrderStatus.DRIVER_ON_ROAD,
                OrderStatus.DRIVER_ON_SPOT,
                OrderStatus.GOING_TO_DESTINATION,
                OrderStatus.AT_DESTINATION -> ViewStateEvent.ActiveTripView.INSTANCE

                else -> ViewStateEvent.RideView.INSTANCE
            }
        )
    }

    override fun unbindView() {
        // Connection callbacks stop and the metadata, wallet and address caches are cleared before
        // the base class unbinds the view.
        connectionMonitor.unbindListener(this)
        metadataManager.clear()
        walletManager.clear()
        addressManager.clear()
        super.unbindView()
    }

    override fun bindView(view: MainClientContract.View) {
        // The base bind runs first so the view is attached before setupUserData makes its view
        // calls.
        super.bindView(view)
        setupUserData()
        reportingHelper.reportLoggedInSessionStarted()
        // Connection callbacks start only here, paired with the unbind call in unbindView.
        connectionMonitor.bindListener(this)
        cleverTapHelper.createNotificationChannel()
    }
}
