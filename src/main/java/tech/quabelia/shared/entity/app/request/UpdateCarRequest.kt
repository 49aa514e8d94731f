/*
 * Holds the car fields for an update plus an optional photo file, each tagged with its own
 * JsonField key.
 */
package tech.quabelia.shared.entity.app.request

import java.io.File
import unnamed.JsonField

/**
 * No field has a default, so callers must pass all nine, using null for absent ones, including id.
 */
data class UpdateCarRequest(
    @JsonField("id")
    val id: Long?,
    @JsonField("model_id")
    val modelId: Long?,
    @JsonField("engine")
    val engine: String?,
    @JsonField("chassis")
    val chassis: String?,
    @JsonField("seats_nb")
    val seats: Int?,
    @JsonField("year")
    val year: Int?,
    @JsonField("color_id")
    val colorId: Long?,
    @JsonField("registration_nb")
    val registrationNumber: String?,
    @JsonField("file")
    val photoContent: File?
)
