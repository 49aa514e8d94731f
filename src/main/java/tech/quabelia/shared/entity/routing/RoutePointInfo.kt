/*
 * Route point with coordinates, address name and optional display texts; address type, point type
 * and end time have defaults, and bearing lives outside the constructor.
 */
package tech.quabelia.shared.entity.routing

import tech.quabelia.shared.entity.geo.AddressType
import com.google.gson.annotations.SerializedName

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
    val pickupAtText:String?,

    @SerializedName("addressType")
    val addressType: AddressType = AddressType(),

    @SerializedName("routePointType")
    var routePointType: RoutePointType = RoutePointType.STOP,

    @SerializedName("endedAt")
    var endedAt: String? = null

) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString and starts at
     * 0.
     */
    var bearing: Float = 0f
}
