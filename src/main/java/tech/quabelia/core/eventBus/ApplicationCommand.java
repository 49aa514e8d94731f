/*
 * Application-level command hierarchy whose nested GetLastLocation variant is a data-free
 * singleton; being nested lets it call the private base constructor.
 */
package tech.quabelia.core.eventBus;

import tech.quabelia.core.network.eventBus.Command;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ApplicationCommand extends Command {

    public ApplicationCommand(DefaultConstructorMarker marker) {
        this();
    }

    private ApplicationCommand() {

    }

    public static final class GetLastLocation extends ApplicationCommand {
        public static final GetLastLocation INSTANCE = new GetLastLocation();

        private GetLastLocation(){}
    }

}
