// Stand-in for Mapbox Maps SDK v10 (not served by the package registry): only the members the program calls.
package com.mapbox.maps.plugin.logo

import android.view.Gravity
import com.mapbox.maps.MapView

val MapView.logo: LogoPlugin
    get() = logoPlugin

/** Where the logo sits (Gravity flags) and its bottom margin in pixels. */
open class LogoSettings internal constructor() {
    var position: Int = Gravity.BOTTOM or Gravity.START
    var marginBottom: Float = 0f
}

/** Nothing is drawn; the settings are only kept. */
class LogoPlugin internal constructor() : LogoSettings() {
    fun updateSettings(block: LogoSettings.() -> Unit) {
        block()
    }
}
