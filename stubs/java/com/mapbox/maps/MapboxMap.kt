// Stand-in for Mapbox Maps SDK v10 (not served by the package registry): only the members the program calls.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.delegates.listeners.OnMapIdleListener
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.tan

/**
 * Keeps the camera (center, zoom, bearing, pitch, padding) and the loaded style of a [MapView]. A
 * camera change is followed by one idle event on the main looper, as the map goes idle once it has
 * settled; screen distances convert to coordinates by a plain Web Mercator projection of 512-pixel
 * tiles.
 */
class MapboxMap internal constructor(private val mapView: MapView) {
    private var center: Point = Point.fromLngLat(0.0, 0.0)
    private var zoom = 0.0
    private var bearing = 0.0
    private var pitch = 0.0
    private var padding = EdgeInsets(0.0, 0.0, 0.0, 0.0)
    private var style: Style? = null
    private val idleListeners = CopyOnWriteArrayList<OnMapIdleListener>()
    private val handler = Handler(Looper.getMainLooper())
    private var idlePending = false

    val cameraState: CameraState
        get() = CameraState(center, padding, zoom, bearing, pitch)

    fun getStyle(): Style? = style

    /** There is nothing to download or render here, so the style is ready at once. */
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded) {
        val loaded = Style(styleUri)
        style = loaded
        onStyleLoaded.onStyleLoaded(loaded)
    }

    fun setCamera(cameraOptions: CameraOptions) {
        cameraOptions.center?.let { center = it }
        cameraOptions.padding?.let { padding = it }
        cameraOptions.zoom?.let { zoom = it.coerceIn(MIN_ZOOM, MAX_ZOOM) }
        cameraOptions.bearing?.let { bearing = (it % 360 + 360) % 360 }
        cameraOptions.pitch?.let { pitch = it }
        notifyIdle()
    }

    /** Sets the camera after an animation's default duration on the main looper, in the order asked. */
    internal fun animateTo(cameraOptions: CameraOptions) {
        handler.postDelayed({ setCamera(cameraOptions) }, ANIMATION_MILLIS)
    }

    /** The camera that fits [coordinates] inside the view less [padding]. */
    fun cameraForCoordinates(
        coordinates: List<Point>,
        padding: EdgeInsets,
        bearing: Double?,
        pitch: Double?
    ): CameraOptions {
        if (coordinates.isEmpty()) {
            return CameraOptions(null, padding, null, bearing, pitch)
        }
        val xs = coordinates.map { worldX(it.longitude()) }
        val ys = coordinates.map { worldY(it.latitude()) }
        val width = max(viewWidth() - padding.left - padding.right, 1.0)
        val height = max(viewHeight() - padding.top - padding.bottom, 1.0)
        val fitZoom = log2(min(width / (xs.max() - xs.min()), height / (ys.max() - ys.min())))
        val fitCenter = Point.fromLngLat(lngOf((xs.min() + xs.max()) / 2), latOf((ys.min() + ys.max()) / 2))
        return CameraOptions(fitCenter, padding, fitZoom.coerceIn(MIN_ZOOM, MAX_ZOOM), bearing, pitch)
    }

    fun addOnMapIdleListener(onMapIdleListener: OnMapIdleListener) {
        idleListeners.add(onMapIdleListener)
    }

    fun gesturesPlugin(function: GesturesPlugin.() -> Unit) {
        mapView.gesturesPlugin.function()
    }

    /** Pans by a screen distance in pixels (the view's content moves the opposite way). */
    internal fun moveBy(distanceX: Double, distanceY: Double) {
        val scale = 2.0.pow(zoom)
        val rad = bearing * PI / 180
        val dx = (distanceX * cos(rad) - distanceY * sin(rad)) / scale
        val dy = (distanceX * sin(rad) + distanceY * cos(rad)) / scale
        center = Point.fromLngLat(lngOf(worldX(center.longitude()) + dx), latOf(worldY(center.latitude()) + dy))
    }

    internal fun zoomBy(delta: Double) {
        zoom = (zoom + delta).coerceIn(MIN_ZOOM, MAX_ZOOM)
    }

    internal fun rotateBy(degrees: Double) {
        bearing = ((bearing + degrees) % 360 + 360) % 360
    }

    /** Posts one idle event for any number of camera changes made before the looper runs it. */
    internal fun notifyIdle() {
        if (idlePending) return
        idlePending = true
        handler.post {
            idlePending = false
            idleListeners.forEach { it.onMapIdle() }
        }
    }

    private fun viewWidth(): Double =
        (if (mapView.width > 0) mapView.width else mapView.resources.displayMetrics.widthPixels).toDouble()

    private fun viewHeight(): Double =
        (if (mapView.height > 0) mapView.height else mapView.resources.displayMetrics.heightPixels).toDouble()

    private companion object {
        const val TILE_SIZE = 512.0
        const val ANIMATION_MILLIS = 300L
        const val MIN_ZOOM = 0.0
        const val MAX_ZOOM = 22.0
        const val MAX_LAT = 85.051128779807

        fun worldX(lng: Double) = (lng + 180) / 360 * TILE_SIZE

        fun worldY(lat: Double): Double {
            val phi = lat.coerceIn(-MAX_LAT, MAX_LAT) * PI / 180
            return (1 - ln(tan(PI / 4 + phi / 2)) / PI) / 2 * TILE_SIZE
        }

        fun lngOf(x: Double) = ((x / TILE_SIZE * 360 - 180) % 360 + 540) % 360 - 180

        fun latOf(y: Double): Double {
            val n = PI * (1 - 2 * y.coerceIn(0.0, TILE_SIZE) / TILE_SIZE)
            return 2 * atan(exp(n)) * 180 / PI - 90
        }
    }
}
