/*
 * Holds Document entries from the "documents" key, not "car_documents".
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.Document
import unnamed.JsonKey

data class ListDocumentsResponse(
    @field:JsonKey("documents")
    val documents: List<Document>,
)
