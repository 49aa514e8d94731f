/*
 * Wraps a single log file for upload under the JSON key file.
 */
package tech.quabelia.shared.entity.app.request

import com.google.gson.annotations.SerializedName
import java.io.File

data class UploadLogRequest(@SerializedName("file") val log: File)
