/*
 * Validates promo codes through the API. The token goes through asHeader, and the lazily created
 * service builds the request, which goes to the inherited subscribe with the caller's callbacks.
 */
package tech.quabelia.core.network.promoService

import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.core.BaseApiManager
import tech.quabelia.core.network.core.BuildConfigHelper
import tech.quabelia.core.network.core.asHeader
import tech.quabelia.core.network.entity.promo.request.PromoRequest
import tech.quabelia.core.network.entity.promo.response.PromoResponse

class PromoServiceManager(private val host: String = BuildConfigHelper.INSTANCE.appApiEndpoint, apiVersion: Int = 1) :
    BaseApiManager() {

  /**
   * Created on first access rather than at construction, and host and apiVersion stay fixed for
   * this instance.
   */
  private val promoService: PromoService by lazy {
    PromoService.INSTANCE.create(host, apiVersion)
  }

  fun validatePromoCode(token: String, promoRequest: PromoRequest, onSuccess: (PromoResponse) -> Unit, onError: (ApiError) -> Unit) {

    subscribe(
        promoService.validatePromoCode(token.asHeader(), promoRequest),
        onSuccess,
        onError
    )
  }
}
