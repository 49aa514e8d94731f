/*
 * Event-bus events for a tutorial step, with a click variant and a skip variant that each carry a
 * TutorialAction. The private constructor limits subclasses to the nested ones. Each subclass
 * keeps its own copy of the action and overrides getAction to return it, which is the same value
 * it passes to the base constructor.
 */
package tech.quabelia.core.app.modules.common.tutorial.models;

import tech.quabelia.core.network.eventBus.Event;

public abstract class TutorialEvent extends Event {
    private final TutorialAction action;

    private TutorialEvent(TutorialAction action) {
        this.action = action;
    }

    public TutorialAction getAction() {
        return this.action;
    }

    public static final class OnClick extends TutorialEvent {
        private final TutorialAction action;

        public OnClick(TutorialAction action) {
            super(action);
            this.action = action;
        }

        @Override
        public TutorialAction getAction() {
            return this.action;
        }
    }

    public static final class OnSkip extends TutorialEvent {
        private final TutorialAction action;

        public OnSkip(TutorialAction action) {
            super(action);
            this.action = action;
        }

        @Override
        public TutorialAction getAction() {
            return this.action;
        }
    }
}
