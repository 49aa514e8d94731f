/*
 * A Lazy delegate that binds ActivitySettingsClientBinding to the first child of the activity's
 * content frame on the first read and caches it, so the content view must be set before binding is
 * first used.
 */
package tech.quabelia.core.app.modules.client.settings.settings

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.databinding.ActivitySettingsClientBinding

class SettingsClientBindingLazy(private val activity: AppCompatActivity) : Lazy<ActivitySettingsClientBinding> {
    private var cached: ActivitySettingsClientBinding? = null

    override val value: ActivitySettingsClientBinding
        get() {
            // Reading cached into a local lets the null check smart-cast it.
            var binding = cached
            if (binding == null) {
                val parent = activity.findViewById<ViewGroup>(android.R.id.content)
                binding = ActivitySettingsClientBinding.bind(parent.getChildAt(0))
                cached = binding
            }
            return binding
        }

    override fun isInitialized() = cached != null
}
