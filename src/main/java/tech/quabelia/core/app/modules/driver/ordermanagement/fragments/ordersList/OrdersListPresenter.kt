/*
 * Presenter for the driver's orders-list bottom sheet that turns bus events into view updates and
 * renders user and shift data. Order events go straight to the view, and shift events refresh the
 * rating, activity and earnings. The stats and currency from setupData are held until the user
 * fetch it starts completes. That fetch only reaches this presenter while it is registered with
 * userManager, which happens in bindView and is undone in unbindView.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList

import javax.inject.Inject
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen
import tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetPresenter
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.eventBus.BottomSheetEvent
import tech.quabelia.core.eventBus.OrderCommand
import tech.quabelia.core.eventBus.OrderEvent
import tech.quabelia.core.eventBus.ShiftEvent
import tech.quabelia.core.managers.metadata.RetryViewAction
import tech.quabelia.core.managers.user.UserListener
import tech.quabelia.core.managers.user.UserManager
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.auth.DriverOrdersPosition
import tech.quabelia.core.network.entity.auth.User
import tech.quabelia.core.network.entity.ws.client.DriverStats
import tech.quabelia.core.network.eventBus.Event
import tech.quabelia.core.network.eventBus.post

class OrdersListPresenter : BaseBottomSheetPresenter<OrdersListContract.View>(),
    OrdersListContract.Presenter,
    UserListener {

    /**
     * Injection runs at construction, so cleverTapHelper and userManager are set before any other
     * method can be called.
     */
    init {
        DependencyInjection.coreComponent.inject(this)
    }

    @Inject
    lateinit var cleverTapHelper: CleverTapHelper

    @Inject
    lateinit var userManager: UserManager

    private var driverStats: DriverStats? = null
    private var currency: Currency? = null

    /**
     * Events with no matching branch are ignored, and every view call is skipped while no view is
     * bound.
     */
    override val onEventReceived: (Event) -> Unit = {
        when (it) {
            is OrderEvent.OrderList -> {
                view?.onGetOrders(it.orders)
            }
            is OrderEvent.New -> {
                view?.updateOrder(it.order)
            }
            is OrderEvent.Revoked -> {
                view?.removeOrder(it.order)
            }
            is OrderEvent.ClaimSuccess -> {
                view?.orderClaimSuccess(it.order)
            }
            is OrderEvent.ClaimDenied -> {
                view?.orderClaimDenied(it.order)
            }
            is OrderEvent.Accepted -> {
                // An accepted order only stops the view's timers; it is not removed from the list
                // here.
                view?.stopAllTimers()
            }
            is ShiftEvent.Update -> {
                updateStats(it.shift?.driverStats)
            }
            is ShiftEvent.Opened -> {
                updateStats(it.shift?.driverStats)
            }
            is ShiftEvent.Status -> {
                updateStats(it.shift?.driverStats)
            }
            is BottomSheetEvent.OffsetChanged -> {
                view?.setViewAlpha(it.offset)
            }
            else -> Unit
        }
    }

    /**
     * The stored stats are overwritten even by null, which clears them for the next updateStats
     * call from onUserRequestFinished. The view is drawn only when stats exist, and earnings fall
     * back to the default currency when setupData gave none.
     */
    private fun updateStats(stats: DriverStats?) {
        driverStats = stats
        if (driverStats != null) {
            view?.setupRatingAndActivity(driverStats!!.rating, driverStats!!.performance)
            view?.setupEarnings(
                driverStats!!.finalPriceSum,
                currency ?: Currency.defaultCurrency
            )
        }
    }

    override fun expandBottomSheet() {
        post(BottomSheetEvent.Expand.INSTANCE)
        cleverTapHelper.recordScreen(CleverTapScreen.DRIVER_ACTIVE_ORDERS)
    }

    override fun getOrders() {
        post(OrderCommand.List.INSTANCE)
    }

    /**
     * Nothing is drawn here; the stored values are rendered once onUserRequestFinished fires after
     * the fetch.
     */
    override fun setupData(
        driverStats: DriverStats?,
        currency: Currency?) {
        this.driverStats = driverStats
        this.currency = currency
        userManager.fetchUserInfo()
    }

    /**
     * A null user or an unbound view renders nothing. A missing first name becomes an empty
     * greeting, and a missing order position defaults to BOTTOM.
     */
    override fun onUserRequestFinished(user: User?) {
        user?.let {
            view?.let { contractView ->
                contractView.setupUserGreeting(it.firstName.orEmpty())
                contractView.setupOrdersPosition(it.driverOrderPosition ?: DriverOrdersPosition.BOTTOM)
                updateStats(driverStats)
            }
        }
    }

    override fun unbindView() {
        userManager.unbindListener(this)
        super.unbindView()
    }

    /**
     * The listener is added after the base binding, so a user callback finds the view set.
     */
    override fun bindView(view: OrdersListContract.View) {
        super.bindView(view)
        userManager.bindListener(this)
    }

    /**
     * API errors are ignored here, with no retry or message.
     */
    override fun onError(error: ApiError, action: RetryViewAction) {
    }
}
