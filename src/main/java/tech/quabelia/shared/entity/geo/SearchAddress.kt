/*
 * Groups a text and a location with the list of Address entries read from the address key.
 */
package tech.quabelia.shared.entity.geo

import unnamed.JsonKey

data class SearchAddress(
    @field:JsonKey("text") val text: String,
    @field:JsonKey("location") val location: AddressLocation,
    @field:JsonKey("address") val addressList: List<Address>
)
