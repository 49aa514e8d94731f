/*
 * Keeps a decoded route for a trip and hands it to the map through the callbacks passed in.
 * getDirections asks the routing service for a route through the given points, replaces
 * routePoints with the decoded polyline, draws it and reports the service's distance. updateRoute
 * then trims routePoints as the driver moves: it snaps the tracked position to the closest route
 * point, drops the points before it, puts the driver position at the head and redraws, or fetches
 * a whole new route when the snap is too far or fails. getDirections disposes the previous
 * request's Disposable before starting another.
 */
package tech.quabelia.core.app.modules.common.map.managers

import android.annotation.SuppressLint
import com.mapbox.geojson.utils.PolylineUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import tech.quabelia.core.app.components.extension.safeSublist
import tech.quabelia.core.app.components.helpers.CrashlyticsHelper
import tech.quabelia.core.app.modules.common.map.entity.Location
import tech.quabelia.core.app.modules.common.map.interfaces.MapListener
import tech.quabelia.core.app.modules.common.map.mapbox.MapboxUtils
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.network.entity.routing.QueryRoutePoint
import tech.quabelia.core.network.entity.routing.RoutePointInfo
import tech.quabelia.core.network.entity.routing.RoutePointType
import tech.quabelia.core.network.entity.tracking.TrackingLocation
import tech.quabelia.core.network.routingService.RoutingServiceManager

