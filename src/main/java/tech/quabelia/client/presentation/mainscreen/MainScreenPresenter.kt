/*
 * Acts as the presenter of the main screen and turns updates from the injected trip, address,
 * location, user, metadata, wallet and socket services into calls on a MainScreenView. Data
 * arrives through the listener callbacks and through an event handler that callers get from
 * getEventListener. That handler maps each bus event to view calls, and it reduces order updates
 * to a TripStatusEvent that it posts back. Resume starts location updates, subscribes to user and
 * metadata updates and reloads both; pause undoes those subscriptions. The active flag gates
 * address handling, and onDestroy clears the shared metadata, wallet and selected address before
 * the base teardown.
 */
package tech.quabelia.client.presentation.mainscreen

import com.google.gson.Gson
import com.google.gson.JsonObject
import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import javax.inject.Inject
import tech.quabelia.core.mvp.BasePresenter
import tech.quabelia.shared.connectionMonitor.ConnectionListener
import tech.quabelia.shared.connectionMonitor.ConnectionMonitor
import tech.quabelia.shared.connectionMonitor.ConnectionStatus
import tech.quabelia.shared.core.ApiError
import tech.quabelia.shared.core.ApiStatusCode
import tech.quabelia.shared.core.FieldError
import tech.quabelia.shared.entity.app.OrderCancelReason
import tech.quabelia.shared.entity.app.response.MetadataResponse
import tech.quabelia.shared.entity.auth.User
import tech.quabelia.shared.entity.geo.Address
import tech.quabelia.shared.entity.geo.AddressLocation
import tech.quabelia.shared.entity.tracking.TrackingLocation
import tech.quabelia.shared.entity.ws.OrderStatus
import tech.quabelia.shared.entity.ws.RoutePoint
import tech.quabelia.shared.eventBus.Event
import tech.quabelia.shared.eventBus.NetworkEvent
import tech.quabelia.shared.eventBus.post
import tech.quabelia.shared.geoService.GeoServiceManager
import tech.quabelia.shared.webSocketService.WebSocketService
import unnamed.AddressManager
import unnamed.ApiCallAction
import unnamed.AppComponent
import unnamed.GeoPoint
import unnamed.LocationService
import unnamed.MainScreenActions
import unnamed.MainScreenView
import unnamed.MetadataManager
import unnamed.NoticeEvents
import unnamed.LayoutEvents
import unnamed.OrderCommand
import unnamed.Screen
import unnamed.ReviewEvents
import unnamed.TripCompletedEvents
import unnamed.TripEvent
import unnamed.TripListener
import unnamed.TripManager
import unnamed.TripStatusEvent
import unnamed.UserListener
import unnamed.UserManager
import unnamed.WalletManager

class MainScreenPresenter : BasePresenter<MainScreenView>(), MainScreenActions, UserListener, TripListener, ConnectionListener {

    @Inject lateinit var addressManager: AddressManager
    @Inject lateinit var tripManager: TripManager
    @Inject lateinit var locationService: LocationService
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var connectionMonitor: ConnectionMonitor
    @Inject lateinit var metadataManager: MetadataManager
    @Inject lateinit var webSocketService: WebSocketService
    @Inject lateinit var geoService: GeoServiceManager
    @Inject lateinit var walletManager: WalletManager

    /**
     * Set to true in init once injection is done. While it is false, onLocationChanged and
     * resetTripAddress return at once; only setActive changes it afterwards.
     */
    private var active: Boolean

    /**
     * Reacts only to NetworkEvent.Unauthorized and passes false, whereas the socket paths in
     * eventHandler pass true.
     */
    private val unauthorizedHandler: (Event) -> Unit = { event: Event ->
        if (event == NetworkEvent.Unauthorized) view?.showUnauthorized(false)
    }

