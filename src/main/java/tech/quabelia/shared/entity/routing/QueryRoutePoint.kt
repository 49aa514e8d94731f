/*
 * Latitude/longitude point that measures distance to another point through Android Location and
 * prints as "lat,lng".
 */
package tech.quabelia.shared.entity.routing

import android.location.Location
import com.google.gson.annotations.SerializedName

data class QueryRoutePoint(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
) {
    /**
     * Result is in meters, as returned by Location.distanceTo.
     */
    fun distanceTo(point: QueryRoutePoint): Float {
        val location1 = Location("")
        location1.latitude = lat
        location1.longitude = lng

        val location2 = Location("")
        location2.latitude = point.lat
        location2.longitude = point.lng
        return location1.distanceTo(location2)
    }

    /**
     * For example, lat 1.5 and lng 2.0 give "1.5,2.0".
     */
    override fun toString(): String = "${lat},${lng}"

}
