/*
 * Runs the driver's main screen as the presenter's view: the presenter calls the show and update
 * methods, and they swap the bottom-sheet fragment, open or close alerts, and move route points on
 * the map. The map fragment and the driver location can arrive in either order, so each is stored
 * and the route manager is built once both exist. The active order is kept so it can be drawn on a
 * route manager built later, and it is cleared whenever the orders list or offline screen replaces
 * it. Each alert field holds at most one open alert, and a new one closes the old.
 */
package tech.quabelia.core.app.modules.driver.main

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.bottomsheet.BottomSheetBehavior
import tech.quabelia.core.R
import tech.quabelia.core.app.components.entities.CrossPromoItem
import tech.quabelia.core.app.components.entities.OrderUpdateType
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.handleOnResume
import tech.quabelia.core.app.components.extension.settingsIntent
import tech.quabelia.core.app.components.extension.showAlert
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.helpers.FreshchatHelper
import tech.quabelia.core.app.components.ui.UnauthorizedAlert
import tech.quabelia.core.app.components.util.AlertUtils
import tech.quabelia.core.app.modules.common.auth.editProfile.EditProfileActivity
import tech.quabelia.core.app.modules.common.feedback.InAppReviewPopup
import tech.quabelia.core.app.modules.common.map.entity.Location
import tech.quabelia.core.app.modules.common.map.interfaces.MapListener
import tech.quabelia.core.app.modules.common.map.interfaces.QuabeliaMap
import tech.quabelia.core.app.modules.common.map.mapbox.QuabeliaMapboxMap
import tech.quabelia.core.app.modules.common.neuroWallet.NeuroWalletActivity
import tech.quabelia.core.app.modules.common.rating.driverRating.DriverRatingActivity
import tech.quabelia.core.app.modules.common.rating.driverRating.DriverRatingDialog
import tech.quabelia.core.app.modules.common.splashScreen.SplashScreenActivity
import tech.quabelia.core.app.modules.common.tripHistory.tripHistory.TripHistoryActivity
import tech.quabelia.core.app.modules.driver.alerts.DriverBlockedAlert
import tech.quabelia.core.app.modules.driver.alerts.DriverBlockedReason
import tech.quabelia.core.app.modules.driver.earnings.EarningsActivity
import tech.quabelia.core.app.modules.driver.independentDriverForm.IndependentDriverFormActivity
import tech.quabelia.core.app.modules.driver.main.drawer.DrawerAction
import tech.quabelia.core.app.modules.driver.main.drawer.DrawerDriverManager
import tech.quabelia.core.app.modules.driver.main.drawer.DrawerListener
import tech.quabelia.core.app.modules.driver.ordermanagement.alerts.ForcedOrderAlert
import tech.quabelia.core.app.modules.driver.ordermanagement.alerts.NewRequestAlert
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.offline.OfflineFragment
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.order.OrderFragment
import tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList.OrdersListFragment
import tech.quabelia.core.app.modules.driver.ordermanagement.popups.PopupManager
import tech.quabelia.core.app.modules.driver.service.DriverService
import tech.quabelia.core.app.modules.driver.settings.settings.SettingsDriverActivity
import tech.quabelia.core.app.modules.driver.tripPayment.TripPaymentAlert
import tech.quabelia.core.app.modules.driver.wallet.WalletActivity
import tech.quabelia.core.databinding.ActivityMainDriverBinding
import tech.quabelia.core.eventBus.BottomSheetEvent
import tech.quabelia.core.managers.permissions.PermissionStatus
import tech.quabelia.core.managers.permissions.PermissionsManager
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.entity.app.OrderCancelReason
import tech.quabelia.core.network.entity.app.request.MarketingView
import tech.quabelia.core.network.entity.auth.User
import tech.quabelia.core.network.entity.tracking.TrackingLocation
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.network.entity.ws.client.PaymentType
import tech.quabelia.core.network.entity.ws.client.PriceData
import tech.quabelia.core.network.entity.ws.client.ReviewOrder
import tech.quabelia.core.network.entity.ws.client.Shift
import tech.quabelia.core.network.eventBus.post

/**
 * The driver's hub: the map, the drawer, the shift button and a bottom sheet that holds the
 * offline screen, the offered orders or the active order. The presenter decides what is shown;
 * the driver service runs while this screen exists.
 */
