/*
 * Event hierarchy with two data-free outcomes, Success and Canceled, each a single shared INSTANCE
 * whose private constructor stops further copies, so holders can compare events by reference.
 */
package tech.quabelia.core.eventBus;

import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AuthenticationEvent extends Event {
    public AuthenticationEvent(DefaultConstructorMarker marker) {
        this();
    }

    private AuthenticationEvent() {

    }

    public static final class Success extends AuthenticationEvent {

        public static final Success INSTANCE = new Success();

        private Success(){}
    }

    public static final class Canceled extends AuthenticationEvent {

        public static final Canceled INSTANCE = new Canceled();

        private Canceled(){}

    }
}
