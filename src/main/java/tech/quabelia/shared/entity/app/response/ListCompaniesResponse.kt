/*
 * Holds the Company list delivered under the generic "data" key.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.Company
import unnamed.JsonKey

data class ListCompaniesResponse(
    @field:JsonKey("data")
    val data: List<Company>,
)
