// Stand-in for Mapbox Maps SDK v10 (not served by the package registry): only the members the program calls.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.logo.LogoPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin

/**
 * A plain view that renders nothing: it owns the [MapboxMap] (camera, style, idle listeners) and the
 * plugins that the program reaches through the extension properties (annotations, gestures, ...).
 * Touches drive the gestures plugin, which pans, zooms and rotates the camera.
 */
open class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val map = MapboxMap(this)
    internal val annotationPlugin by lazy { AnnotationPlugin(this) }
    internal val gesturesPlugin by lazy { GesturesPlugin(this, map) }
    internal val compassPlugin by lazy { CompassPlugin() }
    internal val scaleBarPlugin by lazy { ScaleBarPlugin() }
    internal val logoPlugin by lazy { LogoPlugin() }

    fun getMapboxMap(): MapboxMap = map

    override fun onTouchEvent(event: MotionEvent): Boolean = gesturesPlugin.onTouchEvent(event)
}
