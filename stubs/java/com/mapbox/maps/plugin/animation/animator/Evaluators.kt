// Stand-in for Mapbox Maps SDK v10 (not served by the package registry): only the members the program calls.
package com.mapbox.maps.plugin.animation.animator

import android.animation.TypeEvaluator
import com.mapbox.geojson.Point

object Evaluators {
    /** Straight-line interpolation of longitude and latitude. */
    @JvmField
    val POINT = TypeEvaluator<Point> { fraction, start, end ->
        Point.fromLngLat(
            start.longitude() + (end.longitude() - start.longitude()) * fraction,
            start.latitude() + (end.latitude() - start.latitude()) * fraction
        )
    }
}
