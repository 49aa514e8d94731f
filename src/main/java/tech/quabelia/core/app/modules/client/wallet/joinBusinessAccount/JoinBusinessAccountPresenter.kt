/*
 * Sends the invite code and PIN, together with the wallet token, to the payment service. On
 * success it notifies the view and then records a reporting event. On error it passes the failure
 * to showError.
 */
package tech.quabelia.core.app.modules.client.wallet.joinBusinessAccount

import javax.inject.Inject
import tech.quabelia.core.app.components.reporting.ReportingHelper
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.mvp.BasePresenter
import tech.quabelia.core.network.entity.payment.entity.AddBusinessAccount
import tech.quabelia.core.network.paymentService.PaymentServiceManager

class JoinBusinessAccountPresenter :
    BasePresenter<JoinBusinessAccountContract.View>(), JoinBusinessAccountContract.Presenter {

    @Inject
    lateinit var walletManager: WalletManager

    @Inject
    lateinit var paymentService: PaymentServiceManager

    @Inject
    lateinit var reportingHelper: ReportingHelper

    init {
        // Fills the lateinit fields when the presenter is constructed. Reading any of them before
        // this call would throw.
        DependencyInjection.coreComponent.inject(this)
    }

    override fun joinBusinessAccount(code: String, pin: String) {
        val data = AddBusinessAccount(code, pin)
        paymentService.addBusinessAccounts(
            walletManager.getToken(),
            data,
            onSuccess = {
                getView()?.onBusinessAccountAdded()
                reportingHelper.reportAddBusinessEvent()
            },
            onError = {
                showError(it)
            }
        )

    }
}
