/*
 * Builds the location-report socket message: serialize always uses the
 * TRACKING_USER_LOCATION_REPORT event name and nests the given locations at data.data in the
 * output.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import tech.quabelia.core.network.entity.tracking.TrackingLocation

data class TrackingLocationWsEvent(
    @SerializedName("event") private val event: String,
    @SerializedName("data") private val location: TrackingLocationData
) {

    companion object {
        /**
         * Lets NaN or infinite coordinate values be written instead of making Gson throw.
         */
        private val gson =
            GsonBuilder().serializeSpecialFloatingPointValues().create()

        fun serialize(locations: ArrayList<TrackingLocation>): String {
            val event = TrackingLocationWsEvent(
                WsEvent.TRACKING_USER_LOCATION_REPORT.event,
                TrackingLocationData(locations)
            )

            return gson.toJson(event)
        }
    }
}
