/*
 * Wraps a SearchAddress that the JSON carries under the response key.
 */
package tech.quabelia.shared.entity.geo

import unnamed.JsonKey

data class SearchAddressResponse(
    @field:JsonKey("response") val data: SearchAddress
)
