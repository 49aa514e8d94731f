/*
 * Holds RequiredDocument entries under "data", the same shape as ListRequiredDocumentsResponse.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.RequiredDocument
import unnamed.JsonKey

data class ListCarRequiredDocumentsResponse(
    @field:JsonKey("data")
    val data: List<RequiredDocument>,
)
