// Stand-in for Mapbox Maps SDK v10 (not served by the package registry): only the members the program calls.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

/** Nothing is drawn, so a camera animation lands on its end state at once. */
fun MapboxMap.flyTo(cameraOptions: CameraOptions) = setCamera(cameraOptions)

fun MapboxMap.easeTo(cameraOptions: CameraOptions) = setCamera(cameraOptions)
