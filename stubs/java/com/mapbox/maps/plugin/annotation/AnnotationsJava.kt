// Stand-in for Mapbox Maps SDK v10 annotation plugin (not served by the package registry): only the members the program calls.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

/** The same plugin as [annotations], in call form. */
fun MapView.getAnnotations(): AnnotationPlugin = annotationPlugin
