/*
 * Wraps the single Attachment delivered under the "attachment" key.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.Attachment
import unnamed.JsonKey

data class AddAttachmentResponse(
    @field:JsonKey("attachment")
    val attachment: Attachment,
)