class DirectionsManager(
    listener: MapListener?,
    addOrUpdateRouteOnMap: (List<Location>, Boolean) -> Unit,
    addOrUpdateDriverPin: (RoutePointInfo) -> Unit
) {

    private val listener: MapListener? = listener
    private val addOrUpdateRouteOnMap: (List<Location>, Boolean) -> Unit = addOrUpdateRouteOnMap
    private val addOrUpdateDriverPin: (RoutePointInfo) -> Unit = addOrUpdateDriverPin

    /**
     * Upper bound passed to getClosestPoint and compared with its result's second. Above it the driver
     * counts as off the route and a fresh route is fetched.
     */
    private val routeThreshold = 50.0
    /**
     * Handle of the latest routing request, stored from the getRoute callback; disposed before
     * each new request and by stopDirectionsRequest.
     */
    private var graphHopperDisposable: Disposable? = null

    init {
        // Fills the three @Inject lateinit fields declared below.
        DependencyInjection.coreComponent.inject(this)
    }

    @Inject
    lateinit var crashlyticsHelper: CrashlyticsHelper

    @Inject
    lateinit var mapboxUtils: MapboxUtils

    @Inject
    lateinit var routingService: RoutingServiceManager

    /**
     * Ordered from route start. After updateRoute, item 0 may be the driver position flagged
     * isAddedByUser, which the next updateRoute removes before matching.
     */
    private var routePoints: MutableList<Location> = mutableListOf()
    /**
     * Set only by setNextPoint; while null, updateMapDistance does nothing.
     */
    private var nextPoint: Location? = null

    private fun updateMapDistance() {
        // Observable.just evaluates getDistanceOnRoute eagerly on the calling thread; only the
        // listener callback runs on the computation scheduler.
        nextPoint?.let { point ->
            Observable.just(mapboxUtils.getDistanceOnRoute(point, routePoints))
                .observeOn(Schedulers.computation())
                .subscribeOn(Schedulers.computation())
                .doOnNext { listener?.onMapDistanceUpdated(it) }
                .subscribe()
        }
    }

    /**
     * Returns the list object itself, not a copy; updateRoute replaces that object when it trims,
     * so a held reference can go stale.
     */
    fun getBounds() = routePoints

    fun getRoutePointsCount() = routePoints.size

    fun findAndUpdateDriverPoint(points: List<RoutePointInfo>) {
        // Only the first CAR entry is used; with none, the pin is left where it was.
        val driverRoutePoint = points.find { it.routePointType == RoutePointType.CAR }
        driverRoutePoint?.let(addOrUpdateDriverPin)
    }

    fun setNextPoint(latitude: Double, longitude: Double) {
        nextPoint = Location(latitude, longitude)
    }

    fun getDirections(
        points: List<RoutePointInfo>,
        shouldAnimate: Boolean = true,
        currentBearing: Double
    ) {
        val queryPoints: MutableList<QueryRoutePoint> = mutableListOf()
        points.forEach { queryPoints.add(QueryRoutePoint(it.lat, it.lng)) }

        // Disposing first keeps a late answer to the previous request from overwriting routePoints
        // after this one.
        graphHopperDisposable?.dispose()
        // The bearing is truncated toward zero, e.g. 179.9 is sent as 179.
        routingService.getRoute(queryPoints, currentBearing.toInt(), { routePath ->

            routePoints.clear()
            // Decoded at precision 5, so coordinates are multiples of 1e-5 degrees; the clear
            // above makes this a replacement, not an append.
            routePoints.addAll(PolylineUtils.decode(routePath.polyline, 5).map { Location(it.latitude(), it.longitude()) })
            addOrUpdateRouteOnMap.invoke(routePoints, shouldAnimate)

            // This distance comes from the routing answer; nextPoint plays no part here.
            listener?.onMapDistanceUpdated(routePath.distanceInMeters)
        }, { disposable ->
            graphHopperDisposable = disposable
        })
    }

    @SuppressLint("CheckResult")
    fun updateRoute(points: List<RoutePointInfo>, position: TrackingLocation, currentBearing: Double) {
        // Drop the driver position that was put at the start of the route on the previous update
        if (routePoints.isNotEmpty() && routePoints.first().isAddedByUser) {
            if (routePoints.isNotEmpty()) routePoints.removeAt(0)
        }

        // Observable.just runs getClosestPoint right here on the calling thread. With threshold
        // 50, a result whose second is 30 keeps the route; 80 triggers a refetch.
        Observable.just(
            mapboxUtils.getClosestPoint(
                position,
                routePoints,
                routeThreshold
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .doOnNext {
                // find the driver position in the route thats passed already
                val positionOnRoute = routePoints.indexOf(it.first)
                // If it.first isn't in the list, or it.second is beyond the threshold, the whole route is
                // refetched without animation.
                if (it.second > routeThreshold || positionOnRoute == -1) {
                    // The old driver head was already removed above, so routePoints has no driver
                    // entry until the new route arrives.
                    findAndUpdateDriverPoint(points)
                    getDirections(points, false, currentBearing)
                } else {
                    // find the coordinates in the map that are starting from the beginning of the route
                    routePoints =
                        routePoints.safeSublist(
                            positionOnRoute,
                            routePoints.size
                        ).toMutableList() // remove the already passed coordinates
                    // Example: route [A, B, C, D] with C closest at index 2 becomes [driver, C,
                    // D]; the flag lets the next call remove the driver entry first.
                    routePoints.add(
                        0,
                        Location(position.latitude, position.longitude).apply { isAddedByUser = true }
                    )

                    findAndUpdateDriverPoint(points)

                    updateMapDistance()
                    addOrUpdateRouteOnMap.invoke(routePoints, false)
                }
            }
            .doOnError {
                // Only IndexOutOfBoundsException is logged; every error is then swallowed by the
                // empty handler passed to subscribe.
                if (it is IndexOutOfBoundsException) { // indexes not being in sync
                    crashlyticsHelper.logException("SILENT FAIL\nException appeared when parsing the route points with route points size ${routePoints.size}")
                }
            }
            .subscribe({}, {})
    }

    fun stopDirectionsRequest() {
        graphHopperDisposable?.dispose()
        // Nulling makes a repeated call a no-op.
        graphHopperDisposable = null
    }

    fun delete() {
        // Only the route is cleared; nextPoint and any pending routing request are kept.
        routePoints.clear()
    }
}
