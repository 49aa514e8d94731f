/*
 * Submits user ratings through the API. The token goes through asHeader, and the lazily created
 * service builds the request, which goes to the inherited subscribe along with both callbacks.
 */
package tech.quabelia.core.network.ratingService

import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.core.BaseApiManager
import tech.quabelia.core.network.core.BuildConfigHelper
import tech.quabelia.core.network.core.asHeader
import tech.quabelia.core.network.entity.rating.request.RateUserRequest
import tech.quabelia.core.network.entity.rating.response.RateUserResponse

class RatingServiceManager(private val host: String = BuildConfigHelper.INSTANCE.appApiEndpoint, apiVersion: Int = 1) :
    BaseApiManager() {

  /**
   * Created on first access, so one client serves every rateUser call of this instance.
   */
  private val ratingService: RatingService by lazy {
    RatingService.INSTANCE.create(host, apiVersion)
  }

  fun rateUser(token: String, request: RateUserRequest, onSuccess: (RateUserResponse) -> Unit, onError: (ApiError) -> Unit) {
    subscribe(
        ratingService.rateUser(token.asHeader(), request),
        onSuccess,
        onError
    )
  }
}
