package tech.quabelia.core.app.modules.common.map.interfaces

import tech.quabelia.core.app.modules.common.map.entity.Location
import tech.quabelia.core.network.entity.geo.AddressLocation
import tech.quabelia.core.network.entity.routing.RoutePointInfo
import tech.quabelia.core.network.entity.tracking.TrackingLocation

interface QuabeliaMap {
    fun setZoomLevel(zoom: Double)
    fun setLocation(location: Location, zoom: Double? = null, bearing: Double? = null, instant: Boolean = false)
    fun getCoordinates(): Location?
    fun updateUserSymbol(userPosition: TrackingLocation)
    fun removeUserSymbol()
    fun addOrUpdateDriverPin(driver: RoutePointInfo)
    /**
     * refitOnMap defaults to true; pass false to replace the points without that refit.
     */
    fun setRoutePoints(routePoints: List<RoutePointInfo>, refitOnMap: Boolean = true)
    fun clearRoutePoints()
    fun setupRoutePointMarker(routePoint: RoutePointInfo)
    fun setupClientMarker(routePoint: RoutePointInfo)
    fun updateDriverMarker(driverPosition: TrackingLocation, animated: Boolean = true)
    fun updateRoute(routePoints: List<RoutePointInfo>, userPosition: TrackingLocation)
    fun setPadding(padding: Int)
    fun moveCameraToCurrentRoute()
    fun moveCameraToPoints(boundPoints: List<Location>)
    fun moveToLocation(location: AddressLocation)
    fun moveToCurrentLocation(animated: Boolean = false, zoomLevel: Float? = null)
    /**
     * Latitude comes first here, unlike Point.fromLngLat in the managers, which takes longitude
     * first.
     */
    fun setNextPointToCalculate(lat: Double, lng: Double)
    fun stopDirectionsRequest()
}
