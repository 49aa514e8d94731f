/*
 * Drives the driver's main screen by turning app-wide events from onEventReceived and
 * networkEventReceived into calls on the bound view. It also forwards user actions such as cancel,
 * decline and role switch as posted commands or manager calls. Shift events store the latest shift
 * in the shift field and copy its driver data into the current user through updateFromShift, and
 * showListOrders reuses that stored shift later. The web socket status and the location flag
 * together decide the error bubble. bindView has to run first: it sets the view, starts the
 * connection listener and binds the user and update listeners, and unbindView releases them.
 */
package tech.quabelia.core.app.modules.driver.main

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import tech.quabelia.core.R
import tech.quabelia.core.app.components.helpers.BranchHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen
import tech.quabelia.core.app.components.helpers.consentMode.ConsentModeHelper
import tech.quabelia.core.app.components.reporting.ReportingHelper
import tech.quabelia.core.app.components.util.BackgroundDetector
import tech.quabelia.core.app.modules.common.feedback.manager.AppFeedbackManager
import tech.quabelia.core.app.modules.driver.alerts.DriverBlockedReason
import tech.quabelia.core.app.modules.driver.ordermanagement.popups.PopupManager
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.db.logger.Logger
import tech.quabelia.core.eventBus.ApplicationCommand
import tech.quabelia.core.eventBus.ApplicationEvent
import tech.quabelia.core.eventBus.BottomSheetEvent
import tech.quabelia.core.eventBus.CostEvent
import tech.quabelia.core.eventBus.ErrorEvent
import tech.quabelia.core.eventBus.OrderCommand
import tech.quabelia.core.eventBus.OrderEvent
import tech.quabelia.core.eventBus.ReviewEvent
import tech.quabelia.core.eventBus.ShiftEvent
import tech.quabelia.core.managers.metadata.MetadataManager
import tech.quabelia.core.managers.metadata.RetryViewAction
import tech.quabelia.core.managers.session.SessionManager
import tech.quabelia.core.managers.update.UpdateListener
import tech.quabelia.core.managers.update.UpdateManager
import tech.quabelia.core.managers.user.UserListener
import tech.quabelia.core.managers.user.UserManager
import tech.quabelia.core.network.appService.AppServiceManager
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.OrderCancelReason
import tech.quabelia.core.network.entity.app.PermissionsJson
import tech.quabelia.core.network.entity.app.StatusPermission
import tech.quabelia.core.network.entity.app.request.PermissionsRequest
import tech.quabelia.core.network.entity.auth.AuthRole
import tech.quabelia.core.network.entity.auth.ProfileStatus
import tech.quabelia.core.network.entity.auth.User
import tech.quabelia.core.network.entity.auth.request.SwitchRoleRequest
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.network.entity.ws.client.PriceData
import tech.quabelia.core.network.entity.ws.client.ReviewOrder
import tech.quabelia.core.network.entity.ws.client.Shift
import tech.quabelia.core.network.entity.ws.client.WsError
import tech.quabelia.core.network.entity.ws.client.WsErrorCode
import tech.quabelia.core.network.eventBus.Event
import tech.quabelia.core.network.eventBus.NetworkEvent
import tech.quabelia.core.network.eventBus.post
import tech.quabelia.core.network.webSocketService.WebSocketService
import tech.quabelia.core.network.webSocketService.WebSocketStatus
import tech.quabelia.core.rxTimers.SingleTimer

import com.google.android.play.core.appupdate.AppUpdateInfo

class MainDriverPresenter : MainDriverContract.Presenter(), UserListener, UpdateListener {

    @Inject
    lateinit var appService: AppServiceManager

    @Inject
    lateinit var cleverTapHelper: CleverTapHelper

    @Inject
    lateinit var appFeedbackManager: AppFeedbackManager

    @Inject
    lateinit var consentModeHelper: ConsentModeHelper

    @Inject
    lateinit var metadataManager: MetadataManager

