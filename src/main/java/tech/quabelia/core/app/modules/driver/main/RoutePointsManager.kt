/*
 * Draws the driver's map state for one order: it keeps the last order, the last car location and
 * an ordered route list whose first entry is the car, and pushes that list to the map.
 * showOrderRoutePoints chooses a pickup route, a destination route or a cleared map from the order
 * status. updateDriverLocation then builds a pickup route once, moves the route's car point, or
 * only moves the driver pin. clearRoutePoints resets both the order and the list.
 */
package tech.quabelia.core.app.modules.driver.main

import tech.quabelia.core.app.modules.common.map.interfaces.QuabeliaMap
import tech.quabelia.core.network.entity.routing.RoutePointInfo
import tech.quabelia.core.network.entity.routing.RoutePointType
import tech.quabelia.core.network.entity.tracking.TrackingLocation
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.network.entity.ws.client.OrderStatus
import tech.quabelia.core.network.entity.ws.client.RoutePoint

class RoutePointsManager(private val map: QuabeliaMap, lastLocation: TrackingLocation) {
    /**
     * Set by showOrderRoutePoints even for statuses that draw nothing; shouldShowRoute and
     * updateUserLocation read it.
     */
    private var lastOrder: Order? = null
    private var lastLocation: TrackingLocation = lastLocation
    /**
     * Each route builder adds the car first, and updateDriverLocation overwrites index 0 on that
     * basis.
     */
    private val routePoints: ArrayList<RoutePointInfo> = ArrayList<RoutePointInfo>()

    private fun shouldShowRoute(): Boolean {
        // A route is shown only while the order status is one of the routed statuses
        return lastOrder?.let {
            listOf(
                OrderStatus.DRIVER_FOUND,
                OrderStatus.DRIVER_ON_ROAD,
                OrderStatus.DRIVER_ON_SPOT,
                OrderStatus.GOING_TO_DESTINATION,
                OrderStatus.AT_DESTINATION
            ).contains(it.status?.id)
        } ?: false
    }

    /**
     * The route is the car plus each point not yet ended; the point equal to the list's last entry
     * is DESTINATION and the others are STOP. With A ended, then B and C, the route is car, B, C
     * and markers go on B and C.
     */
    private fun showRouteToDestination(list: List<RoutePoint>) {
        map.removeUserSymbol()
        map.clearRoutePoints()
        routePoints.clear()
        routePoints.add(lastLocation.toRoutePointInfo(RoutePointType.CAR))

        list.forEach {
            if (it.endedAt == null) {
                val type =
                    if (it == list.last()) RoutePointType.DESTINATION else RoutePointType.STOP
                routePoints.add(it.toRoutePointInfo(type))
            }
        }

        val endedPoints = routePoints.filter { it.endedAt != null }
        routePoints.removeAll(endedPoints)
        map.setRoutePoints(routePoints)

        list.forEach {
            if (it.endedAt == null) {
                val type =
                    if (it == list.last()) RoutePointType.DESTINATION else RoutePointType.STOP
                map.setupRoutePointMarker(it.toRoutePointInfo(type))
            }
        }
    }

    /**
     * Only the first route point becomes the pickup, so an empty list makes first() throw.
     */
    private fun showRouteToPickup(list: List<RoutePoint>) {
        map.clearRoutePoints()
        routePoints.clear()
        routePoints.add(lastLocation.toRoutePointInfo(RoutePointType.CAR))
        val pickupPoint = list.first().toRoutePointInfo(RoutePointType.PICKUP)
        routePoints.add(pickupPoint)
        map.setRoutePoints(routePoints)
        map.setupRoutePointMarker(pickupPoint)
    }


    fun clearRoutePoints() {
        // With lastOrder null, shouldShowRoute is false, so driver updates only move the pin until
        // a routed order arrives.
        lastOrder = null
        map.clearRoutePoints()
        routePoints.clear()
        map.addOrUpdateDriverPin(lastLocation.toRoutePointInfo(RoutePointType.CAR))
        map.removeUserSymbol()
    }

    fun showOrderRoutePoints(order: Order?) {
        lastOrder = order
        // A null order or status falls to else, so the map is untouched while lastOrder still
        // becomes null.
        when (order?.status?.id) {
            OrderStatus.DRIVER_FOUND, OrderStatus.DRIVER_ON_ROAD, OrderStatus.DRIVER_ON_SPOT -> {
                showRouteToPickup(order!!.routePoints)
            }
            OrderStatus.GOING_TO_DESTINATION, OrderStatus.AT_DESTINATION -> {
                showRouteToDestination(order!!.routePoints)
            }
            OrderStatus.NONE,
            OrderStatus.CREATED,
            OrderStatus.SEARCHING,
            OrderStatus.MANUAL_SEARCHING,
            OrderStatus.COMPLETED,
            OrderStatus.NOT_COMPLETED -> {
                clearRoutePoints()
            }
            else -> {
                // no-op
            }
        }

    }

    fun updateDriverLocation(location: TrackingLocation) {
        lastLocation = location
        // Branch order matters: a pickup route is built once when a routed order has none drawn,
        // an existing route only has entry 0 replaced, and otherwise the pin moves. For
        // DRIVER_ON_ROAD with [car, pickup], a new location replaces just the car.
        when {
            shouldShowRoute() && routePoints.isEmpty() -> {
                routePoints.add(location.toRoutePointInfo(RoutePointType.CAR))
                routePoints.add(lastOrder!!.routePoints.first().toRoutePointInfo(RoutePointType.PICKUP))
                map.setRoutePoints(routePoints, false)
                map.moveCameraToCurrentRoute()
            }
            routePoints.isNotEmpty() -> {
                routePoints[0] = location.toRoutePointInfo(RoutePointType.CAR)
                map.updateRoute(routePoints, location)
            }
            !shouldShowRoute() -> {
                map.addOrUpdateDriverPin(location.toRoutePointInfo(RoutePointType.CAR))
            }
        }
    }

    fun updateUserLocation(location: TrackingLocation) {
        // The user symbol tracks the passenger only on the way to pickup; other statuses ignore
        // the location.
        when (lastOrder?.status?.id) {
            OrderStatus.DRIVER_FOUND, OrderStatus.DRIVER_ON_ROAD, OrderStatus.DRIVER_ON_SPOT -> {
                map.updateUserSymbol(location)
            }
            else -> {
            }
        }

    }
}
