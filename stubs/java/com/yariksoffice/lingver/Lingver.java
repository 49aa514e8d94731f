// Stand-in for Lingver (not served by the package registry): only the members the program calls.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/**
 * Keeps the app's language: the chosen Locale is stored in SharedPreferences, set as the default
 * Locale and applied to the configuration of the application and of every activity created after.
 */
public class Lingver {
    private static final String PREFERENCES = "lingver";
    private static final String KEY_LANGUAGE_TAG = "language_tag";

    private static Lingver instance;

    private final Application application;
    private final SharedPreferences preferences;
    private Locale locale;

    private Lingver(Application application) {
        this.application = application;
        this.preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String tag = preferences.getString(KEY_LANGUAGE_TAG, null);
        this.locale = tag != null ? Locale.forLanguageTag(tag) : Locale.getDefault();
    }

    /** Loads the stored language (the device's when none is stored) and applies it to the app. */
    public static Lingver init(Application application) {
        Lingver lingver = new Lingver(application);
        instance = lingver;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (instance == lingver) {
                    lingver.update(activity.getResources());
                }
            }
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
        lingver.apply(application);
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver.init(application) has not been called");
        }
        return instance;
    }

    public Locale getLocale() {
        return locale;
    }

    /** Stores the language and applies it to the app and to the given context (usually the activity). */
    public void setLocale(Context context, Locale locale) {
        this.locale = locale;
        preferences.edit().putString(KEY_LANGUAGE_TAG, locale.toLanguageTag()).apply();
        apply(context);
    }

    private void apply(Context context) {
        Locale.setDefault(locale);
        update(application.getResources());
        if (context.getResources() != application.getResources()) {
            update(context.getResources());
        }
    }

    @SuppressWarnings("deprecation")
    private void update(Resources resources) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