    /**
     * Dispatches on the event type through one if/else chain, so the first matching branch wins
     * and any event type not listed is ignored.
     */
    private val eventHandler: (Event) -> Unit = { event: Event ->
        if (event is TripEvent.SocketMessage) {
            val gson = Gson()
            // The socket message text is parsed as a JSON object, and its "code" field is read as
            // an int and compared with the ApiStatusCode values.
            val json = gson.fromJson(event.messageText, JsonObject::class.java)
            val statusCode = json.get("code").asInt
            // A success code reports ApiCallAction.SOCKET to setLoadingFor and then calls
            // onSocketReady. Codes other than success and unauthorized change nothing.
            if (statusCode == ApiStatusCode.SUCCESS.value) {
                view?.setLoadingFor(ApiCallAction.SOCKET)
                view?.onSocketReady()
            } else if (statusCode == ApiStatusCode.UNAUTHORIZED.value) {
                view?.showUnauthorized(true)
            }
        } else if (event is TripEvent.SocketDisconnected) {
            view?.showUnauthorized(true)
        } else if (event is TripEvent.OrderUpdate) {
            val order = event.order

            // The map is refreshed and the route points are cleared before the new status is
            // applied, so the previous order's route is not left on screen.
            view?.refreshMap()
            view?.clearRoutePoints()
            // Reduces the order status to one of three events. For example, DRIVER_ON_SPOT gives
            // DriverFound, SEARCHING gives Searching, and any status in neither list gives Reset.
            val tripEvent: Event = when (order.status.id) {
                OrderStatus.CREATED, OrderStatus.SEARCHING, OrderStatus.MANUAL_SEARCHING -> {
                    TripStatusEvent.Searching
                }
                OrderStatus.DRIVER_FOUND, OrderStatus.DRIVER_ON_ROAD, OrderStatus.DRIVER_ON_SPOT, OrderStatus.GOING_TO_DESTINATION,
                OrderStatus.AT_DESTINATION -> {
                    TripStatusEvent.DriverFound
                }
                else -> {
                    TripStatusEvent.Reset
                }
            }
            post(tripEvent)
            // The region id is taken from the order, so later metadata work uses the order's
            // region.
            metadataManager.regionId = order.region.id
            view?.updateTripInfo()
            view?.showOrderScreen()
        } else if (event is TripEvent.OrderClosed) {
            view?.updateTripInfo()
        } else if (event is TripEvent.CancelOrderRequest) {
            // The cancel dialog opens only while tripManager holds an order. It gets that order's
            // id and cancel reasons, with null as the third argument.
            tripManager.order?.let {
                view?.showCancelDialog(it.id, it.orderCancelReasons, null)
            }
        } else if (event is TripEvent.TripEnded || event is TripEvent.TripAborted) {
            view?.hideTrip()
            // Region and metadata are set to -1L and null before load(), so the reload does not
            // start from the finished trip's region.
            metadataManager.regionId = -1L
            metadataManager.region = null
            metadataManager.regionId = -1L
            metadataManager.metadata = null
            metadataManager.load()
        } else if (event is TripEvent.ConnectionError) {
            view?.hideTrip()
        } else if (event is TripEvent.ErrorEvent) {
            view?.showApiError(event.error.message, event.error.code)
        } else if (event is TripEvent.ShowRoute) {
            view?.showRoute(event.order)
        } else if (event is TripEvent.TripCancelled) {
            // Same teardown as TripEnded and TripAborted, except that the view's current order is
            // cleared first.
            view?.clearCurrentOrder()
            view?.hideTrip()
            metadataManager.regionId = -1L
            metadataManager.region = null
            metadataManager.regionId = -1L
            metadataManager.metadata = null
            metadataManager.load()
        } else if (event is TripEvent.ShowSearch) {
            view?.showSearch()
        } else if (event is TripEvent.Next) {
            view?.showOrderCompleted()
        } else if (event is TripEvent.Logout) {
            // Logout goes through onTripReset, which also refreshes the wallet and posts
            // TripStatusEvent.Reset.
            onTripReset()
        } else if (event is LayoutEvents.BottomPadding) {
            // Converts pixels to density units by dividing by the system density and adding 0.5 so
            // toInt rounds. For example, 250 px at density 1.5 gives 166.67 + 0.5, which becomes
            // 167.
            view?.setBottomPadding((event.px / Resources.getSystem().displayMetrics.density + 0.5f).toInt())
        } else if (event is NoticeEvents.Notice) {
            view?.showNotice(event.notice)
        } else if (event is ReviewEvents.ReviewRequested) {
            view?.showReview(event.reviewData)
        } else if (event is TripCompletedEvents.TripCompleted) {
            view?.showTripFinished()
        } else if (event is TripStatusEvent.Reset || event is TripStatusEvent.LookingForDriver
                || event is TripStatusEvent.SelectCarClass || event is TripStatusEvent.ActiveTrip
        ) {
            // The else branch is never reached because the outer condition admits only these four
            // types; it keeps the when usable as an expression.
            val screen = when (event) {
                is TripStatusEvent.Reset -> Screen.ADDRESS
                is TripStatusEvent.LookingForDriver -> Screen.LOOKING_FOR_DRIVER
                is TripStatusEvent.SelectCarClass -> Screen.SELECT_CAR_CLASS
                is TripStatusEvent.ActiveTrip -> Screen.ACTIVE_TRIP
                else -> Screen.ADDRESS
            }
            view?.setScreen(screen)
        }
    }

