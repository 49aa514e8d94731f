/*
 * Holds Document entries read from the "car_documents" key into data.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.Document
import unnamed.JsonKey

data class ListCarDocumentsResponse(
    @field:JsonKey("car_documents")
    val data: List<Document>,
)
