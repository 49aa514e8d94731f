/*
 * Same Attachment wrapper, but read from the "car_attachment" key instead.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.Attachment
import unnamed.JsonKey

data class AddCarAttachmentResponse(
    @field:JsonKey("car_attachment")
    val attachment: Attachment,
)
