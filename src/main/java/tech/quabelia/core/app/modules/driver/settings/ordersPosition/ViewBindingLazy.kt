/*
 * Builds an ActivityOrdersPositionBinding from the first child of the activity's content frame on
 * the first read and reuses it afterwards, so it must be read only after the activity's layout is
 * in place.
 */
package tech.quabelia.core.app.modules.driver.settings.ordersPosition

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

import tech.quabelia.core.databinding.ActivityOrdersPositionBinding

class ViewBindingLazy(private val activity: AppCompatActivity) : Lazy<ActivityOrdersPositionBinding> {

    private var cached: ActivityOrdersPositionBinding? = null

    override val value: ActivityOrdersPositionBinding
        get() = cached ?: run {
            val rootView = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
            val binding = ActivityOrdersPositionBinding.bind(rootView)
            cached = binding
            binding
        }

    override fun isInitialized(): Boolean = cached != null
}
