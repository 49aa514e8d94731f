package tech.quabelia.core.util;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registers a StartActivityForResult launcher when the owner is created and passes every result to
 * the callback; the other lifecycle hooks do nothing.
 */
public final class ActivityResultObserver implements DefaultLifecycleObserver {

    /**
     * Stays null until onCreate runs, so launching before the owner is created throws.
     */
    public ActivityResultLauncher<Intent> launcher;
    public final ActivityResultRegistry registry;
    public final Function1<ActivityResult, Unit> onActivityResult;

    @SuppressWarnings("unchecked")
    public ActivityResultObserver(
        ActivityResultRegistry registry,
        Function1<? super ActivityResult, Unit> onActivityResult
    ) {
        this.registry = registry;
        // This unchecked cast holds because a function that accepts any supertype of
        // ActivityResult also accepts ActivityResult itself.
        this.onActivityResult = (Function1<ActivityResult, Unit>) onActivityResult;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // The registry key is the creation time in milliseconds. Passing the owner ties the
        // registration to its lifecycle.
        launcher = registry.register(
            String.valueOf(System.currentTimeMillis()), owner, new ActivityResultContracts.StartActivityForResult(),
            result -> onActivityResult.invoke(result)
        );
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {}
    @Override
    public void onStart(LifecycleOwner owner) {}
    @Override
    public void onPause(LifecycleOwner owner) {}
    @Override
    public void onStop(LifecycleOwner owner) {}
    @Override
    public void onResume(LifecycleOwner owner) {}
}
