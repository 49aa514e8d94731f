/*
 * Wraps the single address that the response carries under the JSON key data.
 */
package tech.quabelia.core.network.entity.address.response

import com.google.gson.annotations.SerializedName

import tech.quabelia.core.network.entity.geo.Address

data class CreateAddressResponse(
  @SerializedName("data") val address: Address
)
