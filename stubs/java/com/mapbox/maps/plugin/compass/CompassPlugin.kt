// Stand-in for Mapbox Maps SDK v10 (not served by the package registry): only the members the program calls.
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

val MapView.compass: CompassPlugin
    get() = compassPlugin

/** Nothing is drawn; the setting is only kept. */
class CompassPlugin internal constructor() {
    var enabled = true
}
