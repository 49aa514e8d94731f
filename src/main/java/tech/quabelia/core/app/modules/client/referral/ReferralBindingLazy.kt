/*
 * A Lazy delegate that binds ActivityReferralBinding to the activity's layout on the first read of
 * value and returns that same binding afterwards.
 */
package tech.quabelia.core.app.modules.client.referral

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.databinding.ActivityReferralBinding

class ReferralBindingLazy(private val activity: AppCompatActivity) : Lazy<ActivityReferralBinding> {
    private var cached: ActivityReferralBinding? = null

    override val value: ActivityReferralBinding
        get() {
            var binding = cached
            if (binding == null) {
                val parent = activity.findViewById<ViewGroup>(android.R.id.content)
                // The first child of the content frame is the layout root, so the content view
                // must be set before the first access.
                binding = ActivityReferralBinding.bind(parent.getChildAt(0))
                cached = binding
            }
            return binding
        }

    override fun isInitialized() = cached != null
}
