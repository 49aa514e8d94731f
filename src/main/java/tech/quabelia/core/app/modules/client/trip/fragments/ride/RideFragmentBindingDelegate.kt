/*
 * Lazily binds the ride fragment's view to its generated binding and caches it until that view's
 * lifecycle is destroyed. The getter binds from the current view, then registers an observer that
 * clears the cache, so the next view gets a fresh binding.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.ride

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import tech.quabelia.core.databinding.FragmentRideBinding

/**
 * Binds [FragmentRideBinding] on first access and drops it when the view lifecycle is destroyed
 */
internal class RideFragmentBindingDelegate(private val fragment: Fragment) : Lazy<FragmentRideBinding> {
    private var cached: FragmentRideBinding? = null

    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            cached = null
        }
    }

    override val value: FragmentRideBinding
        get() {
            val current = cached
            if (current != null) return current

            // Throws when the fragment has no view, so access is only valid between view creation
            // and destruction.
            val view = fragment.requireView()
            val bound = FragmentRideBinding.bind(view)
            val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
            // An already destroyed view lifecycle would never send ON_DESTROY, so the binding is
            // returned uncached.
            if (viewLifecycle.currentState == Lifecycle.State.DESTROYED) return bound
            viewLifecycle.addObserver(observer)
            cached = bound
            return bound
        }

    override fun isInitialized(): Boolean = cached != null
}
