/*
 * Creates FragmentOfflineBinding for the fragment's view on the first getValue and caches it. At
 * the same moment it registers an observer on the view lifecycle that clears the cache on
 * ON_DESTROY, so a recreated view gets a fresh binding instead of one tied to the old view.
 * getValue must only be called while the view exists, because requireView throws otherwise.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.offline;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import tech.quabelia.core.databinding.FragmentOfflineBinding;

import kotlin.Lazy;

public final class OfflineFragmentBindingDelegate implements Lazy<FragmentOfflineBinding> {
   private final Fragment fragment;
   private FragmentOfflineBinding cached;
   private final LifecycleEventObserver observer;

   public OfflineFragmentBindingDelegate(Fragment fragment) {
      this.fragment = fragment;
      // Drop the cached binding once the view lifecycle is destroyed
      this.observer = (owner, event) -> {
         if (event == Lifecycle.Event.ON_DESTROY) {
            // Clearing here lets the next getValue bind the new view instead of returning stale
            // references to destroyed views.
            this.cached = null;
         }
      };
   }

   @Override
   public FragmentOfflineBinding getValue() {
      FragmentOfflineBinding binding = this.cached;
      if (binding == null) {
         View view = this.fragment.requireView();
         binding = FragmentOfflineBinding.bind(view);
         // Registered only when the cache is filled, which is once per view lifecycle, because a
         // cleared cache comes only from that lifecycle's ON_DESTROY.
         this.fragment.getViewLifecycleOwner().getLifecycle().addObserver(this.observer);
         this.cached = binding;
      }

      return binding;
   }

   @Override
   public boolean isInitialized() {
      // Reports false before the first getValue and again after each view destruction.
      return this.cached != null;
   }
}