    @Inject
    lateinit var reportingHelper: ReportingHelper

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var backgroundDetector: BackgroundDetector

    @Inject
    lateinit var popupManager: PopupManager

    @Inject
    lateinit var webSocketService: WebSocketService

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var branchHelper: BranchHelper

    @Inject
    lateinit var updateManager: UpdateManager

    /**
     * Last order id for which the arriving-at-destination popup was shown. It starts at -1, so the
     * first alert for any other id goes through.
     */
    private var lastOrderIdForAlert: Long = -1L

    /**
     * Latest shift received from any shift event, possibly null. showListOrders reads it later to
     * redraw the orders list.
     */
    private var shift: Shift? = null
    /**
     * Kept so unbindView can dispose of the web socket connection listener started in bindView.
     */
    private var connectionListenerDisposable: Disposable? = null
    /**
     * Starts true, so the no-GPS bubble stays hidden until a LocationAvailable event reports
     * false.
     */
    private var isLocationAvailable: Boolean = true

    init {
        // Injection runs in init, so every lateinit field is set before any other method runs.
        // Reading one before injection would throw UninitializedPropertyAccessException.
        DependencyInjection.coreComponent.inject(this)
    }

    /**
     * Routes each incoming event by its type. Any event type not listed matches no branch and is
     * ignored, because the when is used as a statement.
     */
    override val onEventReceived: (Event) -> Unit = { event ->
        when (event) {
            is ShiftEvent.Opened -> shiftOpened(event.shift)
            is ShiftEvent.Closed -> shiftClosed(event.shift)
            is ShiftEvent.Status -> shiftStatus(event.shift)
            is ShiftEvent.Update -> shiftUpdated(event.shift)
            is OrderEvent.Canceled -> orderCanceled(event.order.id)
            is OrderEvent.CanceledByDriver -> orderCanceledByDriver(event.order.id)
            is OrderEvent.Updated -> view?.updateRoute(event.order, event.orderUpdateType)
            is OrderEvent.Active -> showActiveOrder(event.order)
            is OrderEvent.Accepted -> {
                // The accepted order is shown first, then any forced-order alert still open for
                // the same id is closed.
                showJobIsYours(event.order)
                view?.closeForcedOrderAlert(event.order.id)
            }
            is OrderEvent.Forced -> showForcedOrder(event.order, event.forced)
            is OrderEvent.AtPickup -> view?.showButtons(emptyList())
            is OrderEvent.AtDestination -> showListOrders()
            is OrderEvent.Completed -> showListOrders()
            is OrderEvent.UserLocationChanged -> view?.updateUserLocation(event.userLocation)
            is OrderEvent.Declined -> closeForcedOrder(event.order)
            is OrderEvent.Revoked -> closeForcedOrder(event.order)
            is OrderEvent.PersonalDenied -> closeForcedOrder(event.order)
            is OrderEvent.PaymentChanged -> view?.paymentChanged(event.order.paymentType)
            is OrderEvent.ShowArrivingAtDestinationAlert -> showArrivingAtDestination(event.orderId)
            is CostEvent.PriceConfirm -> showPriceConfirm(event.priceData)
            is CostEvent.PriceConfirmSuccess -> {
                // The price confirmation closes at once, while the in-app review prompt follows
                // five seconds later through triggerAppFeedback.
                view?.closePriceConfirm()
                triggerAppFeedback()
            }
            is ReviewEvent.Request -> showReviewOrder(event.reviewOrder)
            is ApplicationEvent.SetNavigationButton -> showNavigationButton(event.lat, event.lng)
            is ApplicationEvent.ShowCancelOrderPopup -> view?.showCancelOrderPopup(event.orderId, event.cancelReasons, event.performance)
            is ApplicationEvent.MapUpdate -> view?.updateDriverLocationOnMap(event.location)
            is ApplicationEvent.LastLocation -> view?.setLastLocation(event.location)
            is ApplicationEvent.LocationIsMocked -> view?.showMockLocationAlert()
            is ApplicationEvent.BringAppToFront -> view?.bringAppToFront()
            is ApplicationEvent.AuthenticationError -> view?.showUnauthorizedPopup(true)
            is ApplicationEvent.LocationAvailable -> {
                // The flag has to be stored before handleErrorBubble runs, because that method
                // reads it to pick the bubble.
                isLocationAvailable = event.isLocationAvailable
                handleErrorBubble()
            }
            is BottomSheetEvent.HeightChanged -> view?.changeBottomSheetHeight(event.height)
            is BottomSheetEvent.Expand -> view?.setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
            is BottomSheetEvent.Collapse -> view?.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
            is ErrorEvent.Order -> view?.onCancelOrderError(event.wsError.message)
            is ErrorEvent.Shift -> shiftError(event.wsError.code, event.wsError.message)
            is ErrorEvent.Cost -> onCostError(event.wsError)
        }
    }

