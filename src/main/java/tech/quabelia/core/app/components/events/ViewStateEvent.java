/*
 * Defines view-state events as nested subclasses of Event. Every one except SelectCarClassView is
 * a payload-free singleton, and several come in pairs: a View request and a matching Shown notice.
 * SelectCarClassView carries a shouldRecover flag; a constructor taking a bit mask chooses between
 * the given flag and a default of false.
 */
package tech.quabelia.core.app.components.events;

import androidx.annotation.NonNull;

import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ViewStateEvent extends Event {

    public static final class SelectCarClassView extends ViewStateEvent {
        private final boolean shouldRecover;

        public SelectCarClassView() {
            // Passes mask 1: (1 & 1) != 0, so the default replaces the argument, and shouldRecover
            // ends up false.
            this(false, 1, null);
        }

        public SelectCarClassView(boolean shouldRecover) {
            super(null);
            this.shouldRecover = shouldRecover;
        }

        // Bit 0 of the mask set means shouldRecover falls back to its default (false).
        public SelectCarClassView(boolean shouldRecover, int mask, DefaultConstructorMarker marker) {
            // With mask 0 the given flag is kept, so (true, 0, null) yields true; with mask 1,
            // (true, 1, null) still yields false.
            this((mask & 1) != 0 ? false : shouldRecover);
        }

        public final boolean getShouldRecover() {
            return this.shouldRecover;
        }
    }

    public static final class SelectCarClassShown extends ViewStateEvent {
        @NonNull
        public static final SelectCarClassShown INSTANCE = new SelectCarClassShown();

        private SelectCarClassShown() {
            super(null);
        }
    }

    public static final class ActiveTripView extends ViewStateEvent {
        @NonNull
        public static final ActiveTripView INSTANCE = new ActiveTripView();

        private ActiveTripView() {
            super(null);
        }
    }

    public static final class ActiveTripShown extends ViewStateEvent {
        @NonNull
        public static final ActiveTripShown INSTANCE = new ActiveTripShown();

        private ActiveTripShown() {
            super(null);
        }
    }

    public static final class LookingForDriverView extends ViewStateEvent {
        @NonNull
        public static final LookingForDriverView INSTANCE = new LookingForDriverView();

        private LookingForDriverView() {
            super(null);
        }
    }

    public static final class LookingForDriverShown extends ViewStateEvent {
        @NonNull
        public static final LookingForDriverShown INSTANCE = new LookingForDriverShown();

        private LookingForDriverShown() {
            super(null);
        }
    }

    /**
     * Singleton for the empty state; receivers match it by type or against INSTANCE.
     */
    public static final class None extends ViewStateEvent {
        @NonNull
        public static final None INSTANCE = new None();

        private None() {
            super(null);
        }
    }

    public static final class RideView extends ViewStateEvent {
        @NonNull
        public static final RideView INSTANCE = new RideView();

        private RideView() {
            super(null);
        }
    }

    private ViewStateEvent() {
    }

    /**
     * The marker is ignored; each subclass reaches the private constructor through this overload
     * with null.
     */
    public ViewStateEvent(DefaultConstructorMarker marker) {
        this();
    }
}
