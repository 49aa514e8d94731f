/*
 * Wraps an ActivityResultRegistry so that a lifecycle owner can start an activity for a result and
 * receive that result through a Kotlin function. The observer has to be added to the owner's
 * lifecycle. onCreate then registers a StartActivityForResult launcher under a fresh key, and that
 * launcher's results go through deliverResult to the stored function. launchForResult can only
 * launch after that registration, and the remaining lifecycle methods only check their argument
 * for null.
 */
package tech.quabelia.core.app.components.util;

import android.content.Intent;

import java.util.UUID;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultObserver implements DefaultLifecycleObserver {
    /**
     * Stays null until onCreate runs, and launchForResult reads it to decide whether a launch can
     * happen.
     */
    private ActivityResultLauncher<Intent> launcher;
    private final ActivityResultRegistry registry;
    private final Function1<? super ActivityResult, Unit> onActivityResult;

    public ActivityResultObserver(ActivityResultRegistry registry, Function1<? super ActivityResult, Unit> onActivityResult) {
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(onActivityResult, "onActivityResult");

        this.registry = registry;
        this.onActivityResult = onActivityResult;
    }

    /**
     * Bridges the registry's result callback to the stored function, and the checks throw at once
     * if the observer or the result is null.
     */
    private static final void deliverResult(ActivityResultObserver observer, ActivityResult result) {
        Intrinsics.checkNotNullParameter(observer, "this$0");

        Intrinsics.checkNotNullExpressionValue(result, "it");
        observer.onActivityResult.invoke(result);
    }

    /**
     * Returns Unit.INSTANCE when the intent was handed to the launcher. Returns null when onCreate
     * has not registered one yet, so a caller can tell that no activity was started.
     */
    public final Unit launchForResult(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");

        ActivityResultLauncher<Intent> activityResultLauncher = launcher;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(intent, null);
            return Unit.INSTANCE;
        }
        return null;
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");

        // The registry must get this call before the owner reaches STARTED. Because it is tied to
        // the owner, the launcher is unregistered when the owner is destroyed. The key is a random
        // UUID, so it differs between observers even when they register in the same millisecond.
        launcher = registry.register(UUID.randomUUID().toString(), lifecycleOwner, new ActivityResultContracts.StartActivityForResult(), result -> deliverResult(this, result));
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
    }
}
