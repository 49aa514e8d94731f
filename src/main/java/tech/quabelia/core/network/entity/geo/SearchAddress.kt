/*
 * Gson maps an address search reply into the searched text, a location, and the list of addresses
 * returned.
 */
package tech.quabelia.core.network.entity.geo

import com.google.gson.annotations.SerializedName

data class SearchAddress(
    @SerializedName("text")
    val text: String,
    @SerializedName("location")
    val location: AddressLocation,
    @SerializedName("address")
    val addressList: List<Address>
)
