/*
 * Runs the offline bottom sheet. setupData stores the driver's stats and currency, then asks the
 * user manager for user info. When that request finishes, the user's first name and the stored
 * figures go to the view. bindView registers the presenter for user and connection callbacks, and
 * unbindView removes it. goOnline only posts an open-shift command; shift errors or a closed shift
 * status hide the view's loading.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.offline

import javax.inject.Inject
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetPresenter
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.eventBus.ErrorEvent
import tech.quabelia.core.eventBus.ShiftCommand
import tech.quabelia.core.eventBus.ShiftEvent
import tech.quabelia.core.managers.user.UserListener
import tech.quabelia.core.managers.user.UserManager
import tech.quabelia.core.network.connectionMonitor.ConnectionListener
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor
import tech.quabelia.core.network.connectionMonitor.ConnectionStatus
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.auth.User
import tech.quabelia.core.network.entity.ws.client.DriverStats
import tech.quabelia.core.network.eventBus.Event
import tech.quabelia.core.network.eventBus.post

/**
 * Presenter for the Offline Mode fragment.
 */
class OfflinePresenter : BaseBottomSheetPresenter<OfflineContract.View>(),
    OfflineContract.Presenter, UserListener,
    ConnectionListener {

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var connectionMonitor: ConnectionMonitor

    @Inject
    lateinit var dateFormatter: DateFormatter

    /**
     * Read only in onUserRequestFinished. Null there skips the statistics, rating and activity and
     * leaves only the welcome name.
     */
    private var driverStats: DriverStats? = null

    /**
     * Null falls back to Currency.defaultCurrency when the statistics are shown.
     */
    private var currency: Currency? = null

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    /**
     * Posts an open shift command so the user
     * gets online.
     */
    override fun goOnline() {
        // The presenter changes no state itself; any later response arrives through
        // onEventReceived.
        post(ShiftCommand.Open.INSTANCE)
    }

    /**
     * Forward status to view.
     */
    override fun onConnectionStatusChanged(status: ConnectionStatus) {
        view?.onConnectionStatusChanged(status)
    }

    /**
     * Setup views with data after getting user from server.
     * @param user the updated user.
     */
    override fun onUserRequestFinished(user: User?) {
        // 1. Setup user's name.
        view?.setupUserWelcome(user?.firstName ?: "")
        // 2. Setup driver's statistics.
        driverStats?.also { stats ->
            dateFormatter.getHoursAndMinutesFormatted(stats.workingSeconds) { workingHours ->
                view?.setupStatistics(stats.finalPriceSum, currency ?: Currency.defaultCurrency, stats.ordersCount, workingHours)
            }
            // 3. Setup driver's rating and activity.
            view?.setupRatingAndActivity(stats.rating, stats.performance)
        }
    }

    override fun setupData(driverStats: DriverStats?, currency: Currency?) {
        this.driverStats = driverStats
        this.currency = currency
        // The fetch comes after both fields are stored, because the finish callback reads them.
        userManager.fetchUserInfo()
    }

    override val onEventReceived: (Event) -> Unit = { event ->
        when (event) {
            is ErrorEvent.Shift -> view?.hideLoading()
            is ShiftEvent.Status -> {
                // Only a shift whose closed flag is true hides loading; a null shift or a null or
                // false flag leaves it showing.
                if (event.shift?.closed == true) view?.hideLoading()
            }
        }
    }

    override fun unbindView() {
        // Undoes bindView in reverse: the listeners go first, then the base presenter unbinds.
        userManager.unbindListener(this)
        connectionMonitor.unbindListener(this)
        super.unbindView()
    }

    override fun bindView(view: OfflineContract.View) {
        super.bindView(view)
        // Listeners are registered after the base presenter has the view, so forwarded callbacks
        // can reach it.
        userManager.bindListener(this)
        connectionMonitor.bindListener(this)
    }

}
