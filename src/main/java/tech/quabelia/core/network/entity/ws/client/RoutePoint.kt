/*
 * One point of an order's route as read from JSON, convertible into the geo and routing types.
 * Display text falls back through alias, name and address name, and null and empty count alike.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import tech.quabelia.core.network.entity.geo.Address
import tech.quabelia.core.network.entity.geo.AddressLocation
import tech.quabelia.core.network.entity.geo.AddressType
import tech.quabelia.core.network.entity.routing.QueryRoutePoint
import tech.quabelia.core.network.entity.routing.RoutePointInfo
import tech.quabelia.core.network.entity.routing.RoutePointType

data class RoutePoint(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("name") val name: String? = null,
    @SerializedName("address_name") val addressName: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("started_at") val startedAt: String? = null,
    @SerializedName("ended_at") val endedAt: String? = null,
    @SerializedName("number") val number: Int = 0,
    @SerializedName("addressType") var addressType: AddressType?
) : Serializable {

    /**
     * Ignores alias: name if non-empty, else addressName, else null; e.g. name "" and addressName
     * "B" gives "B".
     */
    val addressForDriver: String?
        get() = if (!name.isNullOrEmpty()) name else if (!addressName.isNullOrEmpty()) addressName else null

    /**
     * Same fallback, but alias is tried first and the result is an empty string instead of null.
     */
    val addressToShow: String
        get() = if (!alias.isNullOrEmpty()) {
            alias
        } else if (!name.isNullOrEmpty()) {
            name
        } else if (!addressName.isNullOrEmpty()) {
            addressName
        } else {
            ""
        }

    /**
     * True only when both timestamps are non-empty; a point with just startedAt is not passed.
     */
    val isPassed: Boolean
        get() = !startedAt.isNullOrEmpty() && !endedAt.isNullOrEmpty()

    /**
     * A missing name becomes an empty title, and a missing addressType becomes a default
     * AddressType.
     */
    fun toAddress() = Address(
        title = name ?: "",
        subtitle = addressName,
        location = AddressLocation(latitude, longitude),
        alias = alias,
        type = addressType ?: AddressType()
    )

    fun toQueryRoutePoint() = QueryRoutePoint(latitude, longitude)

    /**
     * The label comes from addressToShow, so it is never null; the point type defaults to STOP.
     */
    fun toRoutePointInfo(type: RoutePointType = RoutePointType.STOP) = RoutePointInfo(
        latitude,
        longitude,
        addressToShow,
        "",
        "",
        "",
        addressType ?: AddressType(),
        type,
        endedAt
    )

    // Name paired with the address name, which is left out when both are equal.
    fun addressPair() = if(name == addressName) {
        // Equality uses ==, so two nulls also give null to null.
        name to null
    } else {
        name to addressName
    }
}
