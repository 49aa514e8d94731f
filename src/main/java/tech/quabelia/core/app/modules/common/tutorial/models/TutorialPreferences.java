/*
 * Persists which tutorial pages have been viewed, as a JSON array of action names in a
 * SharedPreferences file named after the package. The constructor injects the application context
 * and then loads the array, the legacy string set and the migration flag once. After that, the
 * in-memory array is the working copy, and every write serializes the whole array back. migrate
 * folds legacy entries into that array and removes the legacy key.
 */
package tech.quabelia.core.app.modules.common.tutorial.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tech.quabelia.core.dagger.DependencyInjection;

public final class TutorialPreferences {
    public Context applicationContext;
    private final Gson gson = new Gson();
    private final String migrationDoneKey = "migrated";
    private boolean migrationDone;
    private final Set<String> oldScreens;
    private final String oldScreensViewedKey = "viewedScreens";
    private final SharedPreferences preferences;
    private final String preferencesFileName;
    private final JsonArray screens;
    private final String screensViewedKey = "screensViewed";

    /**
     * The loop has no early exit, but one missing element still makes the result false. An empty
     * list gives true.
     */
    private final boolean containsAll(JsonArray jsonArray, List<JsonPrimitive> only) {
        boolean allContained = true;
        for (JsonPrimitive jsonElement : only) {
            if (!jsonArray.contains(jsonElement)) {
                allContained = false;
            }
        }
        return allContained;
    }

    public final Context getApplicationContext() {
        return this.applicationContext;
    }

    /**
     * Matches by JsonPrimitive equality on the action's enum name, so stored strings must match
     * the name exactly.
     */
    public final boolean isScreenNotViewed(TutorialPage tutorialPage) {
        return !this.screens.contains(new JsonPrimitive(tutorialPage.getAction().name()));
    }

    /**
     * Builds one primitive per page name and checks that all of them are stored. For example,
     * pages named CLICK and ENABLE_LOCATION with only CLICK stored give false, and an empty page
     * list gives true.
     */
    public final boolean isTutorialCompleted(List<TutorialPage> tutorialPages) {
        JsonArray viewedScreens = this.screens;
        List<JsonPrimitive> pageActions = new ArrayList<>(tutorialPages.size());
        for (TutorialPage page : tutorialPages) {
            pageActions.add(new JsonPrimitive(page.getAction().name()));
        }
        return containsAll(viewedScreens, pageActions);
    }

    public final void migrate() {
        if (!this.migrationDone) {
            if (this.oldScreens != null) {
                for (String screen : this.oldScreens) {
                    // older versions stored a misspelled key
                    this.screens.add("ENALBE_LOCATION".equalsIgnoreCase(screen) ? "ENABLE_LOCATION" : screen);
                }
            }
            // One editor batch removes the legacy key, writes the merged array and sets the flag.
            // apply commits it asynchronously.
            this.preferences.edit().remove(this.oldScreensViewedKey).putString(this.screensViewedKey, this.gson.toJson(this.screens)).putBoolean(this.migrationDoneKey, true).apply();
        }
    }

    public final void setApplicationContext(Context context) {
        this.applicationContext = context;
    }

    public final JsonArray setScreenViewed(TutorialPage tutorialPage) {
        // JsonArray does not deduplicate, so viewing a page twice stores its name twice; checks
        // with contains give the same result either way.
        this.screens.add(tutorialPage.getAction().name());
        this.preferences.edit().putString(this.screensViewedKey, this.gson.toJson(this.screens)).apply();
        return this.screens;
    }

    public TutorialPreferences() {
        // Must run first, because the following lines read applicationContext to name and open the
        // preferences file.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        this.preferencesFileName = getApplicationContext().getPackageName() + ".tutorial.prefs";
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(this.preferencesFileName, Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
        // With the empty-set default, oldScreens is non-empty only when legacy data exists.
        this.oldScreens = sharedPreferences.getStringSet(this.oldScreensViewedKey, new HashSet());
        this.migrationDone = this.preferences.getBoolean(this.migrationDoneKey, false);
        // The default "[]" gives an empty array on first run, so screens starts out non-null.
        this.screens = this.gson.fromJson(this.preferences.getString(this.screensViewedKey, "[]"), JsonArray.class);
    }
}
