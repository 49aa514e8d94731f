// Stand-in for Mapbox Maps SDK v10 (not served by the package registry): only the members the program calls.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

/** A camera animation lands on its end state once its duration has passed (nothing is drawn in between). */
fun MapboxMap.flyTo(cameraOptions: CameraOptions) = animateTo(cameraOptions)

fun MapboxMap.easeTo(cameraOptions: CameraOptions) = animateTo(cameraOptions)
