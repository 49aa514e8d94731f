/*
 * Tracks whether the app is in the background by listening to activity lifecycle callbacks. A
 * pause of any activity sets the flag and a resume clears it. Only those two callbacks change
 * state; the others only check their arguments for null. Any code holding the detector can read or
 * overwrite the flag through the public getter and setter.
 */
package tech.quabelia.core.app.components.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/** @noinspection unused*/
public final class BackgroundDetector implements Application.ActivityLifecycleCallbacks {
    /**
     * Starts false, so the app counts as in the foreground until the first pause.
     */
    private boolean isInBackground = false;

    public boolean isInBackground() {
        return isInBackground;
    }

    public void setInBackground(boolean isInBackground) {
        this.isInBackground = isInBackground;
    }

    @Override
    public void onActivityPaused(@NonNull final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // When one activity replaces another, this pause is followed by the new activity's resume,
        // so the flag ends false again.
        setInBackground(true);
    }

    @Override
    public void onActivityResumed(@NonNull final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        setInBackground(false);
    }


    @Override
    public void onActivityCreated(@NonNull final Activity activity, @Nullable final Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }

    @Override
    public void onActivityDestroyed(@NonNull final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull final Activity activity, @NonNull final Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");

    }

    @Override
    public void onActivityStarted(@NonNull final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }

    @Override
    public void onActivityStopped(@NonNull final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }

}
