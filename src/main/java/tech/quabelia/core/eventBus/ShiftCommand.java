/*
 * Defines the shift commands sent on the event bus. Close and Open carry no data, so each is a
 * single shared instance built through the private constructor by passing null as the marker.
 */
package tech.quabelia.core.eventBus;

import tech.quabelia.core.network.eventBus.Command;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ShiftCommand extends Command {
    public static final class Close extends ShiftCommand {

        public static final Close INSTANCE = new Close();

        private Close() {
            super(null);
        }
    }

    public static final class Open extends ShiftCommand {

        public static final Open INSTANCE = new Open();

        private Open() {
            super(null);
        }
    }

    public ShiftCommand(DefaultConstructorMarker marker) {
        this();
    }

    private ShiftCommand() {


    }
}
