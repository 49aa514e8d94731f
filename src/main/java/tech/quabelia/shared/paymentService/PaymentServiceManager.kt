/*
 * Gives callback-style access to the payment endpoints. Each method converts the token with
 * asHeader(), builds the matching PaymentService request, and hands it with onSuccess, onError and
 * onComplete to the inherited subscribe. The service is created lazily on the first call, and
 * every onComplete defaults to an empty lambda, so callers may pass only success and error
 * handlers.
 */
package tech.quabelia.shared.paymentService

import tech.quabelia.shared.core.ApiError
import tech.quabelia.shared.core.BaseApiManager
import tech.quabelia.shared.core.BuildConfigHelper
import tech.quabelia.shared.core.asHeader
import tech.quabelia.shared.entity.payment.entity.AddBusinessAccount
import tech.quabelia.shared.entity.payment.entity.AddCardRequest
import tech.quabelia.shared.entity.payment.response.AddBusinessAccountResponse
import tech.quabelia.shared.entity.payment.response.AddCardResponse
import tech.quabelia.shared.entity.payment.response.CardsResponse
import tech.quabelia.shared.entity.payment.response.PaymentResponse

class PaymentServiceManager(
    private val host: String = BuildConfigHelper.getAppApiEndpoint(),
    apiVersion: Int = 1
) : BaseApiManager() {


    private val paymentService: PaymentService by lazy {
        PaymentService.create(host, apiVersion)
    }

    fun addBusinessAccounts(
        token: String, businessAccount: AddBusinessAccount,
        onSuccess: (response: AddBusinessAccountResponse) -> Unit,
        onError: (error: ApiError?) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        subscribe(
            paymentService.addBusinessAccount(token.asHeader(), businessAccount),
            onSuccess, onError, onComplete
        )
    }

    fun addCard(
        token: String,
        request: AddCardRequest,
        onSuccess: (response: AddCardResponse) -> Unit,
        onError: (error: ApiError?) -> Unit,
        onComplete: () -> Unit = {}

    ) {
        subscribe(paymentService.addCard(token.asHeader(), request), onSuccess, onError,onComplete)
    }

    fun deleteCard(
        token: String,
        cardId: Int,
        onSuccess: (response: CardsResponse) -> Unit,
        onError: (error: ApiError?) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        subscribe(paymentService.deleteCard(token.asHeader(), cardId), onSuccess, onError, onComplete)
    }

    fun listPaymentMethods(
        token: String,
        regionId: Long,
        onSuccess: (response: PaymentResponse) -> Unit,
        onError: (error: ApiError?) -> Unit,
        onComplete: () -> Unit = {}
    ) {

        // regionId must be named because apiVersion sits between token and regionId in the
        // interface, which leaves the version at its default of 2.
        subscribe(
            paymentService.listPaymentMethods(token.asHeader(), regionId = regionId),
            onSuccess, onError, onComplete
        )
    }



    /**
     * Shares CardsResponse with deleteCard, so both success callbacks take the same type.
     */
    fun makeDefaultCard(
        token: String, cardId: Int,
        onSuccess: (response: CardsResponse) -> Unit,
        onError: (error: ApiError?) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        subscribe(
            paymentService.makeDefault(token.asHeader(), cardId),
            onSuccess, onError, onComplete
        )
    }

}
