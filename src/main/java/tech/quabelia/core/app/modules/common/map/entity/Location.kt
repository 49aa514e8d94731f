package tech.quabelia.core.app.modules.common.map.entity

import com.mapbox.geojson.Point
import tech.quabelia.core.network.entity.tracking.TrackingLocation
import unnamed.GeoUnits
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

data class Location(val latitude: Double, val longitude: Double) {

  /**
   * Compared with computeDistance output, in the GeoUnits "meters" unit.
   */
  private val distanceThreshold = 5

  var isAddedByUser = false

  // Haversine central angle scaled by the "meters" unit factor
  private fun computeDistance(lat1: Double, log1: Double, lat2: Double, log2: Double): Double {
    val Δφ = GeoUnits.toRadians(lat2 - lat1)
    val Δλ = GeoUnits.toRadians(log2 - log1)
    val φ1 = GeoUnits.toRadians(lat1)
    val φ2 = GeoUnits.toRadians(lat2)
    // The value 2.0 serves as both the half-angle divisor and the squaring exponent.
    val a = 2.0
    val asd = (sin(Δφ / a)).pow(a) + cos(φ1) * (sin(Δλ / a)).pow(a) * cos(φ2)
    val c = a * atan2(sqrt(asd), sqrt(1 - asd))
    // Throws if GeoUnits.units has no "meters" entry.
    return GeoUnits.units["meters"]!! * c
  }

  /**
   * Equality means proximity: points within distanceThreshold are equal. isAddedByUser is ignored.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is Location) return false

    val distance = computeDistance(other.latitude, other.longitude, latitude, longitude)

    // Written negated so that a NaN distance compares unequal.
    if (!(distance <= distanceThreshold)) return false

    return true
  }

  /**
   * Point takes longitude first.
   */
  fun toPoint() = Point.fromLngLat(longitude, latitude)

  override fun hashCode(): Int {
    var result = latitude.hashCode()
    result = 31 * result + longitude.hashCode()
    return result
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
