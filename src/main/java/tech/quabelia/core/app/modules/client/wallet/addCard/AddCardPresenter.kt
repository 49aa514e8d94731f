/*
 * Handles the add-card screen: it sends card data to the payment service, passes the returned
 * action or URL to the view, and records progress in CleverTap and reporting. checkProvider starts
 * a second path, in which a wallet reply naming the FONDY provider makes the presenter submit an
 * empty card request itself. Both paths switch the save button's loading state on before the
 * request, and this class switches it off only in onError.
 */
package tech.quabelia.core.app.modules.client.wallet.addCard

import javax.inject.Inject
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapParam
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapStatus
import tech.quabelia.core.app.components.reporting.ReportingHelper
import tech.quabelia.core.app.modules.client.wallet.managers.WalletListener
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager
import tech.quabelia.core.app.modules.client.wallet.paymentMethods.ProviderType
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.managers.metadata.MetadataManager
import tech.quabelia.core.managers.session.SessionManager
import tech.quabelia.core.mvp.BasePresenter
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.payment.entity.AddCardRequest
import tech.quabelia.core.network.entity.payment.response.PaymentResponse
import tech.quabelia.core.network.paymentService.PaymentServiceManager

class AddCardPresenter : BasePresenter<AddCardContract.View>(), AddCardContract.Presenter, WalletListener {

    @Inject
    lateinit var paymentService: PaymentServiceManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var cleverTapHelper: CleverTapHelper

    @Inject
    lateinit var walletManager: WalletManager

    @Inject
    lateinit var metadataManager: MetadataManager

    @Inject
    lateinit var reportingHelper: ReportingHelper

    init {
        // This fills every lateinit field at construction, so the fields can be used from the
        // first method call.
        DependencyInjection.coreComponent.inject(this)
    }

    override fun getPrivacyPolicyLink(): String {
        return metadataManager.getPrivacyPolicyLink()
    }

    override fun getTermsAndConditionsLink(): String {
        return metadataManager.getTermsAndConditionsLink()
    }

    /**
     * Both addCard calls use this failure handler, which clears the loading state that the caller
     * set.
     */
    private fun onError(error: ApiError) {
        showError(error)
        view?.saveButtonLoading(false)
    }

    override fun onWalletRequestSuccessful(response: PaymentResponse?) {
        // A null response or any other provider is ignored, so the button state stays as it was.
        if (response?.provider == ProviderType.FONDY.type) {
            view?.saveButtonLoading(true)
            // addFondyCard sets no loading state of its own, so it is switched on here first.
            addFondyCard()
        }
    }

    override fun addCard(card: AddCardRequest) {
        view?.saveButtonLoading(true)

        val ctEvent = CleverTapEvent.ADD_CARD
        ctEvent.params[CleverTapParam.STATUS] = CleverTapStatus.CARD_DATA_ADDED
        cleverTapHelper.pushEvent(ctEvent)

        // On success the view gets nextAction unless that is null or blank, then the url, then an
        // empty string; for example, nextAction " " with url null gives "".
        paymentService.addCard(
            sessionManager.authToken,
            card,
            { addCardResponse ->
                view?.nextAction(
                    if (addCardResponse.nextAction.isNullOrBlank()) addCardResponse.url.orEmpty() else addCardResponse.nextAction.orEmpty()
                )
                // Reporting and the CARD_SAVED status happen only on success, so after a failure
                // CARD_DATA_ADDED is the last status pushed.
                reportingHelper.reportAddCardEvent()

                val ctEvent = CleverTapEvent.ADD_CARD
                ctEvent.params[CleverTapParam.STATUS] = CleverTapStatus.CARD_SAVED
                cleverTapHelper.pushEvent(ctEvent)
            },
            { onError(it) }
        )
    }

    override fun addFondyCard() {
        // This sends an empty AddCardRequest and, unlike addCard, pushes no CleverTap or reporting
        // events.
        paymentService.addCard(
            sessionManager.authToken,
            AddCardRequest(),
            { addCardResponse ->
                view?.nextAction(
                    if (addCardResponse.nextAction.isNullOrBlank()) addCardResponse.url.orEmpty() else addCardResponse.nextAction.orEmpty()
                )
            },
            { onError(it) }
        )
    }

    override fun checkProvider() {
        // The listener is bound before the request is forced, so the reply can reach
        // onWalletRequestSuccessful.
        walletManager.bindListener(this)
        walletManager.forcePaymentRequest()
    }

    override fun unbindView() {
        walletManager.unbindListener(this)
        super.unbindView()
    }
}
