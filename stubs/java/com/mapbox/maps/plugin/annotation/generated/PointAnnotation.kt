// Stand-in for Mapbox Maps SDK v10 annotation plugin (not served by the package registry): only the members the program calls.
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager = register(PointAnnotationManager())

class PointAnnotation internal constructor(
    point: Point,
    var iconImage: String?,
    var iconSize: Double?
) : Annotation<Point>(point) {
    var point: Point
        get() = geometry
        set(value) {
            geometry = value
        }
    var iconRotate: Double? = null
}

class PointAnnotationOptions {
    private var point: Point? = null
    private var iconImage: String? = null
    private var iconSize: Double? = null

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(iconImage: String) = apply { this.iconImage = iconImage }
    fun withIconSize(iconSize: Double) = apply { this.iconSize = iconSize }

    internal fun build() = PointAnnotation(requireNotNull(point) { "point is required" }, iconImage, iconSize)
}

class PointAnnotationManager internal constructor() : AnnotationManager<PointAnnotation, PointAnnotationOptions>() {
    /**
     * Here these two values are only kept and nothing is placed, whereas Mapbox applies them to
     * the icon-allow-overlap and icon-ignore-placement of its symbol layer.
     */
    var iconAllowOverlap: Boolean? = null
    var iconIgnorePlacement: Boolean? = null

    override fun build(option: PointAnnotationOptions) = option.build()
}