    /**
     * Decline, revoke and personal denial all end here. The alert closes only when
     * order.updateTtl() returns zero or less; a positive result leaves it open.
     */
    private fun closeForcedOrder(order: Order) {
        if (order.updateTtl() <= 0) {
            view?.closeForcedOrderAlert(order.id)
        }
    }

    private fun createConnectionListener() {
        // Each socket status change recomputes the bubble from the new status and the current
        // location flag.
        connectionListenerDisposable = webSocketService.listenForConnectionChange {
            handleErrorBubble()
        }
    }

    /**
     * Runs only when userManager has a user. Blocked takes precedence over everything else.
     * Otherwise an incomplete partner profile with a non-blank marketing link opens the
     * registration form, and a null link counts as blank. Only when neither applies is the Branch
     * path consulted.
     */
    private fun driverChecks() {
        userManager.user?.let { driver ->
            val marketingLink = metadataManager.metadata?.marketingView?.link
            if (driver.blocked) view?.showDriverBlocked(DriverBlockedReason.BLOCKED) else {
                if (driver.profileStatus == ProfileStatus.PARTNER_INCOMPLETE.type && !(marketingLink ?: "").isBlank()) {
                    view?.showIndependentRegistrationForm()
                } else {
                    // The Branch path is read only once the helper is initialised; otherwise the
                    // result is null and nothing happens. A result of AuthRole.CLIENT starts a
                    // switch to the client role, and any other result is ignored.
                    val result = if(branchHelper.isBranchInitialized) branchHelper.processDriverPath() else null
                    when (result) {
                        AuthRole.CLIENT -> switchRole()
                        else -> { }
                    }
                }
            }
        }
    }

    /**
     * Branch order sets priority. A connected socket with location hides the bubble. A connected
     * socket without location falls through to the no-GPS message. NO_INTERNET and
     * MAX_RETRIES_ATTEMPTED win over the no-GPS message. A status matching no branch, while
     * location is available, leaves the bubble as it was.
     */
    private fun handleErrorBubble() {
        when {
            webSocketService.getSocketStatus() == WebSocketStatus.CONNECTED && isLocationAvailable -> view?.hideErrorBubble()
            webSocketService.getSocketStatus() == WebSocketStatus.NO_INTERNET -> view?.showErrorBubble(R.string.core_common_no_internet_connection)
            webSocketService.getSocketStatus() == WebSocketStatus.MAX_RETRIES_ATTEMPTED -> view?.showErrorBubble(R.string.driver_main_connection_problems)
            !isLocationAvailable -> view?.showErrorBubble(R.string.driver_main_no_gps)
        }
    }

    private fun onCostError(e: WsError) {
        // Only DRIVER_PRICE_CHEAT (4023) goes to the price-edit error. Every other cost error is
        // shown as a payment failure.
        if (e.code == WsErrorCode.DRIVER_PRICE_CHEAT) {
            view?.showDriverPriceEditError(e.message, e.code)
        } else {
            view?.showPaymentFailedMessage(e.message, e.code)
        }
    }

