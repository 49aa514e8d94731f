/*
 * Declares the map operations the app calls on its map view: camera placement and zoom, the user's
 * position symbol, driver and client markers, route point lines, padding, and the next point for
 * directions requests. It holds no state or logic; default arguments let callers leave out zoom,
 * bearing and animation flags.
 */
package tech.quabelia.core.app.modules.common.map.interfaces

import tech.quabelia.core.app.modules.common.map.entity.Location
import tech.quabelia.core.network.entity.geo.AddressLocation
import tech.quabelia.core.network.entity.routing.RoutePointInfo
import tech.quabelia.core.network.entity.tracking.TrackingLocation

interface QuabeliaMap {
    fun setZoomLevel(zoom: Double)
    /**
     * zoom and bearing default to null and instant to false, so a caller may pass only a location.
     */
    fun setLocation(location: Location, zoom: Double? = null, bearing: Double? = null, instant: Boolean = false)
    fun getCoordinates(): Location?
    fun updateUserSymbol(userPosition: TrackingLocation)
    fun removeUserSymbol()
    fun addOrUpdateDriverPin(driver: RoutePointInfo)
    /**
     * shouldAnimate defaults to true; pass false to draw the route line without animating it.
     */
    fun setRoutePoints(routePoints: List<RoutePointInfo>, shouldAnimate: Boolean = true)
    fun clearRoutePoints()
    fun setupRoutePointMarker(routePoint: RoutePointInfo)
    fun setupClientMarker(routePoint: RoutePointInfo)
    /**
     * animated defaults to true, as in setRoutePoints, so callers must opt out of animation
     * explicitly.
     */
    fun updateDriverMarker(driverPosition: TrackingLocation, animated: Boolean = true)
    fun updateRoute(routePoints: List<RoutePointInfo>, userPosition: TrackingLocation)
    fun setPadding(padding: Int)
    fun moveCameraToCurrentRoute()
    fun moveCameraToPoints(boundPoints: List<Location>)
    fun moveToLocation(location: AddressLocation)
    /**
     * bearing here is a nullable Float, unlike the Double bearing that setLocation takes.
     */
    fun moveToCurrentLocation(instant: Boolean = false, bearing: Float? = null)
    fun setNextPointToCalculate(lat: Double, lng: Double)
    fun stopDirectionsRequest()
}
