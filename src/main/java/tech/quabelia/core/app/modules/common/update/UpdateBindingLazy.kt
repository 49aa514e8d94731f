/*
 * Lazy delegate that binds the activity's already-inflated update layout on first read and caches
 * the result, so later reads reuse one binding.
 */
package tech.quabelia.core.app.modules.common.update

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.databinding.ActivityUpdateBinding

class UpdateBindingLazy(private val activity: AppCompatActivity) : Lazy<ActivityUpdateBinding> {

    private var cached: ActivityUpdateBinding? = null

    override val value: ActivityUpdateBinding
        get() {
            var binding = cached

            if (binding == null) {
                // The content frame's first child is the layout root, so this must not be read
                // before the activity has set its content view.
                val viewRoot = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

                binding = ActivityUpdateBinding.bind(viewRoot).also {
                    cached = it
                }
            }

            return binding
        }

    override fun isInitialized(): Boolean = cached != null
}
