/*
 * Holds the fields of an address to submit; subtitle is the only one that may be null.
 */
package tech.quabelia.core.network.entity.address.request

import tech.quabelia.core.network.entity.geo.AddressLocation
import tech.quabelia.core.network.entity.geo.AddressTypeValue

data class AddressRequest(
  val title: String,
  val subtitle: String?,
  val type: AddressTypeValue,
  val alias: String,
  val comment: String,
  val location: AddressLocation)
