/*
 * Defines the two roles of the tutorial screen. The presenter provides pages and forwards
 * analytics events, and the view exposes the page-advance and permission-prompt actions that the
 * presenter triggers.
 */
package tech.quabelia.core.app.modules.common.tutorial.tutorial;

import java.util.List;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent;
import tech.quabelia.core.app.modules.common.tutorial.models.TutorialPage;
import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.mvp.BasePresenter;

public interface TutorialContract {
    interface View
        extends BaseContract.View {
        void goToNextPage();
        void askForLocationPermission();
        void askForNotificationsPermission();
    }

    abstract class Presenter
        extends BasePresenter<TutorialContract.View> {
        public abstract List<TutorialPage> getPagesForAdapter();
        public abstract void pushEvent(CleverTapEvent event);
    }
}
