/*
 * Gson model for one reported position with optional accuracy, speed, direction and times. It can
 * be parsed in bulk from a JSON array text and turned into a route point for routing code.
 */
package tech.quabelia.core.network.entity.tracking

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.routing.RoutePointInfo
import tech.quabelia.core.network.entity.routing.RoutePointType

data class TrackingLocation(
    @field:SerializedName("latitude") val latitude: Double,
    @field:SerializedName("longitude") val longitude: Double,
    @field:SerializedName("accuracy") val accuracy: Float? = null,
    @field:SerializedName("speed") val speed: Float? = null,
    @field:SerializedName("direction") val direction: Float? = null,
    @field:SerializedName("time") val userTime: String? = null,
    @field:SerializedName("timestamp") val userTimestamp: Long? = null,
    @field:SerializedName("server_time") val serverTime: String? = null
) {
    /**
     * Builds a route point at this position with its four string fields left empty and the type
     * defaulting to STOP.
     */
    fun toRoutePointInfo(type: RoutePointType = RoutePointType.STOP) = RoutePointInfo(latitude, longitude, "", "", "", "", routePointType = type).apply {
        // A missing direction gives a bearing of 0.
        bearing = direction ?: 0.0f
    }

    companion object {
        private val gson = Gson()

        /**
         * Each array element is decoded on its own and appended, so the list keeps the array's
         * order, and an empty array gives an empty list.
         */
        fun get(message: String): ArrayList<TrackingLocation> {
            val locations = ArrayList<TrackingLocation>()
            gson.fromJson(message, JsonArray::class.java).forEach {
                locations.add(gson.fromJson(it, TrackingLocation::class.java))
            }
            return locations
        }
    }
}
