/*
 * Unwraps a response whose JSON key data holds an array of addresses into addressList.
 */
package tech.quabelia.core.network.entity.address.response

import com.google.gson.annotations.SerializedName

import tech.quabelia.core.network.entity.geo.Address

data class ListAddressResponse(
  @SerializedName("data") val addressList: List<Address>
)
