/*
 * Holds a latitude and longitude pair that Gson reads from the lat and lng fields.
 */
package tech.quabelia.core.network.entity.geo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressLocation(
    @SerializedName(value = "lat")
    val lat: Double,
    @SerializedName(value = "lng")
    val lng: Double
) : Serializable
