/*
 * Abstract base presenter for the tutorial screen, bound to TutorialView.
 */
package tech.quabelia.tutorial.tutorialActivity;

import tech.quabelia.core.mvp.BasePresenter;

import unnamed.TutorialView;

public abstract class TutorialContract$Presenter extends BasePresenter<TutorialView> {
}
