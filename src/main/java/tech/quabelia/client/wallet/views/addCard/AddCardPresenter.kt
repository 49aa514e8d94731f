/*
 * Submits a new card for the current user through the payment service and drives the view's
 * loading indicator around the request. On success the view gets the next step named in the
 * response and an analytics event is recorded. The privacy and terms links come straight from the
 * metadata manager.
 */
package tech.quabelia.client.wallet.views.addCard

import javax.inject.Inject
import tech.quabelia.core.mvp.BasePresenter
import tech.quabelia.shared.entity.payment.entity.AddCardRequest
import tech.quabelia.shared.paymentService.PaymentServiceManager
import unnamed.AddCardContract
import unnamed.AddCardView
import unnamed.Injector
import unnamed.MetadataManager
import unnamed.ReportingHelper
import unnamed.SessionManager

class AddCardPresenter : BasePresenter<AddCardView>(), AddCardContract {

    @Inject
    lateinit var metadataManager: MetadataManager

    @Inject
    lateinit var paymentService: PaymentServiceManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var reportingHelper: ReportingHelper

    init {
        Injector.component.inject(this)
    }

    override fun addCard(card: AddCardRequest) {
        view?.showLoading(true)
        paymentService.addCard(
            sessionManager.currentUserId(),
            card,
            {
                view?.showNextAction(it.nextAction)
                reportingHelper.track("add_card")
            },
            {
                onError(it)
                // Loading is switched off only on failure; on success this presenter leaves it on
                // and hands the view the next action instead.
                view?.showLoading(false)
            }
        )
    }

    override fun privacyUrl() = metadataManager.privacyUrl()

    override fun termsUrl() = metadataManager.termsUrl()

}
