/*
 * Maps an attachment record from JSON, where every field except id is nullable.
 */
package tech.quabelia.shared.entity.app

import com.google.gson.annotations.SerializedName

/**
 * signetUrl is read from the key signed_url and defaults to null in Kotlin constructor calls.
 */
data class Attachment(
    @SerializedName("id") val id: Long,
    @SerializedName("required_attachment") val requiredAttachment: RequiredAttachment?,
    @SerializedName("value") val value: String?,
    @SerializedName("signed_url") val signetUrl: String? = null
)
