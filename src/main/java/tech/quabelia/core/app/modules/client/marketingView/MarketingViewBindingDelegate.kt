/*
 * Lazily binds the activity's marketing layout from the root view already placed in the content
 * frame, then caches it so later reads reuse it.
 */
package tech.quabelia.core.app.modules.client.marketingView

import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import tech.quabelia.core.databinding.ActivityMarketingViewBinding

class MarketingViewBindingDelegate(private val activity: AppCompatActivity) :
    Lazy<ActivityMarketingViewBinding> {
    private var cached: ActivityMarketingViewBinding? = null

    override val value: ActivityMarketingViewBinding
        get() {
            // Must not be read before the layout is in the content frame, because it binds
            // whatever is the frame's first child.
            return cached ?: ActivityMarketingViewBinding.bind(
                activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ).also { cached = it }
        }

    /**
     * Turns true after the first successful read of value.
     */
    override fun isInitialized(): Boolean = cached != null
}
