/*
 * Moves the camera of a nullable MapboxMap, and every map call is skipped when the map is null.
 * setLocation stores the target and a chosen bearing, then jumps or animates to it.
 * setLocationAndZoom keeps the map's current zoom, and setZoom re-centres on the last stored
 * location. setPadding stores a bottom padding that moveCameraToPoints adds to its own bottom
 * inset when it fits a set of points. mapboxUtils is injected in the first init block, so it is
 * set before newBearing can use it.
 */
package tech.quabelia.core.app.modules.common.map.managers

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.animation.flyTo

import tech.quabelia.core.app.components.extension.px
import tech.quabelia.core.app.modules.common.map.entity.Location
import tech.quabelia.core.app.modules.common.map.mapbox.MapboxUtils
import tech.quabelia.core.dagger.DependencyInjection
import javax.inject.Inject

class CameraManager(private val mapboxMap: MapboxMap?) {
    init {
        DependencyInjection.coreComponent.inject(this)
    }

    @Inject
    lateinit var mapboxUtils: MapboxUtils

    private val defaultMapZoom = 13.0
    /**
     * Starts at longitude 0, latitude 0 (second init block) until setLocation stores a target;
     * setZoom centres on this value.
     */
    private var currentLocation: Point
    private var currentBearing: Double = 0.0
    /**
     * Limit for newBearing, in whatever unit mapboxUtils.distance returns.
     */
    private val bearingThreshold = 2

    init {
        currentLocation = Point.fromLngLat(0.0, 0.0)
    }

    val bearing: Double
        get() = currentBearing

    private var cameraPadding: Double = 0.0

    // Keeps the current camera bearing while the target stays close to the camera center
    private fun newBearing(point: Point, requestedBearing: Double?): Double {
        // With no map or no centre the else branch runs, so a null requested bearing gives 0.0,
        // facing north. A target within the threshold of the centre keeps the current bearing
        // instead.
        val center = mapboxMap?.cameraState?.center
        return if (center != null && mapboxUtils.distance(center.latitude(), center.longitude(), point.latitude(), point.longitude()) <= bearingThreshold) {
            mapboxMap?.cameraState?.bearing ?: 0.0
        } else {
            requestedBearing ?: 0.0
        }
    }

    fun setLocation(location: Point, zoom: Double? = null, bearing: Double? = null, instant: Boolean = false) {
        currentLocation = location
        currentBearing = newBearing(location, bearing)

        val position = CameraOptions.Builder()
            .center(location)
            .zoom(zoom ?: defaultMapZoom)
            .bearing(currentBearing)
            .build()

        // instant applies the options at once; otherwise flyTo animates from the current camera.
        if (instant) {
            mapboxMap?.setCamera(position)
        } else {
            mapboxMap?.flyTo(
                position
            )
        }
    }

    fun setLocationAndZoom(location: Point) {
        val currentZoom = mapboxMap?.cameraState?.zoom

        setLocation(location, currentZoom)
    }

    fun setPadding(padding: Int) {
        cameraPadding = padding.toDouble()

        // Only padding is set, so centre, zoom and bearing stay as they are; the value becomes the
        // bottom inset.
        val position = CameraOptions.Builder()
            .padding(EdgeInsets(0.0, 0.0, cameraPadding, 0.0))
            .build()

        mapboxMap?.flyTo(position)
    }

    fun setZoom(zoom: Double?) {
        val position = CameraOptions.Builder()
            .center(currentLocation)
            .zoom(zoom)
            .build()

        mapboxMap?.setCamera(position)
    }

    fun getCenter(): Location? {
        // Null when there is no map; the camera centre is also treated as possibly null.
        mapboxMap ?: return null
        val center = mapboxMap.cameraState.center

        return center?.let { Location(center.latitude(), center.longitude()) }
    }

    fun moveCameraToPoints(bounds: List<Location>) {
        // Fewer than two points give nothing to fit, so the camera stays where it is.
        if (bounds.count() < 2) {
            return
        }

        // Example: with cameraPadding 200, the bottom inset is 170.px + 200 and the other three
        // sides are 170.px.
        val padding = 170.px.toDouble()
        // Bearing 0 and pitch 0 give a flat, north-up camera that fits every point; easeTo then
        // animates to it.
        val cameraOptions =
            mapboxMap?.cameraForCoordinates(
                bounds.map {
                    Point.fromLngLat(it.longitude, it.latitude)
                },
                EdgeInsets(padding, padding, padding + cameraPadding, padding),
                0.0,
                0.0
            )

        if (cameraOptions != null) {
            mapboxMap?.let { it.easeTo(cameraOptions) }
        }
    }
}
