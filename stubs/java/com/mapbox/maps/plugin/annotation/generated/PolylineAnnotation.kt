// Stand-in for Mapbox Maps SDK v10 annotation plugin (not served by the package registry): only the members the program calls.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

fun AnnotationPlugin.createPolylineAnnotationManager(): PolylineAnnotationManager = register(PolylineAnnotationManager())

/**
 * The line color and width are only kept and nothing is drawn, whereas Mapbox renders them in a
 * line layer.
 */
class PolylineAnnotation internal constructor(
    geometry: LineString,
    var lineColor: String?,
    var lineWidth: Double?
) : Annotation<LineString>(geometry)

class PolylineAnnotationOptions {
    private var points: List<Point>? = null
    private var lineColor: String? = null
    private var lineWidth: Double? = null

    fun withLineColor(lineColor: String) = apply { this.lineColor = lineColor }
    fun withLineWidth(lineWidth: Double) = apply { this.lineWidth = lineWidth }
    fun withPoints(points: List<Point>) = apply { this.points = points }

    internal fun build() =
        PolylineAnnotation(LineString.fromLngLats(requireNotNull(points) { "points are required" }), lineColor, lineWidth)
}

class PolylineAnnotationManager internal constructor() :
    AnnotationManager<PolylineAnnotation, PolylineAnnotationOptions>() {
    override fun build(option: PolylineAnnotationOptions) = option.build()
}
