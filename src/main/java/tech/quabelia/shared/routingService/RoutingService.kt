/*
 * Declares the route lookup as an HTTP GET on /route. Points, heading, type, profile and
 * ch.disable are sent as query parameters, and the result is an observable of the raw HTTP
 * response. The companion builds an implementation for a given host through RetrofitHelper.
 */
package tech.quabelia.shared.routingService

import tech.quabelia.shared.core.RetrofitHelper
import tech.quabelia.shared.entity.routing.QueryRoutePoint
import tech.quabelia.shared.entity.routing.response.RouteResponse
import unnamed.HttpGet
import unnamed.HttpResponse
import unnamed.QueryParam
import unnamed.RxObservable

interface RoutingService {
    /**
     * Unless the caller passes them, heading is 0 and ch.disable is true.
     */
    @HttpGet(ROUTE)
    fun getRoute(
        @QueryParam(value = "point", encoded = true) points: List<QueryRoutePoint>,
        @QueryParam("heading") heading: Int = 0,
        @QueryParam("type") type: String,
        @QueryParam("profile") profile: String,
        @QueryParam("ch.disable") chDisable: Boolean = true
    ): RxObservable<HttpResponse<RouteResponse>>

    companion object {
        private const val ROUTE = "/route"

        /**
         * Create [RoutingService] instance.
         *
         * @param host GraphHopper.host
         */
        fun create(host: String): RoutingService = RetrofitHelper(host).create(RoutingService::class.java)
    }
}
