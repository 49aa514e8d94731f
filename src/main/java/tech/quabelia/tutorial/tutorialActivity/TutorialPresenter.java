/*
 * Turns tutorial events into view calls. StepChanged shows the location prompt for ENALBE_LOCATION
 * and the generic step otherwise, while StepSkipped shows the step it carries. Each branch reads
 * the presenter's view when the event arrives and does nothing if no view is attached.
 */
package tech.quabelia.tutorial.tutorialActivity;

import tech.quabelia.shared.eventBus.Event;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.TutorialAction;
import unnamed.TutorialEvent;
import unnamed.TutorialView;
import unnamed.Unit;

public final class TutorialPresenter extends TutorialContract$Presenter {

    // Forwards tutorial events to the attached view, if any.
    public final Function1<Event, Unit> eventHandler = new Function1<Event, Unit>() {
        @Override
        public Unit invoke(Event event) {
            Intrinsics.e(event, "event");
            // Events of any other type match neither branch and are ignored.
            if (event instanceof TutorialEvent.StepChanged) {
                TutorialAction action = ((TutorialEvent.StepChanged) event).action;
                // The location step gets its own prompt instead of showStep.
                if (action == TutorialAction.ENALBE_LOCATION) {
                    TutorialView view = TutorialPresenter.this.view;
                    if (view != null) {
                        view.showEnableLocation();
                    }
                } else {
                    TutorialView view2 = TutorialPresenter.this.view;
                    if (view2 != null) {
                        view2.showStep(action);
                    }
                }
            } else if (event instanceof TutorialEvent.StepSkipped) {
                TutorialView view3 = TutorialPresenter.this.view;
                if (view3 != null) {
                    // A skipped step is displayed like a non-location StepChanged.
                    view3.showStep(((TutorialEvent.StepSkipped) event).action);
                }
            }
            return Unit.INSTANCE;
        }
    };

    /**
     * Hands out the same handler instance on every call.
     */
    @Override
    public Function1<Event, Unit> getEventHandler() {
        return eventHandler;
    }
}
