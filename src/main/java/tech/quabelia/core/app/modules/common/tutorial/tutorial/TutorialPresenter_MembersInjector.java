/*
 * Fills a TutorialPresenter's tutorial and cleverTapHelper fields from two providers, following
 * Dagger's MembersInjector contract. These are the same public fields the presenter's constructor
 * expects to be set by the core component.
 */
package tech.quabelia.core.app.modules.common.tutorial.tutorial;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TutorialPresenter_MembersInjector implements MembersInjector {

    private final Provider tutorialProvider;

    private final Provider cleverTapHelperProvider;

    public TutorialPresenter_MembersInjector(Provider tutorialProvider, Provider cleverTapHelperProvider) {
        this.tutorialProvider = tutorialProvider;
        this.cleverTapHelperProvider = cleverTapHelperProvider;
    }

    public static MembersInjector create(Provider tutorialProvider, Provider cleverTapHelperProvider) {
        return (MembersInjector)(new TutorialPresenter_MembersInjector(tutorialProvider, cleverTapHelperProvider));
    }

    /**
     * The static injectors assign one field each and work without an injector instance.
     */
    public static void injectTutorial(TutorialPresenter instance, Tutorial tutorial) {
        instance.tutorial = tutorial;
    }

    public static void injectCleverTapHelper(TutorialPresenter instance, CleverTapHelper cleverTapHelper) {
        instance.cleverTapHelper = cleverTapHelper;
    }

    public void injectMembers(Object instance) {
        // The cast means that passing anything other than a TutorialPresenter throws
        // ClassCastException.
        injectMembers((TutorialPresenter) instance);
    }

    public void injectMembers(TutorialPresenter instance) {
        // Each call asks both providers afresh, tutorial first.
        injectTutorial(instance, (Tutorial)this.tutorialProvider.get());
        injectCleverTapHelper(instance, (CleverTapHelper)this.cleverTapHelperProvider.get());
    }
}
