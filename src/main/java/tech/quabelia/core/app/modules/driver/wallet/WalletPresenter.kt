/*
 * Loads the driver's wallet through a chain of callbacks. getData shows loading and requests user
 * info. onUserRequestFinished then asks for metadata for the user's company region.
 * onRegionAvailable stores that region's currency and fetches transactions with the session token
 * and the currency code, and the result goes to setData or showError. Listeners are attached in
 * bindView and removed in unbindView, so callbacks only arrive between those calls.
 */
package tech.quabelia.core.app.modules.driver.wallet

import javax.inject.Inject
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.managers.metadata.MetadataListener
import tech.quabelia.core.managers.metadata.MetadataManager
import tech.quabelia.core.managers.metadata.RetryViewAction
import tech.quabelia.core.managers.session.SessionManager
import tech.quabelia.core.managers.user.UserListener
import tech.quabelia.core.managers.user.UserManager
import tech.quabelia.core.network.appService.AppServiceManager
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.app.response.DriverTransactionsResponse
import tech.quabelia.core.network.entity.app.response.MetadataResponse
import tech.quabelia.core.network.entity.auth.User

class WalletPresenter : WalletContract.Presenter(), MetadataListener, UserListener {
    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appService: AppServiceManager

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var metadataManager: MetadataManager

    @Inject
    lateinit var cleverTapHelper: CleverTapHelper

    /**
     * This is the currency of the last region response, and it stays at the default until metadata
     * arrives. The same value picks the request's currency code and the label shown with the
     * balance.
     */
    private var currency: Currency = Currency.defaultCurrency

    init {
        // Injection runs at construction, so the lateinit managers are set before bindView
        // registers listeners on them.
        DependencyInjection.coreComponent.inject(this)
    }

    private fun setData(response: DriverTransactionsResponse) {
        view?.showLoading(false)
        view?.showContent(true)
        view?.setData(response.wallet.balance, response.transactions, currency)
    }

    override fun getData() {
        view?.showLoading(true)
        view?.showContent(false)
        // The result is not returned here. It comes back asynchronously through
        // onUserRequestFinished, or through onError.
        userManager.fetchUserInfo()
    }

    /**
     * The retry action is ignored; retry instead goes through the view's overlay, which calls
     * getData again.
     */
    override fun onError(error: ApiError, action: RetryViewAction) {
        view?.showError(error)
    }

    override fun onRegionAvailable(response: MetadataResponse?) {
        // A null response, region or currency all fall back to the default currency.
        this.currency = response?.region?.currency ?: Currency.defaultCurrency
        appService.getDriverTransactions(sessionManager.authToken, currency.code, {
            setData(it)
        }, {
            view?.showError(it)
        })
    }

    override fun onUserRequestFinished(user: User?) {
        // With a null user, no metadata is requested and the chain goes no further.
        user?.let {
            // regionId may be null when the user has no company; it is passed on as is.
            metadataManager.fetchMetadataForRegion(user.company?.regionId)
        }
    }

    override fun unbindView() {
        // Listeners are removed before super clears the view, so manager callbacks stop reaching
        // this presenter.
        userManager.unbindListener(this)
        metadataManager.unbindListener(this)
        super.unbindView()
    }

    override fun bindView(view: WalletContract.View) {
        super.bindView(view)
        userManager.bindListener(this)
        metadataManager.bindListener(this)
        // The screen view is recorded on each bind, not once per presenter.
        cleverTapHelper.recordScreen(CleverTapScreen.DRIVER_WALLET)
    }
}
