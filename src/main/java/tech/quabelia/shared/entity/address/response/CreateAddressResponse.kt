/*
 * Gson reads a single Address from the JSON key data into the address property.
 */
package tech.quabelia.shared.entity.address.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.geo.Address

data class CreateAddressResponse(
    @SerializedName("data")
    val address: Address
)
