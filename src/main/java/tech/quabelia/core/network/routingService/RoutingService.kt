/*
 * Retrofit interface for GET /route on the routing host, and create builds an instance through
 * RetrofitHelper for the given host.
 */
package tech.quabelia.core.network.routingService

import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import tech.quabelia.core.network.core.RetrofitHelper
import tech.quabelia.core.network.entity.routing.QueryRoutePoint
import tech.quabelia.core.network.entity.routing.response.RouteResponse

interface RoutingService {

  /**
   * Each point becomes its own repeated point parameter, inserted without further encoding. A null
   * heading is left out of the query, and ch.disable is sent as true unless another value is
   * passed.
   */
  @GET(ROUTE)
  fun getRoute(@Query(encoded = true, value = "point") points: List<QueryRoutePoint>,
               @Query("heading") heading: Int? = null,
               @Query("type") type: String,
               @Query("profile") profile: String,
               @Query("ch.disable") chDisable: Boolean = true): Single<Response<RouteResponse>>

  companion object {

    private const val ROUTE: String = "/route"

    fun create(host: String): RoutingService {
      return RetrofitHelper(host).create(RoutingService::class.java)
    }
  }
}
