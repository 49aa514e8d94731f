/*
 * Request-building helpers. asHeader forms a bearer authorization value. toMultipart reads an
 * object's declared fields by reflection and turns each non-null value into a form part, typing
 * File values by their extension through getMediaType.
 */
package tech.quabelia.core.network.core

import android.webkit.MimeTypeMap

import com.google.gson.annotations.SerializedName

import java.io.File
import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun String.asHeader(): String = "Bearer $this"

private fun getMediaType(file: File): MediaType? {
    // The extension comes from the absolute path. An unknown or missing extension leaves the media
    // type null.
    val extension = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
    return MimeTypeMap.getSingleton()
        .getMimeTypeFromExtension(extension)?.toMediaTypeOrNull()
}

fun Any.toMultipart(): ArrayList<MultipartBody.Part> {

    val parts = ArrayList<MultipartBody.Part>()

    // declaredFields covers only fields of the object's own class, not inherited ones.
    val fields = this.javaClass.declaredFields

    fields.forEach { field ->
        val annotation = field.annotations

        // The SerializedName value becomes the key only when it is the field's first annotation.
        // Fields with no annotations use their field name.
        val key = if (annotation.isNotEmpty()) {
            when (val firstAnnotation = annotation[0]) {
                is SerializedName -> firstAnnotation.value
                else -> ""
            }
        } else field.name

        try {
            // Needed because Kotlin property backing fields are private.
            field.isAccessible = true
            val part = when (val value = field.get(this)) {
                // Null values add no part. A File becomes a file part named after the file, and
                // any other value is sent as its toString text with no filename or content type.
                null -> null
                is File -> MultipartBody.Part.createFormData(
                    key,
                    value.name,
                    value.asRequestBody(getMediaType(value))
                )
                else -> MultipartBody.Part.createFormData(
                    key,
                    null,
                    value.toString().toRequestBody(null)
                )
            }

            part?.let { parts.add(it) }
        } catch (e: Exception) {
            // Fields that cannot be read are skipped
        }
    }

    return parts
}