    init {
        // Injection must run before any lateinit field is read, since reading one earlier throws
        // UninitializedPropertyAccessException.
        AppComponent.component.inject(this)
        active = true
    }

    /**
     * Reverses onActivityResumed, so a paused screen gets no location, user or metadata callbacks.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onActivityPaused() {
        locationService.locationClient.removeUpdates(locationService)
        userManager.removeListener(this)
        metadataManager.listeners.remove(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onActivityResumed() {
        locationService.start()

        userManager.addListener(this)
        // addIfAbsent keeps a repeated resume from registering this presenter twice.
        metadataManager.listeners.addIfAbsent(this)

        // Both reloads run after the listeners are registered, so their results reach onUserLoaded
        // and onMetadataLoaded.
        refreshUser()
        refreshMetadata()
    }

    override fun setAddressName(name: String) {
        // The address is placed at the point getCurrentLocation reads from locationService; it is
        // called once for latitude and again for longitude.
        tripManager.address =
            Address(location = AddressLocation(getCurrentLocation().latitude, getCurrentLocation().longitude), name = name)
    }

    /* Address */
    override fun onLocationChanged(location: GeoPoint) {
        if (!active) return

        // Reverse-geocodes the point. An empty result or an error clears the address; otherwise
        // the first address is kept, its location is replaced by the queried point, and it is
        // shown and posted as AddressSelected.
        geoService.addressForLocation(location.latitude, location.longitude, onSuccess = { response ->
            if (response.data.addressList.isEmpty()) {
                view?.clearAddress()
            } else {
                tripManager.address = response.data.addressList.firstOrNull()
                tripManager.address?.location = AddressLocation(location.latitude, location.longitude)
                view?.showAddress(tripManager.address!!)
                post(TripEvent.AddressSelected(tripManager.address!!))
            }
        }, onError = {
            view?.clearAddress()
        })
    }

    override fun resetTripAddress() {
        if (!active) return

        tripManager.address = null
        view?.resetAddress()
    }
    /* Address end */

    /* Connection monitor */
    override fun onConnectionStatusChanged(status: ConnectionStatus) {
        if (status == ConnectionStatus.AVAILABLE) {
            view?.showConnectionOk()
        } else {
            view?.showConnectionLost()
        }
    }
    /* Connection monitor end */

    /* User */
    override fun onUserLoaded(user: User?) {
        if (user != null) {
            view?.setLoadingFor(ApiCallAction.USER)
            view?.showUser(user)
        }
    }

    override fun refreshUser() {
        userManager.loadUser(false)
    }

