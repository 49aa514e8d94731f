/*
 * Supplies the tutorial screen's view binding through the Kotlin Lazy interface. The binding is
 * built on the first getValue and reused afterwards.
 */
package tech.quabelia.core.app.modules.common.tutorial.tutorial;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import tech.quabelia.core.databinding.ActivityTutorialBinding;

import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;

// Binds the activity's content view on first access and caches the result.
public final class TutorialActivityBindingLazy
    implements Lazy {

    final AppCompatActivity activity;

    private ViewBinding cached;

    public TutorialActivityBindingLazy(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isInitialized() {
        // This is true only after a getValue call has succeeded.
        return cached != null;
    }

    @Override
    public ViewBinding getValue() {
        ViewBinding result = cached;
        if (result == null) {
            // This expects the content view to be set already. The first child of
            // android.R.id.content is the root of the inflated layout.
            ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
            View rootView = root.getChildAt(0);
            result = ActivityTutorialBinding.bind(rootView);
            cached = result;
        }
        return result;
    }
}
