/*
 * Gives the activity its view binding as a Kotlin Lazy, so it can be used with `by`. On first read
 * it binds the first child of the content frame and caches the result for later reads.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripDetails

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.databinding.ActivityTripDetailsBinding

class TripDetailsViewBindings(private val activity: AppCompatActivity) : Lazy<ActivityTripDetailsBinding> {
    private var cached: ActivityTripDetailsBinding? = null

    override fun isInitialized() = cached != null

    override val value: ActivityTripDetailsBinding
        get() {
            var v = cached
            if (v == null) {
                val content = activity.findViewById<ViewGroup>(android.R.id.content)
                // The first child of android.R.id.content is the root that setContentView
                // inflated, so reading this before the layout is set fails.
                val rootView = content.getChildAt(0)
                val viewBinding = ActivityTripDetailsBinding.bind(rootView)
                v = viewBinding
                cached = viewBinding
            }
            return v
        }
}
