/*
 * Registers an activity-for-result launcher with the given registry when the observed lifecycle
 * owner reaches its created state, and routes each result to the stored callback. Each
 * registration gets a key from a counter kept per registry in a static weak map. The observer has
 * to be added to the owner's lifecycle before that lifecycle reaches its created state, because
 * only onCreate builds the launcher. Until then, launcher stays null.
 */
package tech.quabelia.core.util;

import android.content.Intent;

import java.util.Map;
import java.util.WeakHashMap;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityResultObserver implements DefaultLifecycleObserver {

    /**
     * Null until onCreate runs. Each onCreate replaces it with a new registration.
     */
    public ActivityResultLauncher<Intent> launcher;
    public final ActivityResultRegistry registry;
    public final Function1<ActivityResult, Unit> onActivityResult;

    /**
     * A one-element array serves as a mutable counter, so incrementing it does not need another
     * put. Registries are held weakly, so an entry can go away once its registry is no longer
     * referenced elsewhere.
     */
    private static final Map<ActivityResultRegistry, int[]> NEXT_KEY = new WeakHashMap<>();

    @SuppressWarnings("unchecked")
    public ActivityResultObserver(
        ActivityResultRegistry registry,
        Function1<? super ActivityResult, Unit> onActivityResult
    ) {
        this.registry = registry;
        // Any callback that accepts a supertype of ActivityResult can also accept an
        // ActivityResult, so the field stores the callback under the narrower type.
        this.onActivityResult = (Function1<ActivityResult, Unit>) onActivityResult;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // The registry key follows the registration order within the registry, so it stays the
        // same when the owner is recreated. Passing the owner ties the registration to its lifecycle.
        launcher = registry.register(
            nextKey(registry), owner, new ActivityResultContracts.StartActivityForResult(),
            result -> onActivityResult.invoke(result)
        );
    }

    private static String nextKey(ActivityResultRegistry registry) {
        // The lock makes the lookup, the insert and the increment one step, which WeakHashMap
        // alone does not guarantee across threads.
        synchronized (NEXT_KEY) {
            int[] counter = NEXT_KEY.get(registry);
            if (counter == null) {
                counter = new int[1];
                NEXT_KEY.put(registry, counter);
            }
            // The post-increment returns the old value. The first call for a registry yields
            // "tech.quabelia.core.util.ActivityResultObserver#0", and the next yields "#1".
            return ActivityResultObserver.class.getName() + "#" + counter[0]++;
        }
    }

    /**
     * None of the other lifecycle callbacks act.
     */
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
