/*
 * Sends a request to join a business account, built from a code and a PIN, for the current wallet
 * through the payment service. On success it notifies the attached view and records an analytics
 * event; on failure it passes the error to the inherited onError.
 */
package tech.quabelia.client.wallet.views.addBusiness

import javax.inject.Inject
import tech.quabelia.core.mvp.BasePresenter
import tech.quabelia.shared.entity.payment.entity.AddBusinessAccount
import tech.quabelia.shared.paymentService.PaymentServiceManager
import unnamed.Injector
import unnamed.JoinBusinessAccountContract
import unnamed.JoinBusinessAccountView
import unnamed.ReportingHelper
import unnamed.WalletManager

class JoinBusinessAccountPresenter : BasePresenter<JoinBusinessAccountView>(),
    JoinBusinessAccountContract {

    @Inject
    lateinit var paymentService: PaymentServiceManager

    @Inject
    lateinit var walletManager: WalletManager

    @Inject
    lateinit var reportingHelper: ReportingHelper

    init {
        // Injection runs at construction, so every lateinit field is set before any contract
        // method can read it.
        Injector.component.inject(this)
    }

    override fun joinBusinessAccount(code: String, pin: String) {
        paymentService.addBusinessAccounts(
            walletManager.currentWalletId(),
            AddBusinessAccount(code, pin),
            {
                view?.onBusinessAccountAdded()
                reportingHelper.track("add_ba")
            },
            { onError(it) }
        )
    }

}
