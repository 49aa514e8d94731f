/*
 * Keeps the client map's route display in step with the current order held by TripManager.
 * showOrderRoutePoints chooses a view by order status. It either clears the map, draws the planned
 * route before a driver is assigned, draws car-to-pickup while the driver approaches, or draws
 * car-to-remaining-stops during the ride. Each view rebuilds the shared routePoints list, passes
 * it to the map, places client markers and schedules a camera move. updateDriverLocation later
 * moves the CAR entry of that list in place and asks the map to redraw the driver marker and
 * route.
 */
package tech.quabelia.core.app.modules.client.map

import javax.inject.Inject

import tech.quabelia.core.app.modules.client.trip.managers.TripManager
import tech.quabelia.core.app.modules.common.map.entity.Location
import tech.quabelia.core.app.modules.common.map.interfaces.QuabeliaMap
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.network.entity.routing.RoutePointInfo
import tech.quabelia.core.network.entity.routing.RoutePointType
import tech.quabelia.core.network.entity.tracking.TrackingLocation
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.network.entity.ws.client.OrderStatus
import tech.quabelia.core.network.entity.ws.client.RoutePoint
import tech.quabelia.core.rxTimers.SingleTimer

/**
 * lastLocation starts as the constructor value. showRouteToPickup replaces it when the current
 * order carries a tracking position, and showRouteToDestination reads it as the car's start point.
 */
