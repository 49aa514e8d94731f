/*
 * Holds a latitude/longitude pair that counts as equal to another when the two lie within five
 * meters. The distance is measured with the haversine formula and converted to meters by Turf. The
 * pair can also be turned into a GeoJSON point.
 */
package tech.quabelia.core.app.modules.common.map.entity

import com.mapbox.geojson.Point
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfConversion
import tech.quabelia.core.network.entity.tracking.TrackingLocation
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

data class Location(val latitude: Double, val longitude: Double) {

  /**
   * Compared with computeDistance output, in meters.
   */
  private val distanceThreshold = 5

  /**
   * Declared in the class body, so it is left out of the generated copy, toString and componentN
   * functions.
   */
  var isAddedByUser = false

  // Haversine central angle converted to meters
  private fun computeDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val Δφ = TurfConversion.degreesToRadians(lat2 - lat1)
    val Δλ = TurfConversion.degreesToRadians(lng2 - lng1)
    val φ1 = TurfConversion.degreesToRadians(lat1)
    val φ2 = TurfConversion.degreesToRadians(lat2)
    // 2.0 serves as the half-angle divisor, the squaring exponent and the factor in the central
    // angle.
    val a = 2.0
    val haversine = (sin(Δφ / a)).pow(a) + cos(φ1) * (sin(Δλ / a)).pow(a) * cos(φ2)
    val c = a * atan2(sqrt(haversine), sqrt(1 - haversine))
    return TurfConversion.radiansToLength(c, TurfConstants.UNIT_METERS)
  }

  override fun equals(other: Any?): Boolean {
    if (other !is Location) return false

    val distance = computeDistance(other.latitude, other.longitude, latitude, longitude)

    // For example, a pure latitude gap of 0.00004° is about 4.4 m and counts as equal, while
    // 0.0001° is about 11.1 m and does not. A NaN distance also fails this test.
    if (!(distance <= distanceThreshold)) return false

    return true
  }

  /**
   * GeoJSON order is longitude first.
   */
  fun toPoint() = Point.fromLngLat(longitude, latitude)

  override fun hashCode(): Int {
    // Proximity equality cannot be bucketed by coordinates, so all locations share one hash.
    return 0
  }

  companion object {

    fun fromTrackingLocation(trackingLocation: TrackingLocation): Location {
      return Location(
          latitude = trackingLocation.latitude,
          longitude = trackingLocation.longitude
      )
    }

  }
}
