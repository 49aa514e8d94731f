/*
 * One route coordinate pair, read from the JSON keys latitude and longitude into lat and lng.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CostRoutePoint(
    @SerializedName("latitude")
    val lat: Double,
    @SerializedName("longitude")
    val lng: Double) : Serializable
