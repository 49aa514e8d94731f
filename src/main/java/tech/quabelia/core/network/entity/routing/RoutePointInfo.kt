/*
 * Describes one route stop exchanged over the network: position, address label and type, optional
 * display texts, point kind and end time.
 */
package tech.quabelia.core.network.entity.routing

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.geo.AddressType

data class RoutePointInfo(
    @SerializedName("lat")
    var lat: Double,
    @SerializedName("lng")
    var lng: Double,
    @SerializedName("addressName")
    val addressName: String,
    @SerializedName("arrivesAtText")
    val arrivesAtText: String?,
    @SerializedName("stopsCountText")
    val stopsCountText: String?,
    @SerializedName("pickupAtText")
    val pickupAtText: String?,
    @SerializedName("addressType")
    val addressType: AddressType = AddressType(),
    @SerializedName("routePointType")
    var routePointType: RoutePointType = RoutePointType.STOP,
    @SerializedName("endedAt")
    var endedAt: String? = null
) {

    /**
     * Declared outside the constructor, so the data-class equals, hashCode, toString and copy
     * ignore it, and copy() resets it to 0.
     */
    var bearing: Float = 0.0f
}
