/*
 * Requests a car route as JSON from the routing host and passes the first returned path to the
 * caller. Both overloads share one lazily created service. The first sends heading 0 and reports a
 * failure as an empty RoutePath. The second takes a heading, drops errors and hands back the
 * subscription so the caller can dispose of it.
 */
package tech.quabelia.shared.routingService

import tech.quabelia.shared.core.BaseApiManager
import tech.quabelia.shared.core.BuildConfigHelper
import tech.quabelia.shared.entity.routing.QueryRoutePoint
import tech.quabelia.shared.entity.routing.RoutePath
import unnamed.RouteSubscription

class RoutingServiceManager(
    host: String = BuildConfigHelper.getGraphHopperApi()
) : BaseApiManager() {
    private val routingService by lazy { RoutingService.create(host) }
    private val type = "json"
    private val profile = "car"

    /**
     * Observable get route.
     *
     * @param points [QueryRoutePoint]
     * @param onSuccess [RoutePath]
     */
    fun getRoute(
        points: List<QueryRoutePoint>,
        onSuccess: (RoutePath) -> Unit
    ) {
        subscribe(routingService.getRoute(points, 0, type, profile), {
            onSuccess(it.paths.first())
        }, {
            // Fallback with zero values and an empty string, so callers get a path instead of an
            // error.
            val failedPath = RoutePath(
                0F,
                0,
                ""
            )
            onSuccess(failedPath)
        })
    }

    fun getRoute(
        points: List<QueryRoutePoint>,
        heading: Int = 0,
        onSuccess: (RoutePath) -> Unit,
        onSubscribed: (RouteSubscription) -> Unit = {}
    ) {
        // Errors are dropped here, so onSuccess is not called when the request fails.
        subscribeWithDisposable(
            routingService.getRoute(points, heading, type, profile),
            onSuccess = { onSuccess(it.paths.first()) },
            onError = {},
            onSubscribed = onSubscribed
        )
    }
}
