/*
 * Carries one car attachment: the attachment id and car id are required, value is nullable, and
 * file defaults to null.
 */
package tech.quabelia.shared.entity.app.request

import java.io.File
import unnamed.JsonField

data class AddCarAttachmentRequest(

    @JsonField("required_car_attachment_id")
    val attachmentId: Long,

    @JsonField("value")
    val value: String?,

    @JsonField("car_id")
    val carId: Long,

    @JsonField("file")
    val fileContent: File? = null

)
