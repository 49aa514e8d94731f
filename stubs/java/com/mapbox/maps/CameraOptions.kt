// Stand-in for Mapbox Maps SDK v10 (not served by the package registry): only the members the program calls.
package com.mapbox.maps

import com.mapbox.geojson.Point

/** Camera values to apply; a null value leaves that part of the camera as it is. */
class CameraOptions internal constructor(
    val center: Point?,
    val padding: EdgeInsets?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?
) {
    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var zoom: Double? = null
        private var bearing: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun build() = CameraOptions(center, padding, zoom, bearing, null)
    }
}

/** The camera as it is now. */
class CameraState(
    val center: Point,
    val padding: EdgeInsets,
    val zoom: Double,
    val bearing: Double,
    val pitch: Double
)

/** Insets of the viewport, in pixels. */
class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)
