/*
 * Network-level events for the event bus; Unauthorized carries no data and is used through its
 * single shared INSTANCE.
 */
package tech.quabelia.core.network.eventBus;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NetworkEvent extends Event {
    private NetworkEvent() {
    }

    public NetworkEvent(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public static final class Unauthorized extends NetworkEvent {
        public static final Unauthorized INSTANCE = new Unauthorized();

        private Unauthorized() {
            super(null);
        }
    }
}