    /**
     * Does nothing without a bound view. Otherwise it redraws the orders list and then shows the
     * canceled alert with the flag false, marking the cancel as not made by the driver.
     */
    private fun orderCanceled(orderId: Long) {
        if (view != null) {
            showListOrders()
            view!!.showCanceledAlert(orderId, false)
        }
    }

    /**
     * Same as orderCanceled, but the alert flag is true for a cancel made by the driver.
     */
    private fun orderCanceledByDriver(orderId: Long) {
        if (view != null) {
            showListOrders()
            view!!.showCanceledAlert(orderId, true)
        }
    }

    /**
     * The shift is stored even when null. The offline screen needs a shift, but the menu and
     * shift-state buttons and the off state of the shift button are set in every case.
     */
    private fun shiftClosed(shift: Shift?) {
        this.shift = shift
        view?.let {
            if (shift != null) {
                it.showOfflineFragment(shift)
            }
            it.showButtons(listOf(MainButton.MENU, MainButton.SHIFT_STATE))
            it.setShiftButtonState(false)
        }
    }

    /**
     * Errors 3002 and 3003 are dropped silently. Any other code is shown as the code, a middle dot
     * and the message; for example, 3001 with "Bad" becomes "3001 · Bad".
     */
    private fun shiftError(code: Int, message: String) {
        if (code !in listOf(3002, 3003)) {
            view?.shiftError("$code \u00b7 $message")
        }
    }

    /**
     * The orders list is shown only when the shift has no orders, and a null list counts as zero.
     * A shift with two orders sets the buttons but skips the list. The drawer header is refreshed
     * whenever a user exists, even if the shift is null.
     */
    private fun shiftOpened(shift: Shift?) {
        this.shift = shift
        view?.let {
            if (shift != null && (shift.orders?.size ?: 0) == 0) {
                it.showOrdersList(shift)
            }
            it.showButtons(listOf(MainButton.MENU, MainButton.SHIFT_STATE))
            it.setShiftButtonState(true)
            userManager.user?.let { user ->
                if (shift != null) {
                    updateFromShift(user, shift)
                }
                it.setDrawerHeader(user)
            }
        }
    }

    /**
     * Only closed == false opens the shift. A null shift or a closed shift goes to shiftClosed.
     */
    private fun shiftStatus(shift: Shift?) {
        if (shift?.closed == false) {
            shiftOpened(shift)
        } else {
            shiftClosed(shift)
        }
    }

    /**
     * Unlike shiftOpened, it stores the shift and refreshes user data and the drawer header
     * without changing buttons or screens.
     */
    private fun shiftUpdated(shift: Shift?) {
        this.shift = shift
        userManager.user?.let { user ->
            if (shift != null) {
                updateFromShift(user, shift)
            }
            view?.setDrawerHeader(user)
        }
    }

    /**
     * While an order is active, only the directions button is offered.
     */
    private fun showActiveOrder(order: Order) {
        view?.let {
            it.showActiveOrder(order)
            it.showButtons(listOf(MainButton.DIRECTIONS))
        }
    }

    /**
     * Suppresses only consecutive repeats for the same order: the ids A, A, B, A show the popup
     * three times, for A, B and A.
     */
    private fun showArrivingAtDestination(orderId: Long) {
        if (lastOrderIdForAlert != orderId) {
            lastOrderIdForAlert = orderId
            showArrivingAtDestinationAlert()
        }
    }

    private fun showArrivingAtDestinationAlert() {
        view?.showArrivingAtDestinationPopup(popupManager)
    }

    /**
     * In the foreground the in-app alert is used. In the background the popup goes through
     * popupManager instead.
     */
    private fun showForcedOrder(order: Order, forced: Boolean) {
        if (!backgroundDetector.isInBackground()) {
            view?.showForcedOrderAlert(order, forced)
        } else {
            view?.showForcedOrderPopup(popupManager, order, forced)
        }
    }

