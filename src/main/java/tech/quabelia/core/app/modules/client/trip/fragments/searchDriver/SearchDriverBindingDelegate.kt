/*
 * Provides the fragment's view binding lazily and drops it when the view is destroyed. The first
 * read binds to the current view and watches the view lifecycle, and ON_DESTROY clears the cache
 * so that a recreated view gets a fresh binding.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.searchDriver

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import tech.quabelia.core.databinding.FragmentSearchDriverBinding

internal class SearchDriverBindingDelegate(
    private val fragment: Fragment
) : Lazy<FragmentSearchDriverBinding> {
    private var cached: FragmentSearchDriverBinding? = null

    override val value: FragmentSearchDriverBinding
        get() {
            return cached ?: run {
                val binding = FragmentSearchDriverBinding.bind(fragment.requireView())
                // This uses the view lifecycle rather than the fragment's own, because the
                // fragment can outlive its view.
                fragment.viewLifecycleOwner.lifecycle.addObserver(observer)
                cached = binding
                binding
            }
        }

    override fun isInitialized(): Boolean = cached != null

    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            cached = null
        }
    }
}
