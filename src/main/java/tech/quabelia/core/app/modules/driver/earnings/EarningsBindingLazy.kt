/*
 * Lazy delegate that binds the earnings activity's inflated layout on first read and caches the
 * result, so later reads reuse one binding.
 */
package tech.quabelia.core.app.modules.driver.earnings

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.databinding.ActivityEarningsBinding

class EarningsBindingLazy(private val activity: AppCompatActivity) : Lazy<ActivityEarningsBinding> {

    private var cached: ActivityEarningsBinding? = null

    override val value: ActivityEarningsBinding
        get() {
            var binding = cached

            if (binding == null) {
                // The content frame's first child is the layout root, so reading this before the
                // content view is set leaves no layout to bind.
                val viewRoot = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

                binding = ActivityEarningsBinding.bind(viewRoot).also {
                    cached = it
                }
            }

            return binding
        }

    override fun isInitialized(): Boolean = cached != null
}
