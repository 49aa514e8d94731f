// Stand-in for the dhaval2404 ImagePicker (not served by the package registry): the library's own screen.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import java.io.File

/**
 * Opens the system image picker (the gallery) and copies the picked image, which the gallery hands
 * over as a content:// Uri, into the folder asked for (the app's cache folder when none was),
 * then answers with that file's file:// Uri, as the library does. A cancelled pick, or one that
 * can't be read, answers RESULT_CANCELED.
 */
class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE),
                REQUEST_GALLERY
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_GALLERY) return
        val picked = data?.data
        val file = if (resultCode == RESULT_OK && picked != null) copy(picked) else null
        if (file != null) {
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun copy(picked: Uri): File? {
        val dir = intent.getStringExtra(ImagePicker.EXTRA_SAVE_DIRECTORY)?.let(::File) ?: cacheDir
        val extension = contentResolver.getType(picked)
            ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: "jpg"
        return try {
            dir.mkdirs()
            val file = File(dir, "IMG_${System.currentTimeMillis()}.$extension")
            val input = contentResolver.openInputStream(picked) ?: return null
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            file
        } catch (e: Exception) {
            null
        }
    }

    private companion object {
        const val REQUEST_GALLERY = 4010
    }
}
