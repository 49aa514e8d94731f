/*
 * Stores the trip counter in a per-app SharedPreferences file and exposes it as a plain int. The
 * instance initializer injects the application context, then derives the file name from the
 * package name and opens the file. The context must therefore be in place before the other two
 * fields are built.
 */
package tech.quabelia.core.app.modules.common.feedback.manager;

import android.content.Context;
import android.content.SharedPreferences;

import tech.quabelia.core.dagger.DependencyInjection;

import kotlin.jvm.internal.Intrinsics;

public final class AppFeedbackPreferences {

    public Context applicationContext;
    private final SharedPreferences preferences;

    private final String preferencesFileName;
    private final String tripCounterKey;

    {
        // Must come first: the next lines call getApplicationContext, which throws if injection
        // left the field null.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        // The file name is the package name followed by ".feedback.prefs".
        preferencesFileName = getApplicationContext().getPackageName() + ".feedback.prefs";
        tripCounterKey = "tripCounter";
        preferences = getApplicationContext().getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE);
    }

    public final int getTripCounter() {
        // Returns 0 when the key has never been written.
        return preferences.getInt(tripCounterKey, 0);
    }

    public final void setTripCounter(int value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following getTripCounter already sees the new value.
        preferences.edit().putInt(tripCounterKey, value).apply();
    }

    public final Context getApplicationContext() {
        Context applicationContext = this.applicationContext;
        if (applicationContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            throw null;
        }
        return applicationContext;
    }

    public final void setApplicationContext(Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "<set-?>");
        this.applicationContext = applicationContext;
    }
}
