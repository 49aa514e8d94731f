/*
 * Runs the client's main map screen by connecting a map fragment, a bottom sheet, a navigation
 * drawer and several alert dialogs to a presenter, which is bound in onCreate and unbound in
 * onDestroy. The presenter drives the screen through the View contract overrides. Map callbacks
 * such as ready, move started and move stopped feed back into the presenter for pickup and reverse
 * geocoding. Location permission is checked at creation, in initUI, on resume and on results from
 * the permission manager and the settings screen, and that check decides whether the map shows the
 * current or the last known location. Child screens open through result launchers whose callbacks
 * update route points, log out, restart or repeat a trip, and the client service is created,
 * started or restarted only once the lifecycle reaches resumed.
 */
package tech.quabelia.core.app.modules.client.main

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.clevertap.android.sdk.CleverTapAPI
import tech.quabelia.core.R
import tech.quabelia.core.app.components.entities.CrossPromoItem
import tech.quabelia.core.app.components.events.ClientAppEvent
import tech.quabelia.core.app.components.events.TripEvent
import tech.quabelia.core.app.components.events.ViewStateEvent
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.dp
import tech.quabelia.core.app.components.extension.handleOnResume
import tech.quabelia.core.app.components.extension.hideKeyboard
import tech.quabelia.core.app.components.extension.settingsIntent
import tech.quabelia.core.app.components.extension.showAlert
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.helpers.FreshchatHelper
import tech.quabelia.core.app.components.ui.UnauthorizedAlert
import tech.quabelia.core.app.components.util.AlertUtils
import tech.quabelia.core.app.modules.client.address.favorites.list.FavoriteListActivity
import tech.quabelia.core.app.modules.client.main.alerts.MissingLocationDialog
import tech.quabelia.core.app.modules.client.main.alerts.OutsideAreaDialog
import tech.quabelia.core.app.modules.client.main.drawer.DrawerAction
import tech.quabelia.core.app.modules.client.main.drawer.DrawerListener
import tech.quabelia.core.app.modules.client.main.drawer.DrawerManager
import tech.quabelia.core.app.modules.client.map.RoutePointsManager
import tech.quabelia.core.app.modules.client.service.ClientService
import tech.quabelia.core.app.modules.client.settings.settings.SettingsClientActivity
import tech.quabelia.core.app.modules.client.trip.fragments.BottomSheetManager
import tech.quabelia.core.app.modules.client.trip.fragments.FragmentType
import tech.quabelia.core.app.modules.client.trip.fragments.base.LockableBottomSheetBehavior
import tech.quabelia.core.app.modules.client.trip.stops.list.StopListActivity
import tech.quabelia.core.app.modules.client.wallet.paymentMethods.PaymentActivity
import tech.quabelia.core.app.modules.common.auth.editProfile.EditProfileActivity
import tech.quabelia.core.app.modules.common.feedback.InAppReviewPopup
import tech.quabelia.core.app.modules.common.map.entity.Location
import tech.quabelia.core.app.modules.common.map.interfaces.QuabeliaMap
import tech.quabelia.core.app.modules.common.map.interfaces.MapListener
import tech.quabelia.core.app.modules.common.map.mapbox.QuabeliaMapboxMap
import tech.quabelia.core.app.modules.common.neuroWallet.NeuroWalletActivity
import tech.quabelia.core.app.modules.common.rating.clientRating.ClientRatingActivity
import tech.quabelia.core.app.modules.common.rating.clientRating.ClientRatingDialog
import tech.quabelia.core.app.modules.common.splashScreen.SplashScreenActivity
import tech.quabelia.core.app.modules.common.tripHistory.objects.RepeatTripData
import tech.quabelia.core.app.modules.common.tripHistory.tripHistory.TripHistoryActivity
import tech.quabelia.core.app.modules.common.update.UpdateActivity
import tech.quabelia.core.databinding.ActivityMainClientBinding
import tech.quabelia.core.eventBus.ReviewCommand
import tech.quabelia.core.managers.metadata.RetryViewAction
import tech.quabelia.core.managers.permissions.PermissionStatus
import tech.quabelia.core.managers.permissions.PermissionsManager
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.entity.app.OrderCancelReason
import tech.quabelia.core.network.entity.app.request.MarketingView
import tech.quabelia.core.network.entity.auth.User
import tech.quabelia.core.network.entity.geo.Address
import tech.quabelia.core.network.entity.geo.AddressLocation
import tech.quabelia.core.network.entity.tracking.TrackingLocation
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.network.entity.ws.client.ReviewOrder
import tech.quabelia.core.network.eventBus.post

