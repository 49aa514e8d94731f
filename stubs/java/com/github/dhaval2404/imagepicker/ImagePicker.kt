// Stand-in for the dhaval2404 ImagePicker (not served by the package registry): only the members the program calls.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import java.io.File

/**
 * Builds the intent of the picker's own screen (ImagePickerActivity), which asks the system image
 * picker for an image and hands back a copy of it as a file, as the library does. The crop ratio
 * and the size limit travel as extras of that intent: the system picker neither crops nor
 * compresses, and the copy is the picked image as it is.
 */
class ImagePicker {
    companion object {
        internal const val EXTRA_CROP_X = "extra.crop_x"
        internal const val EXTRA_CROP_Y = "extra.crop_y"
        internal const val EXTRA_MAX_SIZE = "extra.max_size"
        internal const val EXTRA_SAVE_DIRECTORY = "extra.save_directory"

        @JvmStatic
        fun with(activity: Activity) = Builder(activity)
    }

    class Builder internal constructor(private val activity: Activity) {
        private val extras = Intent()

        fun crop(x: Float, y: Float) = apply {
            extras.putExtra(EXTRA_CROP_X, x).putExtra(EXTRA_CROP_Y, y)
        }

        /** Size limit in KB. */
        fun compress(maxSize: Int) = apply { extras.putExtra(EXTRA_MAX_SIZE, maxSize * 1024L) }

        fun saveDir(file: File) = apply { extras.putExtra(EXTRA_SAVE_DIRECTORY, file.absolutePath) }

        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(Intent(activity, ImagePickerActivity::class.java).putExtras(extras))
        }
    }
}
