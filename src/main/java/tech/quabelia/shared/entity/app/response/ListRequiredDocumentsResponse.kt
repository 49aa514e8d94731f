/*
 * Holds RequiredDocument entries under "data", the same shape as ListCarRequiredDocumentsResponse.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.RequiredDocument
import unnamed.JsonKey

data class ListRequiredDocumentsResponse(
    @field:JsonKey("data")
    val data: List<RequiredDocument>,
)
