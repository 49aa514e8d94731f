/*
 * Assigns the application context from a provider to the public field of a TutorialPreferences,
 * asking the provider again on each injectMembers call. TutorialPreferences needs this field
 * filled during its constructor, because it derives its preferences file and loaded state from
 * that context.
 */
package tech.quabelia.core.app.modules.common.tutorial.models;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TutorialPreferences_MembersInjector implements MembersInjector {
    private final Provider applicationContextProvider;

    public TutorialPreferences_MembersInjector(Provider provider) {
        this.applicationContextProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new TutorialPreferences_MembersInjector(provider);
    }

    public static void injectApplicationContext(TutorialPreferences tutorialPreferences, Context context) {
        tutorialPreferences.applicationContext = context;
    }

    /**
     * Casts and delegates to the typed overload; any other argument type throws
     * ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((TutorialPreferences) o);
    }

    public void injectMembers(TutorialPreferences tutorialPreferences) {
        injectApplicationContext(tutorialPreferences, (Context) this.applicationContextProvider.get());
    }
}
