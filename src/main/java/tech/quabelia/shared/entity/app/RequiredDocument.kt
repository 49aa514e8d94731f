/*
 * Describes a document linked to a region by regionId. The position and attachments fields are
 * null unless the constructor supplies them.
 */
package tech.quabelia.shared.entity.app

import unnamed.uz3

data class RequiredDocument(
    @uz3("id") val id: Long,
    @uz3("name") val name: String,
    @uz3("region_id") val regionId: Long,
    @uz3("position") val position: Int? = null,
    @uz3("attachments") val attachments: List<RequiredAttachment>? = null
)
