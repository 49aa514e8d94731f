// Stand-in for Mapbox Maps SDK v10 annotation plugin (not served by the package registry): only the members the program calls.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Polygon
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

fun AnnotationPlugin.createPolygonAnnotationManager(): PolygonAnnotationManager = register(PolygonAnnotationManager())

/**
 * The fill color and opacity are only kept and nothing is drawn, whereas Mapbox renders them in a
 * fill layer.
 */
class PolygonAnnotation internal constructor(
    geometry: Polygon,
    var fillColor: String?,
    var fillOpacity: Double?
) : Annotation<Polygon>(geometry)

class PolygonAnnotationOptions {
    private var geometry: Polygon? = null
    private var fillColor: String? = null
    private var fillOpacity: Double? = null

    fun withGeometry(geometry: Polygon) = apply { this.geometry = geometry }
    fun withFillColor(fillColor: String) = apply { this.fillColor = fillColor }
    fun withFillOpacity(fillOpacity: Double) = apply { this.fillOpacity = fillOpacity }

    internal fun build() = PolygonAnnotation(requireNotNull(geometry) { "geometry is required" }, fillColor, fillOpacity)
}

class PolygonAnnotationManager internal constructor() :
    AnnotationManager<PolygonAnnotation, PolygonAnnotationOptions>() {
    override fun build(option: PolygonAnnotationOptions) = option.build()
}