/**
 * Acts as the presenter's view, the map's listener and the drawer's listener at once, so callbacks
 * from all three arrive as overrides on this single instance.
 */
class MainClientActivity :
    BaseActivity<MainClientContract.View, MainClientContract.Presenter>(),
    MainClientContract.View, MapListener, DrawerListener {

    override val layout = R.layout.activity_main_client
    private var quabeliaMap: QuabeliaMap? = null
    override val presenter: MainClientPresenter = MainClientPresenter()
    /**
     * Binds to the first child of the content view, so it is only usable after the layout has been
     * inflated; NONE synchronisation assumes it is only touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainClientBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    /**
     * Built on first use; the first callback asks for location permission again, and the second
     * moves the map to the location the dialog hands back, which does nothing while the map is not
     * ready.
     */
    private val missingLocationDialog by lazy {
        MissingLocationDialog(this, {
            permissionManager.requestLocationPermission()
        }, {
            quabeliaMap?.moveToLocation(it)
        })
    }
    private val outsideAreaDialog by lazy {
        OutsideAreaDialog(this) { quabeliaMap?.moveToLocation(it) }
    }
    /**
     * Created with the activity and receives every permission result, but only a fine location
     * result is acted on; results for any other permission are dropped here.
     */
    private val permissionManager = PermissionsManager(this) { permissionStatus, permission ->
        if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
            handleLocationPermission(permissionStatus)
        }
    }

    /**
     * Created in onMapReady from the map and the presenter's current location, so route drawing
     * and driver updates before that are skipped by the safe calls.
     */
    private var routePointsManager: RoutePointsManager? = null
    private var drawerManager: DrawerManager? = null
    /**
     * Assigned in onCreate; any access before that throws because it is lateinit.
     */
    private lateinit var bottomSheetManager: BottomSheetManager
    /**
     * Kept so that showOrderCancelledTimeout can close a confirmation that is still open.
     */
    private var cancelOrderConfirmationDialog: AlertDialog? = null
    private var unauthorizedAlert: UnauthorizedAlert? = null
    /**
     * Remembered so that a new rating request closes the previous dialog before showing another.
     */
    private var ratingDialog: ClientRatingDialog? = null
    /**
     * Set in initUI, so the NOTIFICATIONS drawer action passes null to the inbox display until
     * then.
     */
    private var cleverTapDefaultInstance: CleverTapAPI? = null

    override val activity: MainClientActivity
        get() = this

    /**
     * On an OK result from the stops screen, the route-points event is always posted; outside a
     * trip the presenter also takes the new points, the pre-order route is redrawn and the trip
     * details strip is shown. Other result codes change nothing.
     */
    private val activityLauncherStops = startForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            post(TripEvent.RoutePointsUpdated.INSTANCE)
            if (!bottomSheetManager.isInTrip()) {
                presenter.setNewRoutePoints()
                routePointsManager?.showRoutePointsBeforeOrder()
                showCarClassTripDetails()
            }
        }
    }
    /**
     * Returning OK from profile editing is handled as a sign-out: the presenter logs out and the
     * splash screen replaces this activity.
     */
    private val activityLauncherProfile = startForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            presenter.logout()
            startSplashScreen()
        }
    }
    private val activityLauncherRestart = startForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            startSplashScreen()
        }
    }
    /**
     * Reads the repeat data from the result with the typed getSerializableExtra on API 33 and
     * newer, and with the untyped deprecated overload plus a cast on older versions.
     */
    private val activityLauncherTripHistory = startForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data?.let { intent ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra(
                        "repeatTripData",
                        RepeatTripData::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("repeatTripData") as RepeatTripData?
                }
            }
            // A trip is repeated only when no trip is active and the result actually carried
            // repeat data; otherwise the result is ignored.
            if (!presenter.hasActiveTrip() && data != null) {
                presenter.repeatTrip(data)
            }
        }
    }
    /**
     * Ignores the result code and checks the permission directly, because the user may have
     * granted it in system settings whatever the settings screen returns.
     */
    private val activityLauncherSettings = startForResult {
        if (permissionManager.hasLocationPermission()) {
            missingLocationDialog.closeAlert()
            enableCurrentLocation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before the presenter is bound, so view methods the presenter calls after binding
        // find the bottom sheet manager initialised.
        bottomSheetManager = BottomSheetManager(
            supportFragmentManager,
            R.id.bottomSheet,
            LockableBottomSheetBehavior.from(binding.bottomSheet),
            lifecycle
        )
        presenter.bindView(this)
        checkLocationPermission()
        // Defers service creation until the lifecycle reaches resumed instead of doing it during
        // onCreate.
        lifecycle.handleOnResume {
            ClientService.createService(this@MainClientActivity)
        }
    }

    override fun onDestroy() {
        // Unbinding first means the presenter can no longer call back into this view while the
        // service and bottom sheet are being torn down.
        presenter.unbindView()
        ClientService.stopService(this)
        bottomSheetManager.cleanup()
        super.onDestroy()
    }

    /**
     * Handles the result of a location permission request, directing the application flow
     * based on the permission status.
     *
     * @param status Result of the permission request.
     */
    private fun handleLocationPermission(status: PermissionStatus) {
        when (status) {
            PermissionStatus.APPROVED -> {
                missingLocationDialog.closeAlert()
                enableCurrentLocation()
            }

            // For a blocked permission the manager runs its own enable flow; its callback opens
            // system settings, and activityLauncherSettings re-checks the permission on return.
            // Other statuses leave the missing-location dialog as it is.
            PermissionStatus.BLOCKED ->
                permissionManager.enableLocationPermission {
                    activityLauncherSettings.launch(settingsIntent)
                }

            else -> Unit
        }
    }

    //region View Implementation
    override fun centerMapTo(addressLocation: AddressLocation) {
        quabeliaMap?.moveToLocation(addressLocation)
    }

    // Center map view margin.
    override fun changeMapMargin(margin: Int) {
        // Posting to the bottom sheet runs the change after pending layout work on that view,
        // rather than in the middle of it.
        binding.bottomSheet.post {
            setMapMargin(margin)
        }
    }

    // Checks if the user has location permission.
    // If it is missing, resets the last location and shows the missing location alert.
    override fun checkLocationPermission() =
        with(missingLocationDialog) {
            when {
                permissionManager.hasLocationPermission() -> Unit
                else -> {
                    // The stored location is cleared before the alert is shown, so nothing keeps
                    // using a position that can no longer be refreshed.
                    presenter.resetLastLocation()
                    showAlert()
                }
            }
        }

    // Closes location permission alerts and region validation alerts.
    override fun closeLocationAlerts() {
        missingLocationDialog.closeAlert()
        outsideAreaDialog.closeAlert()
    }

    // Starts or restarts the client service once the activity is resumed.
    override fun connectClientService(shouldReconnect: Boolean) =
        lifecycle.handleOnResume {
            // true restarts a service that may already be running; false only starts it.
            if (shouldReconnect) {
                ClientService.restartService(this@MainClientActivity)
            } else {
                ClientService.startService(this@MainClientActivity)
            }
        }

    // Sets the current location as pickup when location permission and location services are available.
    override fun currentLocationPickup() {
        if (!permissionManager.hasLocationPermission() || !presenter.isLocationEnabled()) {
            return
        }
        presenter.setupCurrentLocationPickup(
            string(R.string.clientapp_main_screen_current_location)
        )
    }

    // If permission to access location is granted, moves the map to current location,
    // otherwise sets the map location to the last known location.
    override fun enableCurrentLocation() {
        if (permissionManager.hasLocationPermission()) {
            moveToCurrentLocation()
        } else {
            // Without permission, the map is placed at the presenter's last known location,
            // converted from the tracking type to the map's Location type.
            quabeliaMap?.setLocation(Location.fromTrackingLocation(presenter.getCurrentLocation()))
        }
    }

    /**
     * Unlike hideRetryPill, this hides the pill whatever action it is showing.
     */
    override fun hideAllRetryPills() = binding.noConnectionView.hide()

    // Hides retry pill for a specific action if it is currently visible.
    override fun hideRetryPill(action: RetryViewAction?) {
        // The pill is hidden only when its stored action equals the given one, so a pill shown for
        // SOCKET stays visible when METADATA is passed.
        if (binding.noConnectionView.action == action) {
            binding.noConnectionView.hide()
        }
    }

    // Sets up UI-related components once the activity has been created and is ready to display.
    override fun initUI() {
        // Runs the permission check again at UI setup, even though onCreate already did it.
        checkLocationPermission()
        // quabeliaMap stays null until onMapReady, which is why every map call in this class is
        // null-safe.
        addFragment(QuabeliaMapboxMap(this@MainClientActivity), R.id.mapContainer)

        drawerManager = DrawerManager(binding, this)
        binding.menuBtn.clickWithDebounce {
            drawerManager?.open()
        }

        binding.tripPointsDetails.clickWithDebounce {
            openStopsScreen()
        }
        // The CleverTap instance is created here, so drawer notifications opened before initUI
        // receive a null instance.
        initializeCleverTap()
        setupGoogleConsentMode()
    }

    // Updates the UI with the reverse geocoded address from Map interactions.
    override fun onAddressFound(address: Address) =
        binding.pickAddressMarker.setCurrentAddress(address)

    // Triggered when a reverse geocoding request fails.
    // Displays an error message indicating the failure to fetch the address.
    override fun onAddressFoundError() {
        binding.pickAddressMarker.showError()
    }

    // Displays dialog to confirm order cancellation.
    override fun onCancelOrderPressed(
        orderId: Long,
        reason: OrderCancelReason?,
        message: String
    ) {
        // The dialog is stored so that a timeout can close it later. The positive button sends the
        // cancellation only while the web socket is connected; otherwise the cancel error is shown
        // and cancelOrderDialog's loading state is switched off.
        cancelOrderConfirmationDialog = AlertUtils.showAlert(
            context = this,
            message = string(R.string.trip_cancel_ride_alert_description),
            title = string(R.string.trip_cancel_ride_alert_title),
            positiveButton = string(R.string.trip_cancel_ride_alert_ok_text),
            negativeButton = string(R.string.trip_cancel_ride_alert_cancel_text),
            onPositiveButton = {
                when (presenter.isWebSocketConnected()) {
                    true -> {
                        presenter.cancelOrder(orderId, reason, message)
                        cancelOrderDialog?.setLoading(true)
                    }

                    else -> {
                        onCancelError()
                        cancelOrderDialog?.setLoading(false)
                    }
                }
            },
            onNegativeButton = {
                cancelOrderDialog?.setLoading(false)
            }
        )
    }

    override fun onDrawerCrossPromoItemClicked(crossPromoItem: CrossPromoItem) {
        // Opens the promoted app if it is installed, or its store page if it is not.
        launchApp(crossPromoItem.packageName)
    }

    // Handles opening the corresponding activities based on the selected menu item.
    override fun onDrawerItemClicked(action: DrawerAction) {
        // Each drawer action maps to one screen or presenter call; MARKETING_VIEW switches the
        // user's role instead of opening a screen, and any unlisted action is ignored.
        when (action) {
            DrawerAction.PROFILE -> startProfileScreen()
            DrawerAction.MARKETING_VIEW -> presenter.switchRole()
            DrawerAction.HISTORY -> startTripHistory()
            DrawerAction.WALLET -> openPaymentMethodsScreen()
            DrawerAction.FAVORITES -> FavoriteListActivity.start(this)
            DrawerAction.SETTINGS -> startSettingsActivity()
            DrawerAction.HELP -> FreshchatHelper.showClientFAQs(this)
            DrawerAction.SUPPORT -> FreshchatHelper.showChat(this)
            DrawerAction.NOTIFICATIONS -> displayCleverTapInbox(cleverTapDefaultInstance) { presenter.recordInboxScreen() }
            DrawerAction.NEURO -> NeuroWalletActivity.start(this)
            else -> Unit
        }
    }

    // Method invoked when the app regains internet connection.
    override fun onInternetConnectionEstablished() = runOnUiThread {
        binding.noConnectionView.hide()
        presenter.checkMetadata()
        // The address is re-resolved only while reverse geocoding is enabled, which
        // showDefaultItems turns on just for NONE and RIDE views.
        if (presenter.isReverseGeocodeEnabled()) {
            performReverseGeocoding()
        }
    }

    override fun onMapMoveStarted() {
        // The pickup is cleared while the map is dragged, and onMapMoveStopped resolves the
        // address at the new centre.
        binding.pickAddressMarker.onMapMoveStarted()
        presenter.resetPickupAddress()
    }

    override fun onMapMoveStopped() {
        performReverseGeocoding()
    }

    // Triggered when the UI is ready and the map shows on the screen.
    override fun onMapReady(map: QuabeliaMap) {
        quabeliaMap = map
        // The route manager starts from the presenter's current location, and the camera is
        // positioned right away because earlier moves were skipped while the map was null.
        routePointsManager = RoutePointsManager(map, presenter.getCurrentLocation())
        enableCurrentLocation()
    }

    // Shows a no-internet connection retry pill.
    override fun onNoInternetConnection() = runOnUiThread {
        // NONE hides the dismiss button, and retrying with NONE does nothing in showRetryView, so
        // the pill goes away through onInternetConnectionEstablished.
        showRetryView(
            RetryViewAction.NONE,
            showDismissButton = false,
            text = getString(R.string.core_common_no_internet_connection)
        )
    }

    override fun onPause() {
        presenter.onActivityPaused()
        super.onPause()
    }

    // Override used to delegate any permission request result to the permissionManager
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The result goes to the permission manager before super; the request code is not used to
        // tell requests apart.
        permissionManager.onRequestPermissionResult(permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        presenter.onActivityResumed()
        // Location services are checked on every resume, and the missing-location alert closes if
        // permission was granted while the screen was in the background.
        if (!presenter.isLocationEnabled()) requestEnableLocation()
        if (permissionManager.hasLocationPermission()) {
            missingLocationDialog.closeAlert()
        }
    }

    // Opens the navigation drawer to show main items.
    override fun openDrawer() = drawerManager?.open() ?: Unit

    // Starts payment screen when payment option is accessed from the drawer.
    override fun openPaymentMethodsScreen() = PaymentActivity.start(this)

    override fun openStopsScreen() = activityLauncherStops.launch(StopListActivity.getIntent(this))

    // Checks and requests in-app permissions based on availability and current state.
    override fun requestLocationInfo(locationRequested: Boolean) {
        // Location services are checked before permission. With services on but permission
        // missing, permission is requested and LocationNotAvailable is posted; only when both pass
        // is LocationRequestSuccessful posted, carrying locationRequested through unchanged.
        when {
            !presenter.isLocationEnabled() -> {
                requestEnableLocation()
                post(ClientAppEvent.LocationNotAvailable.INSTANCE)
            }

            !permissionManager.hasLocationPermission() -> {
                permissionManager.requestLocationPermission()
                post(ClientAppEvent.LocationNotAvailable.INSTANCE)
            }

            else -> post(ClientAppEvent.LocationRequestSuccessful(locationRequested))
        }
    }

    // Resets the active views to their initial state when the bottom sheet allows it:
    // dismisses the cancel popup, resets the trip and stops the directions request.
    override fun resetViews() {
        // Nothing is reset when the bottom sheet manager refuses, leaving the cancel popup, trip
        // and directions request as they were.
        if (!bottomSheetManager.canResetViews()) return
        dismissCancelOrderPopup()
        presenter.resetTrip()
        quabeliaMap?.stopDirectionsRequest()
    }

    override fun restart() {
        // Unlike startSplashScreen, this stops the client service before finishing and opening the
        // splash screen.
        ClientService.stopService(this)
        finish()
        SplashScreenActivity.start(this)
    }

    override fun setNeuroBalance(balance: Int) {
        drawerManager?.setNeuroBalance(balance, string(R.string.amount_neuro))
    }

    /**
     * Configures UI elements based on the currently active [viewType]
     * and user interactions with these elements.
     *
     * @param viewType The type of view to be displayed (None, RIDE, SELECT_CAR_CLASS, ACTIVE_TRIP).
     */
    override fun setViewElements(viewType: FragmentType) {
        // The back button and trip details are hidden first, so only SELECT_CAR_CLASS brings them
        // back. For example, switching to RIDE clears route points, sets the current location as
        // pickup, resets the latest location, geocodes the map centre and resets the zoom.
        showDefaultItems(viewType)
        binding.backButton.visibility = View.GONE
        binding.tripPointsDetails.visibility = View.GONE
        when (viewType) {
            FragmentType.NONE, FragmentType.RIDE -> {
                routePointsManager?.clearRoutePoints()
                currentLocationPickup()
                presenter.resetLatestLocation()
                performReverseGeocoding()
                presenter.resetZoomLevel()
            }

            FragmentType.SELECT_CAR_CLASS -> {
                hideKeyboard()
                binding.backButton.visibility = View.VISIBLE
                // The click listener is set again each time this view is selected; going back
                // posts CloseSelectCarClass instead of changing views here.
                binding.backButton.clickWithDebounce { showSelectAddressViews() }
                showCarClassTripDetails()
                routePointsManager?.showRoutePointsBeforeOrder()
            }

            FragmentType.ACTIVE_TRIP -> updateActiveOrderRoute()
            else -> Unit
        }
    }

    override fun setZoomLevel(zoom: Double) = quabeliaMap?.setZoomLevel(zoom) ?: Unit

    // Sets the marketing view on the drawer
    override fun setupDrawerMarketingView(marketingView: MarketingView?) {
        drawerManager?.setMarketingView(marketingView)
    }

    // Sets the user information on the drawer header
    override fun setupDrawerUserInfo(user: User) { drawerManager?.setHeader(user) }

    override fun showForcedUpdate() {
        UpdateActivity.start(this)
        finish()
    }

    override fun showInAppReview() {
        InAppReviewPopup(this).launch()
    }

    override fun showInitialBottomSheet() {
        // The address selection views are requested only when no bottom sheet is visible, so a
        // sheet already on screen is left alone.
        if (!bottomSheetManager.isBottomSheetVisible()) {
            showSelectAddressViews()
        }
    }

    override fun showMenuButtons() {
        // Only the support and wallet entries are passed to the drawer.
        drawerManager?.showItems(setOf(DrawerAction.SUPPORT, DrawerAction.WALLET))
    }

    override fun showOrderCancelled() {
        AlertUtils.showError(this, string(R.string.trip_order_cancelled_alert_text))
    }

    // Closes pending cancel dialogs and offers to retry or modify the order.
    override fun showOrderCancelledTimeout(order: Order) {
        dismissCancelOrderPopup()
        cancelOrderConfirmationDialog?.closeAlert()
        AlertUtils.showAlert(
            context = this,
            message = string(R.string.trip_order_cancelled_timeout_alert_text),
            positiveButton = string(R.string.clientapp_driver_timeout_button1),
            negativeButton = string(R.string.clientapp_driver_timeout_button2),
            onPositiveButton = {
                presenter.retryOrder()
            },
            onNegativeButton = {
                presenter.modifyOrder(order) {
                    post(ViewStateEvent.SelectCarClassView(true))
                }
            }
        )
    }

    override fun showRating(reviewOrder: ReviewOrder) {
        // Any earlier rating dialog is closed first. Picking a rating opens the full rating screen
        // with that value, and the second callback posts a Deny command for the order's id.
        ratingDialog?.closeAlert()
        val dialog = ClientRatingDialog(this, reviewOrder, { rating: Int ->
            ClientRatingActivity.start(this@MainClientActivity, reviewOrder, rating)
        }, {
            post(ReviewCommand.Deny(reviewOrder.orderId))
        })
        ratingDialog = dialog
        dialog.showAlert()
    }

    override fun showRegionError() {
        // The region error is suppressed while the missing-location alert is showing, so at most
        // one of the two location alerts is shown from here.
        if (missingLocationDialog.isShowing) {
            return
        }
        outsideAreaDialog.showAlert()
    }

    override fun showRetryPill(action: RetryViewAction, message: String) {
        // The dismiss button appears for every action except NONE; for example, USER gets a
        // dismiss button and NONE does not.
        showRetryView(action, action != RetryViewAction.NONE, message)
    }

    override fun showUnauthorizedPopup(isSessionExpired: Boolean) {
        // Any earlier alert is closed and forgotten before a new one is built; confirming the new
        // alert logs out and opens the splash screen.
        unauthorizedAlert?.closeAlert()
        unauthorizedAlert = null
        if (unauthorizedAlert == null) {
            val alert = UnauthorizedAlert(this, isSessionExpired) {
                presenter.logout()
                startSplashScreen()
            }
            unauthorizedAlert = alert
            alert.showAlert()
        }
    }

    override fun showUserBlockedDialog(message: String?) {
        // A null message falls back to the generic blocked-account subtitle, with a fixed title.
        AlertUtils.showError(
            this,
            message ?: string(R.string.user_accout_blocked_subtitle),
            string(R.string.user_account_blocked_title)
        )
    }

    override fun startProfileScreen() =
        activityLauncherProfile.launch(EditProfileActivity.getIntent(this))

    /**
     * The splash screen is started before finish, so the task is not left without an activity in
     * between.
     */
    override fun startSplashScreen() {
        SplashScreenActivity.start(this)
        finish()
    }

    override fun updateActiveOrderRoute() {
        routePointsManager?.showOrderRoutePoints()
    }

    // Updates the driver marker only while a trip is in progress.
    override fun updateDriverLocation(position: TrackingLocation) {
        // Driver positions that arrive outside a trip are dropped instead of being drawn.
        if (bottomSheetManager.isInTrip()) {
            routePointsManager?.updateDriverLocation(position)
        }
    }
    //endregion


    //region Private functions
    // Moves the map to the user's current location.
    private fun moveToCurrentLocation() {
        // Uses the presenter's stored position, not the map's own location, and keeps only
        // latitude and longitude.
        with(presenter.getCurrentLocation()) {
            quabeliaMap?.moveToLocation(
                AddressLocation(this.latitude, this.longitude)
            )
        }
    }

    // Tries to launch the application with the given [packageName].
    private fun launchApp(packageName: String) =
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
            ?: openAppInPlayStore(packageName)

    // Opens a deep link in the play store app for a specific [packageName].
    private fun openAppInPlayStore(packageName: String) {
        // Tries the store app's market scheme first; if no activity handles it, the same package
        // id is opened as a web store page.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    // Performs reverse geocoding based on the current location of the map's center.
    private fun performReverseGeocoding() {
        // Skipped when the map is not ready or reports no centre coordinates.
        quabeliaMap?.getCoordinates()?.let {
            presenter.reverseGeocode(it)
        }
    }

    private fun setMapMargin(margin: Int) {
        // The margin is given in dp and converted to pixels; the map padding and the centre view's
        // bottom margin get the same value, so the centre marker sits over the padded map centre.
        quabeliaMap?.setPadding(margin.dp)
        binding.centerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            bottomMargin = margin.dp
        }
    }

    private fun setupGoogleConsentMode() = presenter.setupConsentMode()

    //region Trip details
    private fun showCarClassTripDetails() {
        // The fade-in runs only when the strip is not already visible, going from transparent to
        // opaque over 500 ms; setListener(null) drops any listener left from an earlier animation.
        if (binding.tripPointsDetails.visibility != View.VISIBLE) {
            binding.tripPointsDetails.alpha = 0f
            binding.tripPointsDetails.visibility = View.VISIBLE

            binding.tripPointsDetails.animate().alpha(1f).setListener(null).duration = 500
        }
        // The route point views update only when the presenter has trip route points; a null
        // result leaves them as they were.
        presenter.getTripManagerRoutePoints()?.run {
            binding.carClassPoints.updateViews(this)
        }
    }

    private fun showDefaultItems(viewType: FragmentType) {
        // The pickup marker and reverse geocoding are tied to the same flag, true only for NONE
        // and RIDE.
        val showPickerMarker = viewType in listOf(FragmentType.NONE, FragmentType.RIDE)
        presenter.enableReverseGeocode(showPickerMarker)
        binding.pickAddressMarker.visibility =
            if (showPickerMarker) View.VISIBLE else View.GONE
        binding.locationButton.run {
            visibility = if (!showPickerMarker) View.GONE else View.VISIBLE
            // The listener is replaced on each call and captures that call's flag, choosing
            // between recentring on the user and fitting the camera to the current route.
            this.clickWithDebounce {
                binding.pickAddressMarker.onMapMoveStarted()
                if (showPickerMarker) {
                    moveToCurrentLocation()
                } else {
                    quabeliaMap?.moveCameraToCurrentRoute()
                }
            }
        }
    }
    //endregion

    //region Retry
    // Shows retry view at the bottom of the screen.
    // If it is already visible, only the message is updated and the loading state is stopped.
    private fun showRetryView(
        action: RetryViewAction,
        showDismissButton: Boolean,
        text: String
    ) {
        val retryView = binding.noConnectionView
        retryView.setMessage(text)
        if (retryView.visibility == View.VISIBLE) {
            retryView.showLoading(false)
        } else {
            // The action and retry listener are set only when the pill is newly shown. If a SOCKET
            // pill is visible and a METADATA pill is then requested, only the text changes and
            // retry still reconnects the service.
            retryView.action = action
            retryView.setOnRetryListener {
                when (action) {
                    RetryViewAction.METADATA -> presenter.checkMetadata()
                    RetryViewAction.USER -> presenter.checkUserInfo()
                    RetryViewAction.SOCKET -> connectClientService()
                    else -> Unit
                }
            }
            retryView.show(showDismissButton)
        }
    }
    //endregion

    private fun showSelectAddressViews() = post(ClientAppEvent.CloseSelectCarClass.INSTANCE)

    //region Retry launchers
    // Starts the settings activity.
    private fun startSettingsActivity() =
        activityLauncherRestart.launch(SettingsClientActivity.getIntent(this))

    /**
     * Tells the history screen whether a trip is active; activityLauncherTripHistory checks this
     * again before repeating a trip.
     */
    private fun startTripHistory() =
        activityLauncherTripHistory.launch(
            TripHistoryActivity.getIntent(
                this,
                presenter.hasActiveTrip()
            )
        )
    //endregion

    companion object {

        // CLEAR_TASK together with NEW_TASK removes the current task's activities, so this screen
        // becomes the root of a fresh task.
        fun start(context: AppCompatActivity) {
            context.startActivity(Intent(context, MainClientActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    private fun initializeCleverTap() {
        // Fetches the SDK's default instance for this context and keeps it for the notifications
        // inbox.
        cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(this, null)
    }
    //endregion
}
