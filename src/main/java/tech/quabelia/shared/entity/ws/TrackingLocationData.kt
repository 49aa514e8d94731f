/*
 * Wraps a list of tracking locations so that Gson writes them under a "data" key.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.tracking.TrackingLocation

data class TrackingLocationData(
    @SerializedName("data")
    val trackingLocationData: ArrayList<TrackingLocation>
)
