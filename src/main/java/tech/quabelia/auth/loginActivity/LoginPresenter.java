/*
 * Login presenter that reacts to a single kind of event. When a LoginFinished event reaches
 * loginEventHandler, the attached view is told to close its screen. Every other event does
 * nothing, and so does ignoredEventHandler for any event.
 */
package tech.quabelia.auth.loginActivity;

import tech.quabelia.shared.eventBus.Event;

import unnamed.AuthEvents;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.LoginView;
import unnamed.Unit;

public final class LoginPresenter extends LoginContract$Presenter {
    public final Function1<Event, Unit> ignoredEventHandler;
    /**
     * Returns Unit for every event. The view is closed only for LoginFinished, and only while a
     * view is attached.
     */
    public final Function1<Event, Unit> loginEventHandler = new Function1<Event, Unit>() {
        @Override // unnamed.Function1
        public final Unit invoke(Event event) {
            Intrinsics.checkNotNullParameter(event, "event");
            if (event instanceof AuthEvents.LoginFinished) {
                LoginView view = LoginPresenter.this.view;
                if (view != null) {
                    view.closeScreen();
                }
            }
            return Unit.INSTANCE;
        }
    };

    public LoginPresenter() {
        NoOpEventHandler noOpEventHandler = NoOpEventHandler.INSTANCE;
        this.ignoredEventHandler = noOpEventHandler;
    }

    @Override
    public Function1<Event, Unit> getLoginEventHandler() {
        return this.loginEventHandler;
    }

    @Override
    public Function1<Event, Unit> getIgnoredEventHandler() {
        return this.ignoredEventHandler;
    }
}
