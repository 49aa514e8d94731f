/*
 * Device location fix exchanged as JSON: coordinates, optional accuracy, speed and heading, plus
 * device and server times. The companion parses a message holding a JSON array into a list of
 * fixes. toRoutePointInfo turns a single fix into a routing point.
 */
package tech.quabelia.shared.entity.tracking

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.routing.RoutePointInfo
import tech.quabelia.shared.entity.routing.RoutePointType

data class TrackingLocation(
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double,
        @SerializedName("accuracy")
        val accuracy: Float? = null,
        @SerializedName("speed")
        val speed: Float? = null,
        @SerializedName("direction")
        val direction: Double? = null,
        /** User's device current time */
        @SerializedName("time")
        val userTime: String? = null,
        /** User's device current timestamp */
        @SerializedName("timestamp")
        val userTimestamp: Long? = null,
        /** Server time */
        @SerializedName("server_time")
        val serverTime: String? = null
) {
    companion object {
        private val gson = Gson()
        fun get(message: String): ArrayList<TrackingLocation> {
            val list = arrayListOf<TrackingLocation>()
            // The whole message is first parsed as a JSON array and each element is then mapped on
            // its own, so input that is not an array makes Gson throw rather than return a partial
            // list.
            gson.fromJson(message, JsonArray::class.java)
                .forEach { jsonElement -> list.add(gson.fromJson(jsonElement, TrackingLocation::class.java)) }
            return list
        }
    }

    fun toRoutePointInfo(type: RoutePointType = RoutePointType.STOP): RoutePointInfo =
        RoutePointInfo(latitude, longitude, "", "", "", "", routePointType = type)
            .apply {
                // A missing direction becomes bearing 0f; otherwise the value is narrowed to
                // Float, so 271.5 becomes 271.5f.
                bearing = if (direction == null) 0f else direction.toFloat()
            }
}
