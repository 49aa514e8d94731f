/*
 * Sets a Tutorial's tutorialPreferences field from one provider, following Dagger's
 * MembersInjector contract.
 */
package tech.quabelia.core.app.modules.common.tutorial.tutorial;

import tech.quabelia.core.app.modules.common.tutorial.models.TutorialPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Tutorial_MembersInjector implements MembersInjector {

    private final Provider tutorialPreferencesProvider;

    public Tutorial_MembersInjector(Provider tutorialPreferencesProvider) {
        this.tutorialPreferencesProvider = tutorialPreferencesProvider;
    }

    public static MembersInjector create(Provider tutorialPreferencesProvider) {
        return (MembersInjector)(new Tutorial_MembersInjector(tutorialPreferencesProvider));
    }

    public static void injectTutorialPreferences(Tutorial instance, TutorialPreferences tutorialPreferences) {
        instance.tutorialPreferences = tutorialPreferences;
    }

    public void injectMembers(Object instance) {
        // The cast means that passing anything other than a Tutorial throws ClassCastException.
        injectMembers((Tutorial) instance);
    }

    public void injectMembers(Tutorial instance) {
        // The provider is asked afresh on each call.
        injectTutorialPreferences(instance, (TutorialPreferences)this.tutorialPreferencesProvider.get());
    }
}
