/*
 * A map fragment that meets the QuabeliaMap contract on top of a Mapbox base fragment by handing
 * each call to a manager for polylines, pins, camera, client accuracy or directions. Dependencies
 * are injected in the constructor, so the role checks in icon setup and padding can run from the
 * first style load. A new route clears all drawn state, resolves the driver point and asks the
 * directions manager for a route. That manager's callbacks draw the polyline and update the driver
 * pin. Live tracking updates pass through only while the base class's shouldUpdate flag holds, and
 * polyline animation is cancelled whenever the fragment pauses, stops or loses its view.
 */
package tech.quabelia.core.app.modules.common.map.mapbox

import android.view.Gravity
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import javax.inject.Inject
import tech.quabelia.core.app.components.extension.dp
import tech.quabelia.core.app.modules.common.map.entity.Location
import tech.quabelia.core.app.modules.common.map.interfaces.QuabeliaMap
import tech.quabelia.core.app.modules.common.map.interfaces.MapListener
import tech.quabelia.core.app.modules.common.map.managers.CameraManager
import tech.quabelia.core.app.modules.common.map.managers.ClientAccuracyManager
import tech.quabelia.core.app.modules.common.map.managers.DirectionsManager
import tech.quabelia.core.app.modules.common.map.managers.PinsManager
import tech.quabelia.core.app.modules.common.map.managers.PolylineManager
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.managers.location.LocationManager
import tech.quabelia.core.managers.user.UserManager
import tech.quabelia.core.network.entity.geo.AddressLocation
import tech.quabelia.core.network.entity.routing.RoutePointInfo
import tech.quabelia.core.network.entity.tracking.TrackingLocation