    private fun showJobIsYours(order: Order) {
        view?.showNewRequest(order)
    }

    private fun showNavigationButton(lat: Double, lng: Double) {
        view?.showButtons(listOf(MainButton.DIRECTIONS))
        view?.setNavigationButton(lat, lng)
    }

    private fun showPriceConfirm(priceData: PriceData) {
        view?.showPriceConfirm(priceData)
        view?.showButtons(emptyList())
    }

    private fun showReviewOrder(order: ReviewOrder) {
        view?.showReviewRequest(order)
    }

    /**
     * The view is read when the timer fires after five seconds, not when the timer is started.
     */
    private fun triggerAppFeedback() {
        SingleTimer {
            view?.showInAppReview()
        }.start(5, TimeUnit.SECONDS)
    }

    /**
     * Copies shift data into the user object in place. A null performance becomes 0, driver fields
     * are copied only when the shift has a driver, and the car is always overwritten, with null if
     * the shift has none.
     */
    private fun updateFromShift(user: User, shift: Shift) {
        shift.driver?.let {
            user.performance = it.performance ?: 0
            user.rating.driver = it.rating
            user.profilePicture = it.profilePicture

            user.firstName = it.firstName
            user.lastName = it.lastName
            user.phone = it.phone
        }
        shift.driverStats?.let {
            user.totalRides = it.totalOrders
        }
        user.car = shift.car
    }

    override fun cancelOrder(orderId: Long, reason: OrderCancelReason, comment: String?) {
        post(OrderCommand.Cancel(orderId, reason?.id, comment))
    }

    override fun checkUpdate() {
        updateManager.checkFlexibleUpdate()
    }

    override fun declineOrder(orderId: Long, persistent: Boolean) {
        // The decline is logged before the command is posted, so it is recorded whichever command
        // follows.
        logger.insertViewLog("ForcedOrderAlert", "Declined $orderId")

        // A persistent order gets a plain decline; otherwise a personal decline is posted.
        if (persistent)
            post(OrderCommand.Decline(orderId))
        else
            post(OrderCommand.PersonalDecline(orderId))
    }

    override fun flexibleUpdatePostponed() {
        super.flexibleUpdatePostponed()
    }

    override fun flexibleUpdateStarted() {
        super.flexibleUpdateStarted()
    }

    override fun flexibleUpdateStatus(isDownloaded: Boolean, installStatusCode: Int) {
        view?.showUpdateStatus(isDownloaded, installStatusCode)
    }

    override fun immediateUpdateCanceled() {
        super.immediateUpdateCanceled()
    }

    override fun logout() {
        userManager.logout()
    }

    override fun noUpdates() {
        super.noUpdates()
    }

    override fun onError(error: ApiError, action: RetryViewAction) { }

    override fun onLoginError(error: ApiError) {
        super.onLoginError(error)
    }

    override fun onLoginSuccess() {
        super.onLoginSuccess()
    }

    /**
     * Rebroadcasts the map distance as an application event for other listeners.
     */
    override fun onMapDistanceUpdated(distance: Float) {
        post(ApplicationEvent.DistanceUpdated(distance))
    }

    override fun onRoleSwitchError(error: ApiError) {
        view?.showError(error.message)
    }

    /**
     * Metadata is cleared before the restart, so the restarted app does not start from the
     * previous role's metadata.
     */
    override fun onRoleSwitchSuccess() {
        metadataManager.clear()
        view?.restartApplication()
    }

    override fun onUpdateRequestError(error: ApiError, action: RetryViewAction) {
        super.onUpdateRequestError(error, action)
    }

    override fun onUpdateRequestFinished(user: User) {
        super.onUpdateRequestFinished(user)
    }

    override fun onUpdateRequestStarted() {
        super.onUpdateRequestStarted()
    }

    /**
     * A null user leaves the drawer header unchanged.
     */
    override fun onUserRequestFinished(user: User?) {
        user?.let {
            view?.setDrawerHeader(it)
        }
    }

