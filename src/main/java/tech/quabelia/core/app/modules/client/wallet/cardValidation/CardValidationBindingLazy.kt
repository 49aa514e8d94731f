/*
 * Implements Kotlin's Lazy so the activity can declare its binding with "by".
 */
package tech.quabelia.core.app.modules.client.wallet.cardValidation

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.databinding.ActivityCardValidationBinding

// Binds the activity's content view on first access and caches the binding
class  CardValidationBindingLazy(private val activity: AppCompatActivity): Lazy<ActivityCardValidationBinding> {
    /**
     * This stays null until value is first read, and isInitialized reports exactly that.
     */
    private var cached: ActivityCardValidationBinding? = null

    override fun isInitialized(): Boolean {
        return cached != null
    }

    override val value: ActivityCardValidationBinding
        get() {
            var binding = cached
            if (binding == null) {
                // The content view must already be set, because its first child is the layout root
                // being bound.
                val rootView = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                binding = ActivityCardValidationBinding.bind(rootView)
                cached = binding
            }
            return binding
        }
}
