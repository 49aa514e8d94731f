/*
 * Carries one attachment to add: its required-attachment id, a nullable value, and a file
 * defaulting to null.
 */
package tech.quabelia.shared.entity.app.request

import java.io.File
import unnamed.JsonField

data class AddAttachmentRequest(

    @JsonField("required_attachment_id")
    val attachmentId: Long,

    @JsonField("value")
    val value: String?,

    @JsonField("file")
    val fileContent: File? = null

)