    override fun onUserRequestStarted() {
        super.onUserRequestStarted()
    }

    override fun overlayPermissionRequested(): Boolean = sessionManager.getOverlayPermissionRequested()

    override fun recordInboxScreen() {
        cleverTapHelper.recordScreen(CleverTapScreen.DRIVER_INBOX)
    }

    override fun refreshUserInfo() {
        // The listener is bound before refresh, so the refresh callbacks reach this presenter.
        userManager.bindListener(this)
        userManager.refresh()
    }

    /**
     * The flag is set right after the request, so overlayPermissionRequested returns true from
     * then on, whatever the user chose.
     */
    override fun requestOverlayPermission(context: Context) {
        popupManager.requestOverlayPermission(context)
        sessionManager.setOverlayPermissionRequested(true)
    }

    override fun requestUpdate(updateType: AppUpdateInfo, installStatusCode: Int) {
        super.requestUpdate(updateType, installStatusCode)
    }

    override fun sendPermissions(permissions: ArrayList<StatusPermission>) {
        // Sends the permission states with the session auth token, always under the DRIVER role.
        appService.appPermissions(sessionManager.getAuthToken(), PermissionsRequest(
            AuthRole.DRIVER,
            PermissionsJson(permissions)
        )
        )
    }

    override fun setupConsentMode() {
        consentModeHelper.isEnabled = consentModeHelper.isEnabled
    }

    /**
     * Any open cancel popup is dismissed first. The list is drawn only when a shift has been
     * stored, but the menu and shift-state buttons are set regardless.
     */
    override fun showListOrders() {
        view?.let {
            it.dismissCancelOrderPopup()

            if (shift != null) {
                it.showOrdersList(shift!!)
            }
            it.showButtons(listOf(MainButton.MENU, MainButton.SHIFT_STATE))
        }
    }

    override fun startUpdate() {
        updateManager.completeFlexibleUpdate()
    }

    /**
     * The switch is reported and pushed to analytics before the switch request is made, and the
     * target is always the client role.
     */
    override fun switchRole() {
        reportingHelper.reportSwitchToClient()
        cleverTapHelper.pushEvent(CleverTapEvent.SWITCH_TO_CLIENT)
        userManager.switchRole(SwitchRoleRequest(AuthRole.CLIENT))
    }

    override fun unbindView() {
        // The connection listener and both manager bindings are released before super.unbindView.
        connectionListenerDisposable?.dispose()
        userManager.unbindListener(this)
        updateManager.unbindListener(this)
        super.unbindView()
    }

    override fun uploadLogs() {
        logger.uploadLogs()
    }

    /**
     * Only Unauthorized is handled, with the popup flag false, unlike AuthenticationError, which
     * passes true. Every other network event is ignored.
     */
    override val networkEventReceived: (Event) -> Unit = {
        when (it) {
            is NetworkEvent.Unauthorized -> view?.showUnauthorizedPopup(false)
            else -> {}
        }
    }

    override fun bindView(view: MainDriverContract.View) {
        // super.bindView runs first so the view is set before the connection listener, the manager
        // callbacks and driverChecks use it.
        super.bindView(view)

        createConnectionListener()
        post(ApplicationCommand.GetLastLocation.INSTANCE)
        updateManager.bindListener(this)
        userManager.bindListener(this)
        userManager.fetchUserInfo()

        cleverTapHelper.createNotificationChannel()
        cleverTapHelper.recordScreen(CleverTapScreen.DRIVER_HOME)

        view.getAllPermissions()
        view.setDrawerMarketingView(metadataManager.metadata?.marketingView)
        // The neuro balance falls back to 0 when metadata or its neuro section is missing.
        view.setNeuroBalance(metadataManager.metadata?.neuro?.balance ?: 0)

        // Driver checks run last, after the listeners are bound and the user info fetch has
        // started.
        driverChecks()
    }

}