    /* Metadata */
    override fun onMetadataLoaded(metadata: MetadataResponse?) {
        // Both the view and the metadata must be present; a null metadata response changes
        // nothing.
        if (view != null && metadata != null) {
            view?.setLoadingFor(ApiCallAction.METADATA)

            // Once metadata is in, the socket state is shown if the socket is not connected yet.
            if (!isSocketConnected()) {
                view?.showSocketState(true)
            }
        }
    }

    override fun refreshMetadata() {
        metadataManager.load()
    }
    /* Metadata end */

    /* Trip manager */
    override fun isSocketConnected(): Boolean {
        return webSocketService.isConnected()
    }

    override fun getRoutePoints(): List<RoutePoint>? {
        // An active trip uses the route points held by tripManager. Otherwise the current order's
        // points are used, and the result is null when there is no order.
        return if (tripManager.isTripActive()) tripManager.routePoints else tripManager.order?.routePoints
    }

    /**
     * Resets the trip, refreshes the wallet and posts Reset, which eventHandler maps to
     * Screen.ADDRESS.
     */
    override fun onTripReset() {
        tripManager.reset()
        walletManager.refresh()
        post(TripStatusEvent.Reset)
    }

    /**
     * Unlike onTripReset, posts no event, clears the wallet with onClear instead of refresh, and
     * drops the selected address.
     */
    override fun clearTrip() {
        tripTracker.reset()
        tripManager.reset()
        walletManager.onClear()
        addressManager.selectedAddress = null
    }
    /* Trip manager end */

    /* Trip */
    override fun refreshScreen() {
        view?.apply {
            clearRoutePoints()
            showSocketState(true)
            refreshMap()
        }
    }

    override fun cancelOrder(orderId: Long, reason: OrderCancelReason?, comment: String?) {
        // A null reason is sent as a null reason id. The cancel goes out as an OrderCommand on the
        // bus instead of a direct call.
        post(OrderCommand.CancelOrder(orderId, reason?.id, comment))
    }

    override fun getCurrentLocation(): TrackingLocation {
        // Only latitude and longitude are copied into the TrackingLocation.
        val currentLocation = locationService.location
        return TrackingLocation(currentLocation.latitude, currentLocation.longitude)
    }
    /* Trip end */

    /* Server event */
    override fun getEventListener(): (Event) -> Unit = eventHandler
    override fun getUnauthorizedEventHandler(): (Event) -> Unit = unauthorizedHandler
    /* Server event end */

    override fun getSupportPhoneNumber(): String? {
        return metadataManager.metadata?.region?.supportPhoneNumber
    }

    override fun isActive(): Boolean {
        return active
    }

    override fun setActive(active: Boolean) {
        this.active = active
    }

    override fun onError(error: ApiError, action: ApiCallAction) {
        // NOT_FOUND and UNPROCESSED_ENTITY expect error.errors to begin with a FieldError and show
        // its text. Any other code hides loading and shows the message against the failing action.
        when (error.statusCode) {
            ApiStatusCode.NOT_FOUND, ApiStatusCode.UNPROCESSED_ENTITY -> {
                view?.setLoadingFor(action)
                view?.showError((error.errors[0] as FieldError).error)
            }
            else -> {
                view?.hideLoading()
                view?.showErrorFor(action, error.message)
            }
        }
    }

    override fun onFieldError(fieldError: FieldError, action: ApiCallAction) {
        view?.apply {
            if (!isSocketConnected()) {
                showSocketState(false)
            }
            // The field error is reported under ApiCallAction.NONE, not under the action that
            // failed.
            showErrorFor(ApiCallAction.NONE, fieldError.error)
            hideFieldError()
        }
    }

    override fun onDestroy() {
        // After unbinding, this presenter no longer gets connection status changes.
        connectionMonitor.unbindListener(this)

        // Clears the shared metadata, wallet and selected address so a later screen does not
        // inherit them, then lets the base class finish.
        metadataManager.region = null
        metadataManager.regionId = -1L
        metadataManager.metadata = null
        walletManager.onClear()

        addressManager.selectedAddress = null

        super.onDestroy()
    }

}
