/*
 * Gives the activity's layout binding lazily. On first access it binds the first child of the
 * content frame and caches it, so it needs the layout to be set first.
 */
package tech.quabelia.core.app.modules.client.wallet.addCard

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.databinding.ActivityAddCardBinding

class AddCardBindingLazy(val activity: AppCompatActivity) : Lazy<ActivityAddCardBinding> {
    private var cached: ActivityAddCardBinding? = null

    override val value: ActivityAddCardBinding
        get() {
            if (cached == null) {
                val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                cached = ActivityAddCardBinding.bind(root)
            }
            return cached!!
        }
    override fun isInitialized(): Boolean = cached != null
}
