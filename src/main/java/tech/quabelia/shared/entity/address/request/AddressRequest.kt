/*
 * Groups the fields of an address request, which has six values.
 */
package tech.quabelia.shared.entity.address.request

import tech.quabelia.shared.entity.geo.AddressLocation
import tech.quabelia.shared.entity.geo.AddressTypeValue

/**
 * Only subtitle is nullable, so every other field must be supplied when building it.
 */
data class AddressRequest(
    val title: String,
    val subtitle: String?,
    val type: AddressTypeValue,
    val alias: String,
    val comment: String,
    val location: AddressLocation
)
