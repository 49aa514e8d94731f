// Stand-in for Mapbox Maps SDK v10 (not served by the package registry): only the members the program calls.
package com.mapbox.maps.plugin.gestures

import android.view.MotionEvent
import com.mapbox.android.gestures.AndroidGesturesManager
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.RotateGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.log2

val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    /** Returning true takes the move over: the camera is then not panned. */
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

interface OnRotateListener {
    fun onRotateBegin(detector: RotateGestureDetector)
    fun onRotate(detector: RotateGestureDetector)
    fun onRotateEnd(detector: RotateGestureDetector)
}

interface OnScaleListener {
    fun onScaleBegin(detector: StandardScaleGestureDetector)
    fun onScale(detector: StandardScaleGestureDetector)
    fun onScaleEnd(detector: StandardScaleGestureDetector)
}

/**
 * Turns touches on the map view (through the served gestures library) into camera pans, zooms and
 * rotations, tells the listeners, and lets the map go idle when a gesture ends.
 */
class GesturesPlugin internal constructor(private val mapView: MapView, private val map: MapboxMap) {
    var scrollEnabled = true
    var pinchToZoomEnabled = true

    private val moveListeners = CopyOnWriteArrayList<OnMoveListener>()
    private val rotateListeners = CopyOnWriteArrayList<OnRotateListener>()
    private val scaleListeners = CopyOnWriteArrayList<OnScaleListener>()

    fun addOnMoveListener(listener: OnMoveListener) {
        moveListeners.add(listener)
    }

    fun addOnRotateListener(listener: OnRotateListener) {
        rotateListeners.add(listener)
    }

    fun addOnScaleListener(listener: OnScaleListener) {
        scaleListeners.add(listener)
    }

    private val manager by lazy {
        AndroidGesturesManager(mapView.context).apply {
            setMoveGestureListener(object : MoveGestureDetector.OnMoveGestureListener {
                override fun onMoveBegin(detector: MoveGestureDetector): Boolean {
                    if (!scrollEnabled) return false
                    moveListeners.forEach { it.onMoveBegin(detector) }
                    return true
                }

                override fun onMove(detector: MoveGestureDetector, distanceX: Float, distanceY: Float): Boolean {
                    var handled = false
                    moveListeners.forEach { handled = it.onMove(detector) || handled }
                    if (!handled) map.moveBy(distanceX.toDouble(), distanceY.toDouble())
                    return true
                }

                // The end velocities are ignored, so the camera stops at once, whereas Mapbox
                // flings it on after a fast move.
                override fun onMoveEnd(detector: MoveGestureDetector, velocityX: Float, velocityY: Float) {
                    moveListeners.forEach { it.onMoveEnd(detector) }
                    map.notifyIdle()
                }
            })
            setStandardScaleGestureListener(object : StandardScaleGestureDetector.StandardOnScaleGestureListener {
                override fun onScaleBegin(detector: StandardScaleGestureDetector): Boolean {
                    if (!pinchToZoomEnabled) return false
                    scaleListeners.forEach { it.onScaleBegin(detector) }
                    return true
                }

                override fun onScale(detector: StandardScaleGestureDetector): Boolean {
                    // A scale factor of 2 adds log2(2) = 1 to the zoom about the camera center,
                    // whereas Mapbox zooms about the pinch's focal point.
                    if (detector.scaleFactor > 0) map.zoomBy(log2(detector.scaleFactor.toDouble()))
                    scaleListeners.forEach { it.onScale(detector) }
                    return true
                }

                override fun onScaleEnd(detector: StandardScaleGestureDetector, velocityX: Float, velocityY: Float) {
                    scaleListeners.forEach { it.onScaleEnd(detector) }
                    map.notifyIdle()
                }
            })
            setRotateGestureListener(object : RotateGestureDetector.OnRotateGestureListener {
                // No setting can turn rotation off here, unlike Mapbox's rotateEnabled, and the
                // bearing turns about the center.
                override fun onRotateBegin(detector: RotateGestureDetector): Boolean {
                    rotateListeners.forEach { it.onRotateBegin(detector) }
                    return true
                }

                override fun onRotate(detector: RotateGestureDetector, rotationDegreesSinceLast: Float, rotationDegreesSinceFirst: Float): Boolean {
                    map.rotateBy(-rotationDegreesSinceLast.toDouble())
                    rotateListeners.forEach { it.onRotate(detector) }
                    return true
                }

                override fun onRotateEnd(detector: RotateGestureDetector, velocityX: Float, velocityY: Float, angularVelocity: Float) {
                    rotateListeners.forEach { it.onRotateEnd(detector) }
                    map.notifyIdle()
                }
            })
        }
    }

    internal fun onTouchEvent(event: MotionEvent): Boolean {
        manager.onTouchEvent(event)
        return true
    }
}
