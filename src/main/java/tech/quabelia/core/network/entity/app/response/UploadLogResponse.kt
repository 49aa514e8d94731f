/*
 * Carries the text message returned after a log upload.
 */
package tech.quabelia.core.network.entity.app.response

import com.google.gson.annotations.SerializedName

data class UploadLogResponse(
  @SerializedName("message") val message: String
)
