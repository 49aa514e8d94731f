/*
 * Lazily binds the select-class layout to the fragment's current view and caches that binding
 * until the view lifecycle reports ON_DESTROY. The cache is then cleared, so the next read binds
 * whatever view exists at that time. The observer is registered on the view lifecycle only when a
 * new binding is created.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import tech.quabelia.core.databinding.FragmentBottomSelectClassBinding

/** Binds the fragment view on first access and drops the binding when the view lifecycle is destroyed. */
class BindingTask(private val receiver: Fragment) : Lazy<FragmentBottomSelectClassBinding> {

    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) _value = null
    }

    private var _value: FragmentBottomSelectClassBinding? = null

    override val value: FragmentBottomSelectClassBinding
        get() {
            val current = _value
            if (current != null) {
                return current
            }
            // requireView throws if the fragment has no view, so the first read must happen while
            // the view exists.
            val binding = FragmentBottomSelectClassBinding.bind(receiver.requireView())
            receiver.viewLifecycleOwner.lifecycle.addObserver(observer)
            _value = binding
            return binding
        }

    override fun isInitialized(): Boolean = _value != null
}
