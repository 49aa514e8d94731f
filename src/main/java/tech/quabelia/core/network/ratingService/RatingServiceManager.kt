package tech.quabelia.core.network.ratingService

import tech.quabelia.core.network.core.BaseApiManager
import tech.quabelia.core.network.core.BuildConfigHelper
import tech.quabelia.core.network.core.asHeader
import tech.quabelia.core.network.entity.rating.request.RateUserRequest

class RatingServiceManager(private val host: String = BuildConfigHelper.appApiEndpoint, apiVersion: Int = 1) :
    BaseApiManager() {

  /**
   * RatingService.create runs only on first access; every rateUser call then reuses the instance
   * built from host and apiVersion.
   */
  private val ratingService: RatingService by lazy {
    RatingService.create(host, apiVersion)
  }

  fun rateUser(token: String, request: RateUserRequest, onSuccess: (Any) -> Unit, onError: (Any) -> Unit) {
    subscribe(
        ratingService.rateUser(token.asHeader(), request),
        onSuccess,
        onError
    )
  }
}
