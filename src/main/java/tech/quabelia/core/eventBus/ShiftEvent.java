/*
 * Defines the shift events sent on the event bus. Opened, Status, Update and Closed each wrap one
 * Shift, passing it to the base and also keeping it in their own field returned by the overridden
 * getter. Unlike the other event classes, none of them checks for null, so a null shift is stored,
 * and getShift then returns null.
 */
package tech.quabelia.core.eventBus;

import tech.quabelia.core.network.entity.ws.client.Shift;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ShiftEvent extends Event {

    public static final class Opened extends ShiftEvent {

        private final Shift shift;
        @Override
        public Shift getShift() {
            return this.shift ;
        }

        /**
         * No null check is made here, so a null shift is passed to the base and kept as is.
         */
        public Opened(Shift shift) {
            super(shift,null);
            this.shift = shift;
        }
    }

    public static final class Status extends ShiftEvent {

        private final Shift shift;
        @Override
        public Shift getShift() {
            return this.shift ;
        }

        public Status(Shift shift) {
            super(shift,null);
            this.shift = shift;
        }
    }

    public static final class Update extends ShiftEvent {

        private final Shift shift;
        @Override
        public Shift getShift() {
            return this.shift ;
        }

        public Update(Shift shift) {
            super(shift,null);
            this.shift = shift;
        }
    }

    public static final class Closed extends ShiftEvent  {

        private final Shift shift;
        @Override
        public Shift getShift() {
            return this.shift ;
        }

        public Closed(Shift shift) {
            super(shift,null);
            this.shift = shift;
        }
    }

    /**
     * Holds the same reference as the subclass field. It is null whenever a subclass is built with
     * a null shift.
     */
    private final Shift shift;
    public Shift getShift() {
        return this.shift;
    }

    /**
     * The marker is ignored, and only the shift is forwarded to the private constructor.
     */
    public ShiftEvent(Shift shift, DefaultConstructorMarker marker) {
        this(shift);
    }

    private ShiftEvent(Shift shift) {
        this.shift = shift;
    }
}
