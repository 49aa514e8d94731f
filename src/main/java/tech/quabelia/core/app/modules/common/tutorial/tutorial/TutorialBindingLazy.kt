/*
 * Supplies a FragmentTutorialBinding for the fragment's current view and caches it until the view
 * lifecycle reaches ON_DESTROY, so a recreated view gets a fresh binding.
 */
package tech.quabelia.core.app.modules.common.tutorial.tutorial

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import tech.quabelia.core.databinding.FragmentTutorialBinding

class TutorialBindingLazy(private val fragment: Fragment) :
    Lazy<FragmentTutorialBinding> {
    private var cached: FragmentTutorialBinding? = null

    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            cached = null
        }
    }

    override val value: FragmentTutorialBinding
        get() {
            // Reading the value before the fragment has a view throws from requireView. The
            // observer is registered each time a new binding is created.
            return cached ?: FragmentTutorialBinding.bind(fragment.requireView()).also {
                fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
                cached = it
            }
        }

    override fun isInitialized(): Boolean {
        return cached != null
    }
}
