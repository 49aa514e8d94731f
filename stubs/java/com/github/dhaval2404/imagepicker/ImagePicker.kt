// Stand-in for the dhaval2404 ImagePicker (not served by the package registry): only the members the program calls.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import java.io.File

/**
 * Builds the intent of the system image picker (ACTION_GET_CONTENT for any image type); the caller launches
 * it and gets the picked image's Uri back through its own launcher. The crop ratio, the size limit
 * and the folder asked for travel as extras of that intent: the system picker neither crops nor
 * compresses.
 */
class ImagePicker {
    companion object {
        private const val EXTRA_CROP_X = "extra.crop_x"
        private const val EXTRA_CROP_Y = "extra.crop_y"
        private const val EXTRA_MAX_SIZE = "extra.max_size"
        private const val EXTRA_SAVE_DIRECTORY = "extra.save_directory"

        @JvmStatic
        fun with(activity: Activity) = Builder(activity)
    }

    class Builder internal constructor(activity: Activity) {
        private val extras = Intent()

        fun crop(x: Float, y: Float) = apply {
            extras.putExtra(EXTRA_CROP_X, x).putExtra(EXTRA_CROP_Y, y)
        }

        /** Size limit in KB. */
        fun compress(maxSize: Int) = apply { extras.putExtra(EXTRA_MAX_SIZE, maxSize * 1024L) }

        fun saveDir(file: File) = apply { extras.putExtra(EXTRA_SAVE_DIRECTORY, file.absolutePath) }

        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(
                Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtras(extras)
            )
        }
    }
}
