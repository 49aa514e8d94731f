/*
 * Lazy view binding for an activity. The first getValue passes the first child of the content
 * frame to bind and caches the result; later calls return the cache. The content view must already
 * be set, and the cache is never cleared.
 */
package tech.quabelia.core.app.components.extension;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;

public final class ViewBindingExtensionsKt$viewBindings$1 implements Lazy {
    private ViewBinding cached;
    final Function1 bind;
    final AppCompatActivity activity;

    public ViewBindingExtensionsKt$viewBindings$1(final Function1 bind, final AppCompatActivity activity) {
        this.bind = bind;
        this.activity = activity;
    }

    @Override
    public boolean isInitialized() {
        return this.cached != null;
    }

    @Override
    public ViewBinding getValue() {
        ViewBinding binding;
        if ((binding = this.cached) == null) {
            // Binds the root view of the activity's content frame.
            binding = (ViewBinding) this.bind.invoke(((ViewGroup) this.activity.findViewById(android.R.id.content)).getChildAt(0));
            this.cached = binding;
        }
        return binding;
    }
}
