/*
 * Wraps a log file to upload, with its JSON key set to "file".
 */
package tech.quabelia.core.network.entity.app.request

import com.google.gson.annotations.SerializedName
import java.io.File

data class UploadLogRequest(
    @SerializedName("file") val log: File
)
