/*
 * Marker and route geometry helpers. animateMarker tweens a point annotation's position and icon
 * rotation together. The distance functions measure great-circle lengths in meters, find the route
 * point nearest a tracking location, and sum route segments. The class holds no state.
 */
package tech.quabelia.core.app.modules.common.map.mapbox

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.animation.animator.Evaluators
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfConversion
import tech.quabelia.core.app.modules.common.map.entity.Location
import tech.quabelia.core.network.entity.tracking.TrackingLocation
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class MapboxUtils {
    fun animateMarker(
        symbol: PointAnnotation,
        toPosition: Point,
        toRotation: Float?,
        onAnimationUpdated: () -> Unit
    ) {
        // Rotation goes linearly from the current angle (0 if unset) to the target (0 if null).
        // For example, 350 to 10 turns back through 340 degrees rather than forward 20.
        val markerRotation: ValueAnimator = ValueAnimator.ofFloat(
            symbol.iconRotate?.toFloat() ?: 0f,
            toRotation ?: 0f
        )

        // Evaluators.POINT interpolates longitude and latitude between the current point and the
        // target.
        val markerLatLngAnimator =
            ValueAnimator.ofObject(Evaluators.POINT, symbol.point, toPosition)
        markerRotation.addUpdateListener { markerAnimator ->
            symbol.iconRotate = (markerAnimator.animatedValue as Float).toDouble()
            onAnimationUpdated()
        }
        // onAnimationUpdated runs on every frame of each of the two animators, so it fires about
        // twice per frame.
        markerLatLngAnimator.addUpdateListener { markerAnimator ->
            val newPoint = markerAnimator.animatedValue as Point
            symbol.geometry = Point.fromLngLat(newPoint.longitude(), newPoint.latitude())
            onAnimationUpdated()
        }

        val animationSet = AnimatorSet()
        animationSet.playTogether(markerRotation, markerLatLngAnimator)
        animationSet.interpolator = LinearInterpolator()
        // The duration set on the AnimatorSet applies to both child animators, so position and
        // rotation finish together after one second.
        animationSet.duration = 1000
        animationSet.start()
    }

    /**
     * Haversine: c is the central angle in radians, converted to meters. Points 1° of latitude
     * apart give c ≈ 0.01745.
     */
    fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val latDiff = TurfConversion.degreesToRadians(lat2 - lat1)
        val lngDiff = TurfConversion.degreesToRadians(lng2 - lng1)
        // a is the haversine of the central angle, which lies between 0 and 1; the cosine factors
        // use both latitudes.
        val a = sin(latDiff / 2).pow(2.0) + cos(TurfConversion.degreesToRadians(lat2)) * (cos(
            TurfConversion.degreesToRadians(lat1)
        ) * sin(lngDiff / 2).pow(2.0))
        val c = atan2(sqrt(a), sqrt(1 - a)) * 2
        // Turf converts with an Earth radius of about 6,371,008.8 m, so c of 0.01745 gives about
        // 111,195 meters.
        return TurfConversion.radiansToLength(c, TurfConstants.UNIT_METERS)
    }

    private fun distance(location1: TrackingLocation, location2: Location): Double {
        return distance(location1.latitude, location1.longitude, location2.latitude, location2.longitude)
    }

    /**
     * Linear scan over all points. Because the comparison is strict, the first of several equally
     * close points wins.
     */
    fun getClosestPoint(
        location: TrackingLocation,
        routePoints: List<Location>,
        defaultDistance: Double
    ): Pair<Location, Double> {
        if (routePoints.isEmpty()) {
            // For an empty route, the origin is returned with twice defaultDistance, so the
            // distance exceeds defaultDistance whenever that value is positive.
            return Pair(Location(0.0, 0.0), defaultDistance * 2)
        }
        var closestPoint: Location = routePoints[0]
        var closestDistance: Double = Double.POSITIVE_INFINITY
        routePoints.forEach {
            val distance = distance(location, it)
            if (distance < closestDistance) {
                closestPoint = it
                closestDistance = distance
            }
        }
        // indexOf finds the first element equal to closestPoint, which is the same point value
        // already chosen.
        val pointIndex = routePoints.indexOf(closestPoint)
        return Pair(routePoints[pointIndex], closestDistance)
    }

    /**
     * Sums the lengths of consecutive segments and skips any segment whose start equals location.
     * For example, route A, B, C with location B yields only |AB|. Fewer than two points gives 0,
     * and the Double sum is narrowed to Float.
     */
    fun getDistanceOnRoute(location: Location, routePoints: List<Location>): Float {
        return if (routePoints.size < 2) {
            0F
        } else {
            var totalDistance = 0.0
            routePoints.forEachIndexed { i, point ->
                val nextIndex = i + 1
                if (i < routePoints.size - 1 && point != location) {
                    totalDistance += this.distance(
                        routePoints[i].latitude, routePoints[i].longitude,
                        routePoints[nextIndex].latitude, routePoints[nextIndex].longitude
                    )
                }
            }

            totalDistance.toFloat()
        }
    }
}