class MainDriverActivity :
    BaseActivity<MainDriverContract.View, MainDriverContract.Presenter>(),
    MainDriverContract.View, MapListener, DrawerListener {

    override val layout = R.layout.activity_main_driver
    /**
     * Created with the activity, bound in onCreate and unbound in onDestroy, so presenter calls to
     * the view are expected only between those two points.
     */
    override val presenter: MainDriverPresenter = MainDriverPresenter()

    /**
     * Bound from the first child of the content view, so this must not be read before the layout
     * has been set.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // View binding's bind only looks up views in a hierarchy that already exists. It inflates
        // nothing, so the layout must already be in place.
        ActivityMainDriverBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    private val bottomSheetBehavior by lazy(LazyThreadSafetyMode.NONE) {
        // Being lazy, the callback is attached the first time the behavior is read, for example by
        // a show method or a peek-height change. Before that, no offset events are posted.
        BottomSheetBehavior.from(binding.mainContent.bottomSheetContainer).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A peek height set while the sheet settled takes its place once collapsed. The
                    // settled state sets the fade: an offset measured as the peek height changed may
                    // lie past 0 or 1, and the layout that follows moves the sheet with no slide.
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            bottomSheet.requestLayout()
                            post(BottomSheetEvent.OffsetChanged(0f))
                        }
                        BottomSheetBehavior.STATE_EXPANDED -> post(BottomSheetEvent.OffsetChanged(1f))
                    }
                }
                // Each frame posts the raw offset: 0 at collapsed, 1 at expanded, and negative
                // values below collapsed.
                override fun onSlide(bottomSheet: View, slideOffset: Float) = post(BottomSheetEvent.OffsetChanged(slideOffset))
            })
        }
    }

    /**
     * The Java companions, reached through typed values: from Kotlin, `X.Companion` alone names
     * the nested class.
     */
    private val driverService: DriverService.Companion = DriverService.Companion
    private val offlineFragment: OfflineFragment.Companion = OfflineFragment.Companion
    private val freshchat: FreshchatHelper.Companion = FreshchatHelper.Companion

    /**
     * Only fine-location results are acted on.
     */
    private val permissionManager = PermissionsManager(this) { permissionStatus, permission ->
        if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
            handleLocationPermission(permissionStatus)
        }
    }

    /**
     * Stays null until onMapReady, so map calls made before then do nothing.
     */
    private var quabeliaMap: QuabeliaMap? = null
    /**
     * Built once, by setLastLocation, when both the map and a location are known. After that it
     * takes every driver and user location update.
     */
    private var routePointsManager: RoutePointsManager? = null
    private var drawerManager: DrawerDriverManager? = null
    /**
     * Holds a location that arrives before the map, so onMapReady can replay it.
     */
    private var lastLocation: TrackingLocation? = null
    /**
     * Set by showActiveOrder and updateRoute, and redrawn on a route manager built later.
     * clearActiveOrder sets it back to null.
     */
    private var activeOrder: Order? = null
    /**
     * Set to null only by closeForcedOrderAlert when the order ids match. A newer forced order
     * closes the old alert first.
     */
    private var forcedOrderAlert: ForcedOrderAlert? = null
    private var newRequestAlert: NewRequestAlert? = null
    /**
     * While open, it also receives payment-type changes, edit errors and payment failures. Those
     * calls do nothing when it is null.
     */
    private var tripPaymentAlert: TripPaymentAlert? = null
    private var ratingDialog: DriverRatingDialog? = null
    /**
     * Kept so a second unauthorized call can check whether the first alert is still showing.
     */
    private var unauthorizedAlert: UnauthorizedAlert? = null
    private var cleverTapDefaultInstance: CleverTapAPI? = null

    /**
     * An OK result from the profile screen is a logout; any other result may carry profile
     * changes, so the user is fetched again.
     */
    private val activityLauncherProfile = startForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            presenter.logout()
            // Besides opening the splash screen, this stops the driver service and finishes this
            // activity.
            startSplashScreen()
        } else {
            presenter.refreshUserInfo()
        }
    }

    /**
     * Settings finish with OK after a language change, which needs a restart.
     */
    private val activityLauncherRestart = startForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            restartApplication()
        }
    }

    /**
     * Only an OK result from the form refreshes the user. A canceled form leaves the current user
     * data in place.
     */
    private val activityLauncherIndependentForm = startForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            presenter.refreshUserInfo()
        }
    }

    /**
     * The result code is not checked: only whether location is granted after settings.
     */
    private val activityLauncherSettings = startForResult {
        if (permissionManager.hasLocationPermission()) {
            // Stops and then starts the service, just as an approved permission does in
            // handleLocationPermission.
            restartService()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound before anything else, so the checks that follow can already call back into the
        // view.
        presenter.bindView(this)
        checkLocationPermission()
        // The presenter records whether the overlay permission has been asked for, so it is
        // requested once and not on every create.
        if (!presenter.overlayPermissionRequested()) {
            presenter.requestOverlayPermission(this)
        }
        // The result may come back through showUpdateStatus.
        presenter.checkUpdate()
        // The service is started once the screen is resumed.
        lifecycle.handleOnResume {
            driverService.startService(this@MainDriverActivity)
        }
    }

    override fun onDestroy() {
        // The presenter is unbound before the service is stopped. Logout and restart also stop the
        // service, so a stop can run more than once.
        presenter.unbindView()
        driverService.stopService(this)
        super.onDestroy()
    }

    override fun initUI() {
        // quabeliaMap stays null until onMapReady, so every map call here is null-safe.
        addFragment(QuabeliaMapboxMap(this@MainDriverActivity), R.id.mapLayout)

        // Built here and not in a field initializer, so drawer calls made before initUI are
        // skipped by the null-safe calls.
        drawerManager = DrawerDriverManager(binding, this)
        binding.mainContent.apply {
            menuButton.clickWithDebounce { drawerManager?.open() }
            locationButton.clickWithDebounce { quabeliaMap?.moveToCurrentLocation(true) }
        }
        // This may be null; the nullable value is passed as it is when the notifications inbox is
        // opened.
        cleverTapDefaultInstance = CleverTapAPI.getDefaultInstance(this, null)
        presenter.setupConsentMode()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The permission manager sees the results before super, and it runs the callback above,
        // which acts only on fine location.
        permissionManager.onRequestPermissionResult(permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCancelOrderPressed(orderId: Long, reason: OrderCancelReason?, message: String) {
        // A null reason sends no cancel request and does not set the dialog to loading.
        reason?.let {
            presenter.cancelOrder(orderId, it, message)
            cancelOrderDialog?.setLoading(true)
        }
    }

    //region View Implementation
    override fun getActivity(): AppCompatActivity = this

    /**
     * A button is visible only when it is in the list, so an empty list hides all three.
     */
    override fun showButtons(buttons: List<MainButton>) {
        binding.mainContent.apply {
            menuButton.visibility = if (MainButton.MENU in buttons) View.VISIBLE else View.GONE
            navigate.visibility = if (MainButton.DIRECTIONS in buttons) View.VISIBLE else View.GONE
            shiftButton.visibility = if (MainButton.SHIFT_STATE in buttons) View.VISIBLE else View.GONE
        }
    }

    override fun setDrawerHeader(user: User) {
        drawerManager?.setHeader(user)
    }

    override fun setDrawerMarketingView(marketingView: MarketingView?) {
        drawerManager?.setMarketingView(marketingView)
    }

    override fun setShiftButtonState(isStart: Boolean) {
        binding.mainContent.shiftButton.isOnline = isStart
    }

    override fun showOrdersList(shift: Shift) {
        // Clears the order and its route points before the fragment changes, so no stale route
        // stays on the map.
        clearActiveOrder()
        // Replaces whatever the sheet container held, whether the offline screen, the active order
        // or an earlier list.
        replaceFragment(OrdersListFragment.newInstance(shift.driverStats, shift.currency), R.id.bottomSheetContainer)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.isDraggable = true
    }

    override fun showOfflineFragment(shift: Shift) {
        clearActiveOrder()
        replaceFragment(offlineFragment.newInstance(shift.driverStats, shift.currency), R.id.bottomSheetContainer)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // The offline sheet shows all it has collapsed: dragged up, it would only uncover blank sheet.
        bottomSheetBehavior.isDraggable = false
    }

    override fun showActiveOrder(order: Order) {
        activeOrder = order
        replaceFragment(OrderFragment.newInstance(order.id), R.id.bottomSheetContainer)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.isDraggable = true
        // If no route manager exists yet, setLastLocation draws this order from activeOrder once
        // the manager is built.
        routePointsManager?.showOrderRoutePoints(order)
    }

    override fun showNewRequest(order: Order) {
        newRequestAlert?.closeAlert()
        // Any earlier request alert is closed first, so at most one is open.
        newRequestAlert = NewRequestAlert(this, order).also { it.showAlert() }
    }

    override fun showForcedOrderAlert(order: Order, persistent: Boolean) {
        // One forced order at a time: a newer one replaces the alert.
        forcedOrderAlert?.closeAlert()
        forcedOrderAlert = ForcedOrderAlert(this, order, persistent) { orderId, isPersistent ->
            presenter.declineOrder(orderId, isPersistent)
        }.also { it.showAlert() }
    }

    override fun closeForcedOrderAlert(orderId: Long) {
        forcedOrderAlert?.let {
            // Only the alert for this order is closed. For example, with order 7 showing, a close
            // for order 5 leaves it open.
            if (it.order.id == orderId) {
                it.closeAlert()
                forcedOrderAlert = null
            }
        }
    }

    /**
     * Without overlay permission the popup cannot be drawn over other apps, so the in-app alert
     * is shown instead and is there when the driver returns.
     */
    override fun showForcedOrderPopup(popupManager: PopupManager, order: Order, persistent: Boolean) {
        if (!popupManager.showForceOrderPopup(this, order, persistent)) {
            showForcedOrderAlert(order, persistent)
        }
    }

    override fun showArrivingAtDestinationPopup(popupManager: PopupManager) {
        popupManager.showArrivingAtDestinationPopup(this)
    }

    override fun updateDriverLocationOnMap(location: TrackingLocation) {
        // Without a route manager, the location goes through setLastLocation, which may build one.
        // With a manager, the location is stored and the driver marker is moved.
        if (routePointsManager == null) {
            setLastLocation(location)
        } else {
            lastLocation = location
            routePointsManager?.updateDriverLocation(location)
        }
    }

    /**
     * The route manager needs both the map and a location, so it is built by whichever of
     * onMapReady and this call comes last.
     */
    override fun setLastLocation(location: TrackingLocation) {
        lastLocation = location
        quabeliaMap?.let { map ->
            if (routePointsManager == null) {
                // Built only once. Later calls skip this block and only move the driver marker.
                routePointsManager = RoutePointsManager(map, location)
                // The map is centered only on the first location that arrives once the map exists.
                map.setLocation(Location.fromTrackingLocation(location))
                activeOrder?.let { routePointsManager?.showOrderRoutePoints(it) }
            }
            // Also runs right after the manager is built, so the first location both starts the
            // route and places the driver.
            routePointsManager?.updateDriverLocation(location)
        }
    }

    override fun updateUserLocation(location: TrackingLocation) {
        routePointsManager?.updateUserLocation(location)
    }

    override fun updateRoute(order: Order, orderUpdateType: OrderUpdateType) {
        // The order is stored and its route redrawn for every update type, including the ones
        // below that return before the banner.
        activeOrder = order
        routePointsManager?.showOrderRoutePoints(order)
        val title = when (orderUpdateType) {
            OrderUpdateType.PAYMENT_CHANGED -> R.string.driver_main_order_payment_changed
            OrderUpdateType.ROUTE_CHANGED -> R.string.driver_main_order_route_changed
            OrderUpdateType.OPTIONS_CHANGED -> R.string.driver_main_order_options_changed
            else -> return
        }
        binding.mainContent.notificationBanner.apply {
            titleText = string(title)
            subtitleText = string(R.string.driver_main_order_changed_subtitle)
            // An empty action text leaves the banner with no action, unlike the update banner.
            actionText = ""
            showAndHide()
        }
    }

    override fun paymentChanged(paymentType: PaymentType) {
        // If no payment alert is open, the change is dropped.
        tripPaymentAlert?.updatePaymentMethod(paymentType)
    }

    override fun showMockLocationAlert() {
        showDriverBlocked(DriverBlockedReason.MOCK_LOCATION)
    }

    override fun getAllPermissions() {
        presenter.sendPermissions(permissionManager.getAllPermissions())
    }

    override fun showCanceledAlert(orderId: Long, isCanceledByDriver: Boolean) {
        // A driver who canceled needs no notice of it.
        if (!isCanceledByDriver) {
            AlertUtils.showAlert(this, string(R.string.order_management_order_canceled_alert_title))
        }
    }

    override fun setNavigationButton(latitude: Double, longitude: Double) {
        binding.mainContent.navigate.clickWithDebounce {
            // The geo URI uses the point both as the map center and as the query. For example,
            // 41.7 and 44.8 give "geo:41.7,44.8?q=41.7,44.8". The chooser lets the driver pick a
            // map app, and each call replaces the click listener.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
            startActivity(Intent.createChooser(intent, string(R.string.navigate_to_destination)))
        }
    }

    override fun changeBottomSheetHeight(height: Int) {
        // Expects pixels. While the sheet is settling, the new height takes effect on collapse
        // through the requestLayout in the callback above.
        bottomSheetBehavior.peekHeight = height
    }

    override fun setBottomSheetState(state: Int) {
        // Expects one of the BottomSheetBehavior state constants, such as STATE_COLLAPSED or
        // STATE_EXPANDED.
        bottomSheetBehavior.state = state
    }

    override fun shiftError(message: String) {
        showError(message)
    }

    override fun showReviewRequest(reviewOrder: ReviewOrder) {
        // Only one rating dialog is shown at a time.
        ratingDialog?.closeAlert()
        // The rating the driver picks in the dialog is passed to DriverRatingActivity together
        // with the order.
        ratingDialog = DriverRatingDialog(this, reviewOrder, { rating: Int ->
            DriverRatingActivity.start(this@MainDriverActivity, reviewOrder, rating)
        }).also { it.showAlert() }
    }

    /**
     * Blocked, unemployed and unavailable-area end the session; the other reasons close the app.
     */
    override fun showDriverBlocked(reason: DriverBlockedReason) {
        DriverBlockedAlert(this, reason) {
            // The reason passed back by the alert's callback decides whether the session ends or
            // the app closes.
            if (arrayOf(
                    DriverBlockedReason.BLOCKED,
                    DriverBlockedReason.UNEMPLOYED,
                    DriverBlockedReason.UNAVAILABLE_AREA
                ).contains(it)
            ) {
                presenter.logout()
                startSplashScreen()
            } else {
                finish()
            }
        }.showAlert()
    }

    override fun showPriceConfirm(priceData: PriceData) {
        // Any open payment alert is closed before the new one is shown. closePriceConfirm and a
        // confirmed price both clear the field.
        tripPaymentAlert?.close()
        tripPaymentAlert = TripPaymentAlert(this, priceData).also { it.showAlert() }
    }

    override fun closePriceConfirm() {
        tripPaymentAlert?.close()
        tripPaymentAlert = null
    }

    override fun showDriverPriceEditError(text: String, code: Int) {
        // The alert stays open: its processing state and button are reset so the driver can retry,
        // and the error with its code is shown.
        tripPaymentAlert?.hidePaymentProcessing()
        tripPaymentAlert?.resetButton()
        showErrorWithCode(text, code)
    }

    override fun showPriceConfirmSuccess() {
        closePriceConfirm()
    }

    override fun showPaymentFailedMessage(text: String, code: Int) {
        tripPaymentAlert?.showPaymentFailedError(text, code)
    }

    override fun restartApplication() {
        // The service is stopped first so it does not outlive the restart.
        driverService.stopService(this)
        finish()
        SplashScreenActivity.start(this)
    }

    override fun bringAppToFront() {
        startActivity(Intent(this, MainDriverActivity::class.java).apply {
            // Brings an existing instance of this activity to the top of its task instead of
            // creating another one.
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    override fun showInAppReview() {
        InAppReviewPopup(this).launch()
    }

    override fun restartService() {
        // Stopping before starting makes the service start over even when it is already running.
        driverService.stopService(this)
        driverService.startService(this)
    }

    override fun setNeuroBalance(neuroTokens: Int) {
        drawerManager?.setNeuroBalance(neuroTokens, string(R.string.amount_neuro))
    }

    override fun showErrorBubble(errorMessage: Int) {
        binding.mainContent.errorView.apply {
            // The argument is a string resource id and not the message text.
            setMessage(string(errorMessage))
            show(false)
        }
    }

    override fun hideErrorBubble() {
        binding.mainContent.errorView.hide()
    }

    override fun showIndependentRegistrationForm() {
        activityLauncherIndependentForm.launch(IndependentDriverFormActivity.getIntent(this))
    }

    /**
     * Reports the flexible update: downloading, or downloaded with an action that installs it.
     */
    override fun showUpdateStatus(isDownloaded: Boolean, installStatusCode: Int) {
        binding.mainContent.notificationBanner.apply {
            titleText = string(if (isDownloaded) R.string.core_common_update_complete else R.string.core_common_update_progress)
            subtitleText = ""
            actionText = if (isDownloaded) string(R.string.core_common_update_action) else ""
            // The listener is set in both states, so a click asks the presenter to start the
            // update whether or not the download has finished.
            setOnClickListener { presenter.startUpdate() }
            show()
        }
    }

    override fun showUnauthorizedPopup(isForcedOrder: Boolean) {
        // While an unauthorized alert is showing, later calls are ignored. One that was dismissed
        // is replaced by a new alert.
        if (unauthorizedAlert?.isShowing != true) {
            unauthorizedAlert = UnauthorizedAlert(this, isForcedOrder) {
                presenter.logout()
                startSplashScreen()
            }.also { it.showAlert() }
        }
    }
    //endregion

    //region Map
    override fun onMapReady(map: QuabeliaMap) {
        quabeliaMap = map
        // If a location arrived first, it is replayed now, which builds the route manager.
        // Otherwise the first location will build it.
        lastLocation?.let { setLastLocation(it) }
    }

    override fun onMapDistanceUpdated(distance: Float) {
        presenter.onMapDistanceUpdated(distance)
    }
    //endregion

    //region Drawer
    override fun onDrawerItemClicked(action: DrawerAction) {
        // Profile and settings open through launchers that handle their results, other items start
        // screens or presenter actions, and any other action is ignored.
        when (action) {
            DrawerAction.PROFILE -> activityLauncherProfile.launch(EditProfileActivity.getIntent(this))
            // This item switches the role rather than opening a screen.
            DrawerAction.MARKETING_VIEW -> presenter.switchRole()
            // The callback has the presenter record that the inbox screen was opened.
            DrawerAction.NOTIFICATIONS -> displayCleverTapInbox(cleverTapDefaultInstance) { presenter.recordInboxScreen() }
            DrawerAction.HISTORY -> TripHistoryActivity.start(this)
            DrawerAction.EARNINGS -> EarningsActivity.start(this)
            DrawerAction.WALLET -> WalletActivity.start(this)
            DrawerAction.SETTINGS -> activityLauncherRestart.launch(SettingsDriverActivity.getIntent(this))
            DrawerAction.HELP -> freshchat.showDriverFAQs(this)
            DrawerAction.SUPPORT -> freshchat.showChat(this)
            DrawerAction.UPLOAD_LOGS -> presenter.uploadLogs()
            DrawerAction.NEURO -> NeuroWalletActivity.start(this)
            else -> Unit
        }
    }

    override fun onDrawerCrossPromoItemClicked(crossPromoItem: CrossPromoItem) {
        // Opens the app named in the item, or its store page when that app is not installed.
        launchApp(crossPromoItem.packageName)
    }
    //endregion

    //region Private functions
    private fun checkLocationPermission() {
        // The request is made only when the permission is missing, and its result returns through
        // onRequestPermissionsResult.
        if (!permissionManager.hasLocationPermission()) {
            permissionManager.requestLocationPermission()
        }
    }

    private fun handleLocationPermission(status: PermissionStatus) {
        when (status) {
            // The service is restarted once location is granted.
            PermissionStatus.APPROVED -> restartService()
            // A blocked permission can only be granted in system settings.
            PermissionStatus.BLOCKED ->
                permissionManager.enableLocationPermission {
                    activityLauncherSettings.launch(settingsIntent)
                }

            else -> Unit
        }
    }

    private fun clearActiveOrder() {
        activeOrder = null
        // Route points are removed while the route manager is kept, because it is still needed for
        // the next order and for location updates.
        routePointsManager?.clearRoutePoints()
    }

    private fun startSplashScreen() {
        // The service is stopped before the splash screen opens. restartApplication does the same
        // steps but finishes before starting the splash screen.
        driverService.stopService(this)
        SplashScreenActivity.start(this)
        finish()
    }

    // Opens the app with the given package, or its store page when it is not installed.
    private fun launchApp(packageName: String) =
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
            ?: openAppInPlayStore(packageName)

    private fun openAppInPlayStore(packageName: String) {
        try {
            // Uses the market scheme, which only a store app handles. If no activity takes it, the
            // exception leads to the web page below.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // The web store page opens in a browser, and this second start has no catch of its
            // own.
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    //endregion

    companion object {

        /**
         * Takes an AppCompatActivity, so it can only be called from another activity.
         */
        fun start(context: AppCompatActivity) {
            context.startActivity(Intent(context, MainDriverActivity::class.java).apply {
                // Together these clear the existing task so this activity becomes its root.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
