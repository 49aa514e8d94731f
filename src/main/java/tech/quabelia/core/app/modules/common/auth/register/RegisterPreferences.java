/*
 * Keeps a single "register skipped" flag in a private SharedPreferences file named after the app
 * package. The constructor first injects the application context through the core component, and
 * only then builds the file name and opens the preferences, so injection must succeed before the
 * context is read. setSkipped writes the flag, isSkipped checks only that the key exists, and
 * clear wipes the file.
 */
package tech.quabelia.core.app.modules.common.auth.register;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

import tech.quabelia.core.dagger.DependencyInjection;

public final class RegisterPreferences {

    @Inject
    public Context applicationContext;

    private final String preferencesFileName;
    private final String skippedKey;
    private final SharedPreferences preferences;

    public RegisterPreferences() {
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        // For a package a.b this gives the file name a.b.register.prefs.
        preferencesFileName = getApplicationContext().getPackageName() + ".register.prefs";
        skippedKey = "skipped";
        preferences = getApplicationContext().getSharedPreferences(preferencesFileName, Context.MODE_PRIVATE);
    }

    public final Context getApplicationContext() {
        return applicationContext;
    }

    public final void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Set when users skip register
     */
    public final boolean isSkipped() {
        // Only the key's presence counts; the stored value is never read.
        return preferences.contains(skippedKey);
    }

    /**
     * Flag to determine if user skipped the register
     */
    public final void setSkipped() {
        preferences.edit().putString(skippedKey, skippedKey).apply();
    }

    /**
     * Clear preferences
     */
    public final void clear() {
        // This removes every key in the file, including the skipped flag, so isSkipped returns
        // false afterwards.
        preferences.edit().clear().apply();
    }
}
