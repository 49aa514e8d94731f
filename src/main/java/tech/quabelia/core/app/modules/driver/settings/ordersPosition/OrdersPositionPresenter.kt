/*
 * Keeps the driver's order-position setting in sync through UserManager, acting as its listener
 * only while a view is bound. Each bindView registers the listener and requests user info, and the
 * result sets the radio selection. saveOrderPosition sends an update: success asks the view to
 * close, and failure shows an error whose retry sends the same position again.
 */
package tech.quabelia.core.app.modules.driver.settings.ordersPosition

import javax.inject.Inject

import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.managers.metadata.RetryViewAction
import tech.quabelia.core.managers.user.UserListener
import tech.quabelia.core.managers.user.UserManager
import tech.quabelia.core.mvp.BasePresenter
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.request.UpdateUserSettingsRequest
import tech.quabelia.core.network.entity.auth.DriverOrdersPosition
import tech.quabelia.core.network.entity.auth.User

class OrdersPositionPresenter : BasePresenter<OrdersPositionContract.View>(),
    OrdersPositionContract.Presenter, UserListener {

    init { DependencyInjection.coreComponent.inject(this) }

    @Inject
    lateinit var userManager: UserManager

    /**
     * Holds the last position loaded or sent, so a retry resends it; it stays BOTTOM until user
     * info arrives, and also when the user has no position.
     */
    private var lastPosition = DriverOrdersPosition.BOTTOM

    override fun onUpdateRequestError(error: ApiError, action: RetryViewAction) {
        getView()?.let { view ->
            view.showLoading(false)
            showErrorWithRetry(error) {
                saveOrderPosition(lastPosition)
            }
        }
    }

    override fun onUpdateRequestFinished(user: User?) {
        getView()?.closeView()
    }

    override fun onUserRequestFinished(user: User?) {
        getView()?.let { view ->
            lastPosition = user?.driverOrderPosition ?: DriverOrdersPosition.BOTTOM
            view.showLoading(false)
            view.setOrderPosition(lastPosition)
        }
    }

    override fun onUserRequestStarted() {
        getView()?.showLoading(true)
    }

    override fun saveOrderPosition(orderPosition: DriverOrdersPosition) {
        getView()?.showLoading(true)
        lastPosition = orderPosition
        userManager.updateUserSettings(UpdateUserSettingsRequest(driverNewOrderPosition = orderPosition))
    }

    override fun unbindView() {
        userManager.unbindListener(this)
        super.unbindView()
    }

    /**
     * The view is bound before the listener is added and the fetch starts, so results from the
     * fetch can reach it; the fetch runs again on every resume.
     */
    override fun bindView(view: OrdersPositionContract.View) {
        super.bindView(view)
        userManager.bindListener(this)
        userManager.fetchUserInfo()
    }
}
