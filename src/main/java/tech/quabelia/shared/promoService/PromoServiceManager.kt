/*
 * Validates promo codes over the API through callbacks. The token is turned into a header with
 * asHeader, and the request stream goes to the inherited subscribe together with the caller's
 * handlers.
 */
package tech.quabelia.shared.promoService

import tech.quabelia.shared.core.ApiError
import tech.quabelia.shared.core.BaseApiManager
import tech.quabelia.shared.core.BuildConfigHelper
import tech.quabelia.shared.core.asHeader
import tech.quabelia.shared.entity.promo.request.PromoRequest
import tech.quabelia.shared.entity.promo.response.PromoResponse

class PromoServiceManager(
    private val host: String = BuildConfigHelper.getAppApiEndpoint(),
    version: Int = 1
) : BaseApiManager() {
    /**
     * Created lazily from host and version, so no service exists until the first call.
     */
    private val promoService by lazy { PromoService.companion.create(host, version) }

    /**
     * Validate promo code.
     *
     * @param token api token
     * @param promoRequest promo request
     * @param onSuccess [PromoResponse]
     * @param onError [ApiError]
     * @param onComplete f()
     */
    fun validatePromoCode(
        token: String,
        promoRequest: PromoRequest,
        onSuccess: (PromoResponse) -> Unit,
        onError: (ApiError) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        subscribe(promoService.validatePromoCode(token.asHeader(), promoRequest), onSuccess, onError, onComplete)
    }
}
