/*
 * A base map fragment inflates a Mapbox layout, sets up gestures and map ornaments once its view
 * exists, and loads a light or dark style based on the theme helper. The view binding and the
 * point annotation manager are each built on first access. Each is cleared when the view lifecycle
 * reaches ON_DESTROY, so a recreated view gets fresh instances. Map idle and gesture events are
 * forwarded to the optional listener. Once the style loads, addIconsToStyle runs and by default
 * calls onMapReady; subclasses can override both.
 */
package tech.quabelia.core.app.modules.common.map.mapbox

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.RotateGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.OnRotateListener
import com.mapbox.maps.plugin.gestures.OnScaleListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.LogoPlugin
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar
import tech.quabelia.core.R
import tech.quabelia.core.app.components.helpers.ThemeHelper
import tech.quabelia.core.app.modules.common.map.interfaces.MapListener
import tech.quabelia.core.databinding.FragmentMapboxQuabeliaMapBinding
import tech.quabelia.core.network.core.BuildConfigHelper

open class MapboxBaseFragment(val listener: MapListener?) : Fragment() {

    var mapLogo: LogoPlugin? = null
    /**
     * A hand-written Lazy stands in for a plain lazy property, because that would keep the first
     * binding after its view is gone.
     */
    val binding: FragmentMapboxQuabeliaMapBinding by object : Lazy<FragmentMapboxQuabeliaMapBinding> {
        // Dropped when the view lifecycle is destroyed so the next view gets a fresh binding
        private var cached: FragmentMapboxQuabeliaMapBinding? = null
        private val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                cached = null
            }
        }

        // The first read binds to the current root view and registers the cleanup observer on that
        // view's lifecycle. Both requireView() and viewLifecycleOwner throw IllegalStateException
        // when no view exists, so reading this outside onViewCreated..onDestroyView fails.
        override val value: FragmentMapboxQuabeliaMapBinding
            get() = cached ?: FragmentMapboxQuabeliaMapBinding.bind(requireView()).also {
                viewLifecycleOwner.lifecycle.addObserver(observer)
                cached = it
            }

        override fun isInitialized(): Boolean = cached != null
    }
    /**
     * Built on first access for the current map view and dropped when that view is destroyed, so
     * the next view gets its own manager.
     */
    private var symbolManagerCache: PointAnnotationManager? = null
    /**
     * Overlap and ignore-placement are both on, so every icon is drawn even where it would collide
     * with other symbols. Reading this before the view exists fails through binding.
     */
    val symbolManager: PointAnnotationManager
        get() = symbolManagerCache ?: binding.mapView
            .annotations
            .createPointAnnotationManager().apply {
                iconAllowOverlap = true
                iconIgnorePlacement = true
            }.also {
                symbolManagerCache = it
                // Each new manager registers its own observer on the view lifecycle that was
                // current when the manager was created.
                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        symbolManagerCache = null
                    }
                })
            }
    private val themeHelper = ThemeHelper()

    var mapboxMap: MapboxMap? = null

    /**
     * Set false by onPause and true by onResume; nothing in this class reads it.
     */
    var shouldUpdate = true

    /**
     * Stores the MapboxMap and turns on scrolling and pinch zoom. It hides the scale bar and
     * compass, moves the logo to the top end corner, and wires the listener callbacks.
     * onViewCreated ignores the returned view.
     */
    private fun onMapLoaded(): MapView {
        binding.mapView.let {
            mapboxMap = it.getMapboxMap()
            it.gestures.scrollEnabled = true
            it.gestures.pinchToZoomEnabled = true
            it.scalebar.enabled = false
            it.compass.enabled = false
            it.logo.position = Gravity.TOP or Gravity.END
            // Idle fires after any camera change settles, not only after a gesture, so
            // onMapMoveStopped can arrive without a preceding onMapMoveStarted.
            mapboxMap?.addOnMapIdleListener {
                listener?.onMapMoveStopped()
            }
            // Move, rotate and scale all report onMapMove, but only a move gesture reports
            // onMapMoveStarted.
            mapboxMap?.gesturesPlugin {
                addOnMoveListener(object : OnMoveListener {
                    override fun onMoveBegin(detector: MoveGestureDetector) {
                        listener?.onMapMoveStarted()
                    }

                    override fun onMove(detector: MoveGestureDetector): Boolean {
                        listener?.onMapMove()
                        // Returning false leaves the gesture unconsumed, so the map still pans
                        // normally.
                        return false
                    }

                    override fun onMoveEnd(detector: MoveGestureDetector) {
                    }
                })
                addOnRotateListener(object : OnRotateListener {
                    override fun onRotateBegin(detector: RotateGestureDetector) {}
                    override fun onRotate(detector: RotateGestureDetector) {
                        listener?.onMapMove()
                    }

                    override fun onRotateEnd(detector: RotateGestureDetector) {}
                })
                addOnScaleListener(object : OnScaleListener {
                    override fun onScaleBegin(detector: StandardScaleGestureDetector) {
                    }

                    override fun onScale(detector: StandardScaleGestureDetector) {
                        listener?.onMapMove()
                    }

                    override fun onScaleEnd(detector: StandardScaleGestureDetector) {
                    }
                })
            }
        }
        return binding.mapView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mapbox_quabelia_map, container, false)
    }

    override fun onPause() {
        super.onPause()
        shouldUpdate = false
    }

    override fun onResume() {
        super.onResume()
        shouldUpdate = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            mapLogo = mapView.logo
        }
        // This calls the Fragment's own onCreate again with the same saved state, after the view
        // and logo are already bound.
        onCreate(savedInstanceState)
        onMapLoaded()
        // The style is picked from the theme at view creation time, so a theme change only takes
        // effect when a new view is created.
        mapboxMap?.loadStyleUri(
            if (themeHelper.isDarkModeEnabled()) {
                BuildConfigHelper.INSTANCE.mapboxDarkStyle
            } else {
                BuildConfigHelper.INSTANCE.mapboxLightStyle
            }) { style ->
            addIconsToStyle(style)
        }

    }

    open fun onMapReady() {}

    /**
     * A subclass overriding this must call super or onMapReady itself, otherwise onMapReady never
     * runs.
     */
    open fun addIconsToStyle(style: Style) {
        onMapReady()
    }
}
