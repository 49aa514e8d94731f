/*
 * Holds one address whose fields map to JSON keys through JsonKey, and turns it into a route
 * point. addressToShow picks the text to display, and toRoutePointInfo passes that text on with
 * the location's coordinates and the address type.
 */
package tech.quabelia.shared.entity.geo

import java.io.Serializable
import java.math.BigDecimal

import tech.quabelia.shared.entity.routing.RoutePointInfo
import tech.quabelia.shared.entity.routing.RoutePointType

import unnamed.JsonKey

data class Address(
    @field:JsonKey("id") var id: Long? = -1,
    @field:JsonKey("title") var title: String = "",
    @field:JsonKey("subtitle") var subtitle: String? = "",
    @field:JsonKey("location") var location: AddressLocation,
    @field:JsonKey("alias") var alias: String? = "",
    @field:JsonKey("distance") val distance: BigDecimal? = null,
    @field:JsonKey("city") val city: String? = "",
    @field:JsonKey("street") val street: String? = "",
    @field:JsonKey("housenumber") val houseNumber: String? = "",
    @field:JsonKey("type") var type: AddressType = AddressType(),
    @field:JsonKey("comment") var comment: String? = ""
) : Serializable {
    /** Alias if set, otherwise title, otherwise subtitle. */
    val addressToShow: String
        get() {
            // Null and empty count alike for alias and subtitle, and the result is empty when all
            // three are empty; e.g. alias null, title "", subtitle "Main St" gives "Main St".
            return when {
                !alias.isNullOrEmpty() -> alias as String
                title.isNotEmpty() -> title
                !subtitle.isNullOrEmpty() -> subtitle as String
                else -> ""
            }
        }

    /**
     * Fills three positional slots with empty strings and passes type unchanged; callers may
     * replace the STOP default.
     */
    fun toRoutePointInfo(routePointType: RoutePointType = RoutePointType.STOP): RoutePointInfo {
        return RoutePointInfo(
            location.lat,
            location.lng,
            addressToShow,
            "",
            "",
            "",
            type,
            routePointType
        )
    }
}
