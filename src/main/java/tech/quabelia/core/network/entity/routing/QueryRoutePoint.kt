/*
 * Holds a latitude/longitude pair mapped by Gson, measures the distance to another pair and prints
 * itself as "lat,lng".
 */
package tech.quabelia.core.network.entity.routing

import android.location.Location
import com.google.gson.annotations.SerializedName

data class QueryRoutePoint(
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
) {

    fun distanceTo(point: QueryRoutePoint): Float {
        // Android Location objects are built only to reuse their distance calculation, which
        // returns meters; the provider name plays no part in it.
        val location = Location("")
        location.latitude = lat
        location.longitude = lng

        val otherLocation = Location("")
        otherLocation.latitude = point.lat
        otherLocation.longitude = point.lng

        return location.distanceTo(otherLocation)
    }

    /**
     * Gives, for example, "52.5,13.4": no space, and Double's default formatting.
     */
    override fun toString(): String {
        return "$lat,$lng"
    }
}
