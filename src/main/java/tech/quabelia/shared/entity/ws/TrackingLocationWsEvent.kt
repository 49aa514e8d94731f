/*
 * Builds the JSON of a location report event, always tagged with the TRACKING_USER_LOCATION_REPORT
 * event name.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.tracking.TrackingLocation

data class TrackingLocationWsEvent(
    @SerializedName("event")
    private val event: String,

    @SerializedName("data")
    private val location: TrackingLocationData
) {
    companion object {
        private val gson = Gson()

        /**
         * Both the outer field and TrackingLocationData use "data", so the output nests twice:
         * {"event": ..., "data": {"data": [locations]}}.
         */
        fun serialize(locations: ArrayList<TrackingLocation>): String =
            gson.toJson(TrackingLocationWsEvent(
                WsEvent.TRACKING_USER_LOCATION_REPORT.event,
                TrackingLocationData(locations)
            ))
    }
}
