/*
 * Lazy view binding for a fragment. The first getValue binds the fragment's current view, caches
 * it and observes the view lifecycle. On ON_DESTROY the cache is cleared, so the next access binds
 * the new view.
 */
package tech.quabelia.core.app.components.extension;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import androidx.lifecycle.Lifecycle;

public final class ViewBindingExtensionsKt$viewBindings$2 implements Lazy {
    private ViewBinding cached;
    final Function1 bind;
    final Fragment fragment;
    private final LifecycleEventObserver observer;

    public ViewBindingExtensionsKt$viewBindings$2(final Function1 bind, final Fragment fragment) {
        this.bind = bind;
        this.fragment = fragment;
        // Drops the cached binding when the fragment's view is destroyed.
        this.observer = new LifecycleEventObserver() {
            @Override
            public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
                Intrinsics.checkNotNullParameter(lifecycleOwner, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(event, "event");
                // Only ON_DESTROY matters; clearing here stops the binding from outliving its
                // view.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ViewBindingExtensionsKt$viewBindings$2.this.cached = null;
                }
            }
        };
    }

    @Override
    public boolean isInitialized() {
        return this.cached != null;
    }

    @Override
    public ViewBinding getValue() {
        ViewBinding binding;
        if ((binding = this.cached) == null) {
            // requireView throws when the fragment has no view, so access must fall between the
            // view's creation and its destruction.
            binding = (ViewBinding) this.bind.invoke(this.fragment.requireView());
            // The observer attaches to the view lifecycle owner that is current at binding time.
            this.fragment.getViewLifecycleOwner().getLifecycle().addObserver(this.observer);
            this.cached = binding;
        }
        return binding;
    }
}
