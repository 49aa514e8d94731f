/*
 * Models one route stop read from JSON and turns it into display text or into routing types.
 * Address text is picked by priority, and a null or empty field counts as missing.
 */
package tech.quabelia.shared.entity.ws

import java.io.Serializable

import tech.quabelia.shared.entity.geo.AddressType
import tech.quabelia.shared.entity.routing.QueryRoutePoint
import tech.quabelia.shared.entity.routing.RoutePointInfo
import tech.quabelia.shared.entity.routing.RoutePointType

import unnamed.SerializedName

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
    @SerializedName("addressType") var addressType: AddressType?,
) : Serializable {

    /**
     * Ignores alias and tries name, then addressName; returns null, not an empty string, when both
     * are missing.
     */
    fun getAddressForDriver() =
        when {
            !name.isNullOrEmpty() -> name
            !addressName.isNullOrEmpty() -> addressName
            else -> null
        }

    /**
     * Example: alias "" and name "Gate" give "Gate", since an empty alias is skipped. If all three
     * are missing, the result is "".
     */
    fun getAddressToShow() =
        when {
            !alias.isNullOrEmpty() -> alias
            !name.isNullOrEmpty() -> name
            !addressName.isNullOrEmpty() -> addressName
            else -> ""
        }

    fun toQueryRoutePoint() = QueryRoutePoint(
        latitude = latitude, longitude = longitude
    )

    /**
     * Address comes from getAddressToShow, endedAt is passed as started_at, and a default
     * AddressType is used when none was parsed.
     */
    fun toRoutePointInfo(type: RoutePointType = RoutePointType.STOP) = RoutePointInfo(
        latitude = latitude,
        longitude = longitude,
        address = getAddressToShow(),
        name = "",
        placeName = "",
        locality = "",
        addressType = addressType ?: AddressType(),
        type = type,
        started_at = endedAt
    )

    /**
     * Equal values give a null second part so the same text is not shown twice; two nulls also
     * give null to null.
     */
    fun getAddressPair() =
        if (name == addressName) name to null
        else name to addressName
}