class QuabeliaMapboxMap(listener: MapListener? = null) :
    MapboxBaseFragment(listener), QuabeliaMap {

    /**
     * Each manager is lazy, so binding, symbolManager and mapboxMap are read on first use rather
     * than at construction, when the fragment has no view yet.
     */
    private val polylineManager by lazy { PolylineManager(binding.mapView) }
    private val pinsManager by lazy { PinsManager(symbolManager) }
    private val cameraManager by lazy { CameraManager(mapboxMap) }
    private val clientAccuracyManager by lazy { ClientAccuracyManager(binding.mapView) }
    /**
     * Built on first use, so the route callback is ignored once the fragment is removed or its
     * view is gone, and a late result never draws a polyline.
     */
    private val directionsManager by lazy {
        // The first lambda receives computed route points and the animate flag; the trailing
        // lambda receives the driver's point info and moves the driver pin.
        DirectionsManager(listener,
            { routePoints, shouldAnimate ->
                if (isAdded && view != null) {
                    polylineManager.setRoutePoints(routePoints, shouldAnimate)
                } }
        ) {
            pinsManager.addOrUpdateDriverPin(it)
        }
    }

    @Inject lateinit var userManager: UserManager
    @Inject lateinit var iconsSet: IconsSet
    @Inject lateinit var locationManager: LocationManager

    init {
        // Injecting here fills the lateinit fields before any lifecycle or map callback can read
        // them.
        DependencyInjection.coreComponent.inject(this)
    }

    /**
     * Drivers and clients get different icon sets, and drivers also get the logo moved to the
     * bottom end corner; the base class then adds its own icons after the role icons.
     */
    override fun addIconsToStyle(style: Style) {
        val context = context
        if (context != null) {
            if (userManager.isDriver()) {
                iconsSet.addDriverIcons(context, style)
                mapLogo?.updateSettings { position = Gravity.BOTTOM or Gravity.END }
            } else {
                iconsSet.addClientIcons(context, style)
            }
        }
        super.addIconsToStyle(style)
    }

    override fun addOrUpdateDriverPin(routePointInfo: RoutePointInfo) {
        pinsManager.addOrUpdateDriverPin(routePointInfo)
    }

    override fun clearRoutePoints() {
        // Clears symbols, polyline, pins and the directions manager's points, leaving the map
        // empty for the next route.
        symbolManager.deleteAll()
        polylineManager.delete()
        pinsManager.delete()
        directionsManager.delete()
    }

    override fun getCoordinates() = cameraManager.getCenter()

    override fun moveCameraToCurrentRoute() {
        val routePointsCount = directionsManager.getRoutePointsCount()
        when (routePointsCount) {
            // With 0 or 1 route points there is no area to fit, so the camera centres on the first
            // pin if one exists; with 2 or more, it fits the route bounds.
            0, 1 -> pinsManager.getFirstPoint()?.let { cameraManager.setLocationAndZoom(it) }
            else -> cameraManager.moveCameraToPoints(directionsManager.getBounds())
        }
    }

    override fun moveCameraToPoints(bounds: List<Location>) = cameraManager.moveCameraToPoints(bounds)

    override fun moveToCurrentLocation(instant: Boolean, bearing: Float?) {
        // The location arrives asynchronously, so the camera moves only when the callback fires.
        locationManager.getAccurateLocation {
            // Zoom is left at the camera manager's default
            cameraManager.setLocation(Point.fromLngLat(it.longitude, it.latitude), bearing = bearing?.toDouble(), instant = instant)
        }
    }

    override fun moveToLocation(position: AddressLocation) {
        // Zoom and bearing are left at the camera manager's defaults
        cameraManager.setLocation(Point.fromLngLat(position.lng, position.lat), instant = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled here and in onPause and onStop, so a running polyline animation does not
        // continue after the fragment leaves the screen.
        polylineManager.cancelAnimation()
    }

    override fun onMapReady() {
        // The listener is told only while the fragment is attached, so a late map-ready signal
        // after removal is dropped.
        if (isAdded) {
            listener?.onMapReady(this)
        }
    }

    override fun onPause() {
        super.onPause()
        polylineManager.cancelAnimation()
    }

    override fun onStop() {
        super.onStop()
        polylineManager.cancelAnimation()
    }

    override fun removeUserSymbol() {
        clientAccuracyManager.deleteAll()
    }

    override fun setLocation(location: Location, zoom: Double?, bearing: Double?, instant: Boolean) {
        cameraManager.setLocation(location.toPoint(), zoom, bearing, instant)
    }

    override fun setNextPointToCalculate(lat: Double, lng: Double) {
        directionsManager.setNextPoint(lat, lng)
    }

    override fun setPadding(padding: Int) {
        cameraManager.setPadding(padding)
        if (userManager.isDriver()) {
            // Only drivers get the logo offset; for example, a padding of 100 puts the logo's
            // bottom margin at 100 plus 4.dp, keeping it just above the padded area.
            mapLogo?.updateSettings { marginBottom = (padding + 4.dp).toFloat() }
        }
    }

    override fun setRoutePoints(points: List<RoutePointInfo>, shouldAnimate: Boolean) {
        // Clearing comes first so the old route and pins are gone before the driver point is
        // resolved and directions are requested with the current camera bearing.
        clearRoutePoints()
        directionsManager.findAndUpdateDriverPoint(points)
        directionsManager.getDirections(points, shouldAnimate, cameraManager.bearing)
    }

    override fun setZoomLevel(zoom: Double) {
        cameraManager.setZoom(zoom)
    }

    override fun setupClientMarker(routePointInfo: RoutePointInfo) {
        pinsManager.setupClientMarker(routePointInfo)
    }

    override fun setupRoutePointMarker(routePointInfo: RoutePointInfo) {
        pinsManager.setupRoutePointMarker(routePointInfo)
    }

    override fun stopDirectionsRequest() {
        directionsManager.stopDirectionsRequest()
    }

    override fun updateDriverMarker(position: TrackingLocation, animated: Boolean) {
        // Tracking updates to the driver marker, route and user symbol are all skipped while
        // shouldUpdate is false.
        if (shouldUpdate) {
            pinsManager.updateDriverMarker(position, animated)
        }
    }

    override fun updateRoute(points: List<RoutePointInfo>, position: TrackingLocation) {
        if (shouldUpdate) {
            directionsManager.updateRoute(points, position, cameraManager.bearing)
        }
    }

    override fun updateUserSymbol(position: TrackingLocation) {
        if (shouldUpdate) {
            clientAccuracyManager.updateUserPosition(position)
        }
    }
}
