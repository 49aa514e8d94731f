/*
 * Holds one address as Gson maps it from JSON, with its coordinates, type and text parts, and
 * derives one display label from them. The address, its location and its type are all
 * Serializable.
 */
package tech.quabelia.core.network.entity.geo

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

data class Address(
    @SerializedName(value = "id")
    var id: Long? = -1,
    @SerializedName(value = "title")
    var title: String = "",
    @SerializedName(value = "subtitle")
    var subtitle: String? = "",
    @SerializedName(value = "location")
    var location: AddressLocation,
    @SerializedName(value = "alias")
    var alias: String? = "",
    @SerializedName(value = "distance")
    val distance: BigDecimal? = null,
    @SerializedName(value = "city")
    val city: String? = "",
    @SerializedName(value = "street")
    val street: String? = "",
    @SerializedName(value = "housenumber")
    val houseNumber: String? = "",
    @SerializedName(value = "type")
    var type: AddressType = AddressType(),
    @SerializedName(value = "comment")
    var comment: String? = ""
) : Serializable {
    /**
     * Picks the first non-empty value from alias, then title, then subtitle; for example, a null
     * alias and the title "Home" give "Home".
     */
    val addressToShow: String
        get() {
            if (!alias.isNullOrEmpty()) return alias!!
            if (title.isNotEmpty()) return title
            if (!subtitle.isNullOrEmpty()) return subtitle!!
            // If all three are empty or null, the label is an empty string.
            return ""
        }
}
