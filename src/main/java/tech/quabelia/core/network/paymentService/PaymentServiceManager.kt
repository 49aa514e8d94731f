/*
 * Wraps PaymentService in a callback style. Each public method converts the caller's token with
 * asHeader and calls the matching endpoint without an apiVersion, so the interface default
 * applies. The resulting Single is then handed, with onSuccess, onError and onComplete, to the
 * inherited subscribe. The service proxy is built lazily from host on first use, and every method
 * then shares it. onComplete defaults to a no-op, so callers may pass only the success and error
 * handlers.
 */
package tech.quabelia.core.network.paymentService

import java.math.BigDecimal

import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.core.BaseApiManager
import tech.quabelia.core.network.core.BuildConfigHelper
import tech.quabelia.core.network.core.asHeader
import tech.quabelia.core.network.entity.payment.entity.AddBusinessAccount
import tech.quabelia.core.network.entity.payment.entity.AddCardRequest
import tech.quabelia.core.network.entity.payment.entity.TopUpRequest
import tech.quabelia.core.network.entity.payment.response.AddBusinessAccountResponse
import tech.quabelia.core.network.entity.payment.response.AddCardResponse
import tech.quabelia.core.network.entity.payment.response.CardsResponse
import tech.quabelia.core.network.entity.payment.response.PaymentResponse
import tech.quabelia.core.network.entity.payment.response.TopUpResponse

/**
 * When no host is passed, it is read from BuildConfigHelper once, at construction. Passing a host
 * sends every call from this manager to that endpoint instead.
 */
class PaymentServiceManager(private val host: String = BuildConfigHelper.INSTANCE.getAppApiEndpoint()) : BaseApiManager() {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build a single
     * proxy. Constructing the manager alone does no Retrofit setup.
     */
    private val paymentService: PaymentService by lazy {
        PaymentService.create(host)
    }

    fun listPaymentMethods(
        token: String,
        regionId: Long,
        onSuccess: ((response: PaymentResponse) -> Unit),
        onError: ((error: ApiError) -> Unit),
        onComplete: (() -> Unit) = {},
    ) {
        // Because apiVersion is omitted, the interface default of 2 applies here, while the other
        // methods in this class go to version 1.
        subscribe(
            paymentService.listPaymentMethods(
                token = token.asHeader(),
                regionId = regionId,
            ),
            onSuccess,
            onError,
            onComplete
        )
    }

    fun deleteCard(
        token: String,
        id: Int,
        onSuccess: ((response: CardsResponse) -> Unit),
        onError: ((error: ApiError) -> Unit),
        onComplete: (() -> Unit) = {},
    ) {
        // The token passes through asHeader before it reaches the Authorization header, here and
        // in every other method, so callers supply the bare token value.
        subscribe(
            paymentService.deleteCard(
                token = token.asHeader(),
                id = id
            ),
            onSuccess,
            onError,
            onComplete
        )
    }

    fun makeDefaultCard(
        token: String,
        id: Int,
        onSuccess: ((response: CardsResponse) -> Unit),
        onError: ((error: ApiError) -> Unit),
        onComplete: (() -> Unit) = {},
    ) {
        subscribe(
            paymentService.makeDefault(
                token = token.asHeader(),
                id = id
            ),
            onSuccess,
            onError,
            onComplete
        )
    }

    fun addCard(
        token: String,
        addCardRequest: AddCardRequest,
        onSuccess: ((response: AddCardResponse) -> Unit),
        onError: ((error: ApiError) -> Unit),
        onComplete: (() -> Unit) = {},
    ) {
        subscribe(
            paymentService.addCard(
                token = token.asHeader(),
                addCardRequest = addCardRequest
            ),
            onSuccess,
            onError,
            onComplete
        )
    }

    fun topUpWallet(
        token: String,
        amount: BigDecimal,
        currency: String,
        onSuccess: ((response: TopUpResponse) -> Unit),
        onError: ((error: ApiError) -> Unit),
        onComplete: (() -> Unit) = {},
    ) {
        // This is the only method that builds its request body itself. The amount is wrapped in
        // TopUpRequest, and the currency goes into the URL path, not the body.
        subscribe(
            paymentService.topUpWallet(
                token = token.asHeader(),
                currency = currency,
                request = TopUpRequest(amount)
            ),
            onSuccess,
            onError,
            onComplete
        )
    }

    fun addBusinessAccounts(
        token: String,
        businessAccount: AddBusinessAccount,
        onSuccess: ((response: AddBusinessAccountResponse) -> Unit),
        onError: ((error: ApiError) -> Unit),
        onComplete: (() -> Unit) = {},
    ) {
        // Forwards businessAccount unchanged as the body of the interface's addBusinessAccount
        // call.
        subscribe(
            paymentService.addBusinessAccount(
                token = token.asHeader(),
                addBusinessAccount = businessAccount
            ),
            onSuccess,
            onError,
            onComplete
        )
    }

}
