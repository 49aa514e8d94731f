/*
 * Fetches car routes as JSON and keeps only the first path of each reply, and the two getRoute
 * variants differ in error handling and cancellation.
 */
package tech.quabelia.core.network.routingService

import io.reactivex.rxjava3.disposables.Disposable
import tech.quabelia.core.network.core.BaseApiManager
import tech.quabelia.core.network.core.BuildConfigHelper
import tech.quabelia.core.network.entity.routing.QueryRoutePoint
import tech.quabelia.core.network.entity.routing.RoutePath

class RoutingServiceManager(host: String = BuildConfigHelper.INSTANCE.graphHopperApi) : BaseApiManager() {

  private val routingService: RoutingService by lazy {
    RoutingService.create(host)
  }

  private val type: String = "json"
  private val profile: String = "car"

  /**
   * Sends no heading, and an error still reaches onSuccess as an empty RoutePath of zeros.
   */
  fun getRoute(points: List<QueryRoutePoint>, onSuccess: (RoutePath) -> Unit) {
    subscribe(
        routingService.getRoute(points, null, type, profile),
        { onSuccess(it.paths.first()) },
        { onSuccess(RoutePath(0.0f, 0, "")) }
    )
  }

  /**
   * Errors are dropped silently, onSubscribed is handed on to subscribeWithDisposable, and heading
   * goes into the query only when non-null.
   */
  fun getRoute(points: List<QueryRoutePoint>, heading: Int? = null, onSuccess: (RoutePath) -> Unit, onSubscribed: (Disposable) -> Unit = {}) {
    subscribeWithDisposable(
        routingService.getRoute(points, heading, type, profile),
        { onSuccess(it.paths.first()) },
        {},
        onSubscribed
    )
  }
}
