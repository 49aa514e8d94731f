// Stand-in for Mapbox Maps SDK v10 (not served by the package registry): only the members the program calls.
package com.mapbox.maps

import android.graphics.Bitmap

/** A loaded style: its URI and the images added to it under their ids. */
class Style internal constructor(val styleURI: String) {
    private val images = HashMap<String, Bitmap>()

    fun addImage(imageId: String, bitmap: Bitmap) {
        images[imageId] = bitmap
    }

    fun hasStyleImage(imageId: String): Boolean = images.containsKey(imageId)

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
