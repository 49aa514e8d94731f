// Stand-in for Mapbox Maps SDK v10 (not served by the package registry): only the members the program calls.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

val MapView.scalebar: ScaleBarPlugin
    get() = scaleBarPlugin

/** Nothing is drawn; the setting is only kept. */
class ScaleBarPlugin internal constructor() {
    var enabled = true
}
