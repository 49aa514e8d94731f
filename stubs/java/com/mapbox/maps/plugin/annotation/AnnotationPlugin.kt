// Stand-in for Mapbox Maps SDK v10 annotation plugin (not served by the package registry): only the members the program calls.
package com.mapbox.maps.plugin.annotation

import com.mapbox.geojson.Geometry
import com.mapbox.maps.MapView
import java.util.concurrent.atomic.AtomicLong

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin

/** Keeps the annotation managers made for one map view. */
class AnnotationPlugin internal constructor(internal val mapView: MapView) {
    internal val managers = mutableListOf<AnnotationManager<*, *>>()

    internal fun <M : AnnotationManager<*, *>> register(manager: M): M = manager.also { managers.add(it) }
}

/** A shape on the map, with an id unique in the process. */
abstract class Annotation<G : Geometry> internal constructor(var geometry: G) {
    val id: Long = nextId.incrementAndGet()

    private companion object {
        val nextId = AtomicLong()
    }
}

/** Keeps its annotations in a list, in the order they were created. */
abstract class AnnotationManager<T : Annotation<*>, O> internal constructor() {
    private val list = mutableListOf<T>()

    val annotations: List<T>
        get() = list.toList()

    fun create(option: O): T = build(option).also { list.add(it) }

    /** Annotations are changed in place, so an update only replaces the kept entry with the same id. */
    fun update(annotation: T) {
        val index = list.indexOfFirst { it.id == annotation.id }
        if (index >= 0) list[index] = annotation
    }

    fun deleteAll() {
        list.clear()
    }

    protected abstract fun build(option: O): T
}
