// Stand-in for Mapbox Maps SDK v10 (not served by the package registry): only the members the program calls.
package com.mapbox.maps.plugin.delegates.listeners

/** Called once the camera has settled after a change. */
fun interface OnMapIdleListener {
    fun onMapIdle()
}
