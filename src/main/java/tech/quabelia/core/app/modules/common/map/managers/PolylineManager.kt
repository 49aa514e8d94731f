/*
 * Draws the route as one polyline annotation in the accent colour and width 5, on a manager
 * created from the MapView at construction. setRoutePoints turns Locations into Points and either
 * draws them at once or grows the line over two seconds with a ValueAnimator. Both paths go
 * through createRoute, which creates the annotation once and afterwards only replaces its
 * geometry. delete cancels any animation, removes every annotation of this manager and forgets the
 * line, so the next draw creates a new one.
 */
package tech.quabelia.core.app.modules.common.map.managers

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.getAnnotations
import javax.inject.Inject
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.colorRGB
import tech.quabelia.core.app.components.extension.safeSublist
import tech.quabelia.core.app.modules.common.map.entity.Location
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.managers.user.UserManager

class PolylineManager(mapView: MapView) {

    private var routePointMapLine: PolylineAnnotation? = null
    /**
     * Only the latest animator is kept, so that it can be cancelled.
     */
    private var animator: ValueAnimator? = null

    private val animationDuration = 2000L
    private val polylineAnnotationManager: PolylineAnnotationManager

    private val lineColor: String

    init {
        DependencyInjection.coreComponent.inject(this)

        lineColor = mapView.context.colorRGB(R.color.accent)
        polylineAnnotationManager = mapView.getAnnotations().createPolylineAnnotationManager()
    }

    @Inject
    lateinit var userManager: UserManager

    private fun animatePolyline(routePoints: List<Point>) {
        // Cancelling first keeps two animators from writing the same line at once.
        animator?.cancel()

        val newAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = animationDuration
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Int
                // Integer math, e.g. 250 points at progress 40 gives 100; progress 0 gives an
                // empty list and 100 gives all points.
                val pointCount = routePoints.size * progress / 100
                createRoute(routePoints.safeSublist(0, pointCount))
            }
        }
        newAnimator.start()
        animator = newAnimator
    }

    private fun createRoute(list: List<Point>) {
        // The first call creates the annotation; later calls change its geometry in place.
        if (routePointMapLine == null) {
            val options = PolylineAnnotationOptions()
                .withLineColor(lineColor)
                .withLineWidth(5.0)
                .withPoints(list)

            routePointMapLine = polylineAnnotationManager.create(options)
        } else {
            routePointMapLine?.geometry = LineString.fromLngLats(list)
            polylineAnnotationManager.update(routePointMapLine!!)
        }
    }

    fun cancelAnimation() {
        animator?.cancel()
    }

    fun delete() {
        cancelAnimation()
        // deleteAll clears everything in this manager, which holds only the route line.
        polylineAnnotationManager.deleteAll()
        routePointMapLine = null
    }

    /**
     * Without shouldAnimate the full line is drawn immediately.
     */
    fun setRoutePoints(routePoints: List<Location>, shouldAnimate: Boolean = false) {
        val points = routePoints.map { Point.fromLngLat(it.longitude, it.latitude) }.toMutableList()
        if (shouldAnimate)
            animatePolyline(points)
        else
            createRoute(points)
    }
}