class RoutePointsManager(private val map: QuabeliaMap,
                         private var lastLocation: TrackingLocation
) {

    @Inject
    lateinit var tripManager: TripManager

    private var lastOrder: Order? = null
    /**
     * Shared working list that every show method clears and refills. Its CAR entry, if any, is the
     * one updateDriverLocation moves.
     */
    private val routePoints = arrayListOf<RoutePointInfo>()

    init {
        // Injection runs during construction, so tripManager is set before any method can read it.
        DependencyInjection.coreComponent.inject(this)
    }

    private fun moveCameraToRoute(routePoints: ArrayList<RoutePointInfo>) {

        // The camera targets are copied into new Location objects now. Later changes to
        // routePoints, such as the removal in showRouteToDestination, do not alter them.
        val points = routePoints.map { point -> Location(point.lat, point.lng) }.toCollection(ArrayList())


        // The camera move is deferred through a SingleTimer started with 500L rather than run at
        // once.
        SingleTimer(callback = { map.moveCameraToPoints(points) }).start(500L)

    }

    private fun shouldShowRoute() : Boolean {


        if(lastOrder != null) {
            val status = lastOrder!!.status.id

            val allowedStatuses = arrayOf(OrderStatus.DRIVER_FOUND, OrderStatus.DRIVER_ON_ROAD, OrderStatus.DRIVER_ON_SPOT, OrderStatus.GOING_TO_DESTINATION, OrderStatus.AT_DESTINATION)

            // The status check does not affect the result
            allowedStatuses.contains(status)
            return true
        }
        return false
    }

    private fun showRouteToDestination(orderRoutePoints: List<RoutePoint>) {

        map.removeUserSymbol()
        map.clearRoutePoints()
        routePoints.clear()

        // The car is always the first entry, taken from lastLocation rather than from the order.
        routePoints.add(lastLocation.toRoutePointInfo(RoutePointType.CAR))

        for (point in orderRoutePoints) {
            if (point.endedAt == null) {
                // Only unfinished points are kept, and just the order's last point is marked
                // DESTINATION. For example, [A ended, B, C] gives [CAR, B STOP, C DESTINATION],
                // while [A, B, C ended] gives [CAR, A STOP, B STOP] with no destination.
                val isDestination = point == orderRoutePoints.last()
                val routePointType = if(isDestination){ RoutePointType.DESTINATION } else { RoutePointType.STOP }

                routePoints.add(point.toRoutePointInfo(routePointType))
            }
        }

        // The camera is framed before entries with endedAt set are removed, so it uses the full
        // rebuilt list.
        moveCameraToRoute(routePoints)

        val toRemove = routePoints.filter { it.endedAt != null }

        routePoints.removeAll(toRemove)

        map.setRoutePoints(routePoints, false)

        // Client markers go through the same unfinished-point filter and typing as the list above,
        // one marker per remaining stop.
        for (point in orderRoutePoints) {
            if (point.endedAt == null) {
                val isDestination = point == orderRoutePoints.last()
                val routePointType = if(isDestination){ RoutePointType.DESTINATION } else { RoutePointType.STOP }
                map.setupClientMarker(point.toRoutePointInfo(routePointType))
            }
        }
    }

    private fun showRouteToPickup(routePoints: List<RoutePoint>) {
        val order = tripManager.currentOrder
        val runningOrderLocation = order?.trackingPosition
        map.clearRoutePoints()
        this.routePoints.clear()

        // Without a tracking position on the current order, no CAR entry is added and lastLocation
        // keeps its old value.
        runningOrderLocation?.let {
            lastLocation = it
            this.routePoints.add(it.toRoutePointInfo(RoutePointType.CAR))
        }

        // Needs at least one route point, since first() throws on an empty list. The order's first
        // point is treated as the pickup.
        val pickupRoutePoint = routePoints.first().toRoutePointInfo(RoutePointType.PICKUP)

        this.routePoints.add(pickupRoutePoint)

        map.setRoutePoints(this.routePoints, false)
        map.setupClientMarker(pickupRoutePoint)

        moveCameraToRoute(this.routePoints)
    }

    fun clearRoutePoints() {
        lastOrder = null
        map.clearRoutePoints()
        routePoints.clear()
        map.removeUserSymbol()
    }

    fun showOrderRoutePoints() {
        val order = tripManager.currentOrder
        // A null order, or a status not listed, matches the empty else branch and leaves the map
        // unchanged.
        when (order?.status?.id) {
            OrderStatus.NONE, OrderStatus.NOT_COMPLETED, OrderStatus.COMPLETED -> clearRoutePoints()
            OrderStatus.CREATED, OrderStatus.SEARCHING, OrderStatus.MANUAL_SEARCHING -> showRoutePointsBeforeOrder()
            OrderStatus.DRIVER_FOUND, OrderStatus.DRIVER_ON_ROAD, OrderStatus.DRIVER_ON_SPOT -> showRouteToPickup(order.routePoints)
            OrderStatus.GOING_TO_DESTINATION, OrderStatus.AT_DESTINATION -> showRouteToDestination(order.routePoints)
            else -> {
            }
        }
    }

    fun showRoutePointsBeforeOrder() {
        clearRoutePoints()

        // A complete route uses the initial points; otherwise the order's points are used.
        val orderRoutePoints = if (tripManager.hasCompleteRoute()) tripManager.getInitialRoutePoints() else tripManager.getOrderRoutePoints()

        if (orderRoutePoints != null) {
            for (point in orderRoutePoints) {
                val isDestination = point == orderRoutePoints.last()
                val isPickup = point == orderRoutePoints.first()
                // The pickup check runs first, so a single-point list yields one PICKUP and no
                // DESTINATION. For [A, B, C] the types are PICKUP, STOP, DESTINATION.
                val routePointType = if(isPickup) {
                    RoutePointType.PICKUP
                } else {
                    if(isDestination){ RoutePointType.DESTINATION } else { RoutePointType.STOP }
                }

                val routePoint = point.toRoutePointInfo(routePointType)
                routePoints.add(routePoint)
            }
        }
        // This also runs when no points were found, passing an empty list and framing the camera
        // on nothing.
        map.setRoutePoints(routePoints, true)

        for (point in routePoints) {
            map.setupClientMarker(point)
        }

        moveCameraToRoute(routePoints)
    }

    fun updateDriverLocation(location: TrackingLocation){
        // When no route has been built yet, a two-point route is built from this location and the
        // first point of lastOrder, and the method returns without the marker update below.
        if(shouldShowRoute() && routePoints.isEmpty()){
            routePoints.add(location.toRoutePointInfo(RoutePointType.CAR))
            routePoints.add(lastOrder!!.routePoints.first().toRoutePointInfo(RoutePointType.PICKUP))
            map.setRoutePoints(routePoints, false)

            map.moveCameraToCurrentRoute()
            return
        }


        if(routePoints.isNotEmpty()){

            // The CAR entry's coordinates are changed in place, so the list handed to updateRoute
            // carries the new position. Lists without a CAR entry, such as the pre-order route,
            // only get the marker and route calls.
            routePoints.firstOrNull { it.routePointType == RoutePointType.CAR}?.apply{
                lat = location.latitude
                lng = location.longitude
            }

            map.updateDriverMarker(location, true)
            map.updateRoute(routePoints, location)
        }
    }

}
