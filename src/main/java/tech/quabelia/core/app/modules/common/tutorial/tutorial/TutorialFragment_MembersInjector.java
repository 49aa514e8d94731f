/*
 * Fills a TutorialFragment's tutorial and cleverTapHelper fields from two providers, following
 * Dagger's MembersInjector contract. The create method only wraps the constructor.
 */
package tech.quabelia.core.app.modules.common.tutorial.tutorial;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TutorialFragment_MembersInjector implements MembersInjector {

    private final Provider tutorialProvider;

    private final Provider cleverTapHelperProvider;

    public TutorialFragment_MembersInjector(Provider tutorialProvider, Provider cleverTapHelperProvider) {
        this.tutorialProvider = tutorialProvider;
        this.cleverTapHelperProvider = cleverTapHelperProvider;
    }

    public static MembersInjector create(Provider tutorialProvider, Provider cleverTapHelperProvider) {
        return (MembersInjector)(new TutorialFragment_MembersInjector(tutorialProvider, cleverTapHelperProvider));
    }

    /**
     * The static injectors assign one field each and work without an injector instance.
     */
    public static void injectTutorial(TutorialFragment instance, Tutorial tutorial) {
        instance.tutorial = tutorial;
    }

    public static void injectCleverTapHelper(TutorialFragment instance, CleverTapHelper cleverTapHelper) {
        instance.cleverTapHelper = cleverTapHelper;
    }

    public void injectMembers(Object instance) {
        // The cast means that passing anything other than a TutorialFragment throws
        // ClassCastException.
        injectMembers((TutorialFragment) instance);
    }

    public void injectMembers(TutorialFragment instance) {
        // Each call asks both providers afresh, tutorial first. Whether instances are shared
        // depends on how the providers are scoped.
        injectTutorial(instance, (Tutorial)this.tutorialProvider.get());
        injectCleverTapHelper(instance, (CleverTapHelper)this.cleverTapHelperProvider.get());
    }
}
