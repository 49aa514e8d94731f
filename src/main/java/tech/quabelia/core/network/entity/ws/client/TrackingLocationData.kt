/*
 * Puts a list of tracking locations under the JSON key data.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import tech.quabelia.core.network.entity.tracking.TrackingLocation

data class TrackingLocationData(
    @SerializedName("data") val trackingLocationData: ArrayList<TrackingLocation>
)
