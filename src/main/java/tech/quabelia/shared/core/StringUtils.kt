/*
 * Helpers for building HTTP requests: a Bearer authorization value made from a token, and a
 * reflection-based conversion of an object's declared fields into multipart form parts.
 */
package tech.quabelia.shared.core

import android.webkit.MimeTypeMap
import com.google.gson.annotations.SerializedName
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Example: "abc".asHeader() gives "Bearer abc".
 */
fun String.asHeader(): String = "Bearer $this"

/**
 * Returns null when the path's extension has no known MIME type.
 */
private fun getMediaType(file: File): MediaType? {
    val extension: String = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.toMediaTypeOrNull()
}

fun Any.toMultipartBody(): ArrayList<MultipartBody.Part> {
    val body = ArrayList<MultipartBody.Part>()
    // Reads only fields declared on the object's own class, not inherited ones. Values of other
    // types, such as Boolean or Double, add no part. An exception on one field skips that field
    // and moves on to the next.
    for (field in this::class.java.declaredFields) {
        // Uses the SerializedName value when the field has one, or the field name otherwise.
        val key =
            field.getAnnotation(SerializedName::class.java)?.value ?: field.name
        try {
            field.isAccessible = true
            when (val value = field.get(this)) {
                null -> continue
                is String,
                is Byte,
                is Short,
                is Int,
                is Long,
                is Float -> body.add(
                    MultipartBody.Part.createFormData(
                        key,
                        value.toString()
                    )
                )
                is File -> body.add(
                    MultipartBody.Part.createFormData(
                        key, value.name,
                        value.asRequestBody(getMediaType(value))
                    )
                )
            }
        } catch (e: Exception) {
        }
    }
    return body
}
