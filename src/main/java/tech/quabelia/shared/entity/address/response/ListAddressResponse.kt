/*
 * Gson reads the JSON array under the key data into a list of Address values.
 */
package tech.quabelia.shared.entity.address.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.geo.Address

data class ListAddressResponse(
    @SerializedName("data")
    val addressList: List<Address>
)
