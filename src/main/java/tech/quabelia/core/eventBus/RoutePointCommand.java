/*
 * Defines the route-point commands sent on the event bus. Mark asks for an action on one point of
 * an order. It keeps the point id as a primitive and also passes it boxed to the base, whose field
 * is a nullable Long. The action must be non-null, and both ids are kept as given.
 */
package tech.quabelia.core.eventBus;

import tech.quabelia.core.network.entity.ws.client.RoutePointAction;
import tech.quabelia.core.network.eventBus.Command;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RoutePointCommand extends Command {

    public static final class Mark extends RoutePointCommand {

        private final long pointId;
        private final RoutePointAction action;
        private final long orderId;
        public final long getOrderId() {
            return this.orderId;
        }

        /**
         * Boxes the primitive on each call, so the result is never null. For example, a point id
         * of 42 returns a Long equal to 42, matching the value stored in the base.
         */
        @Override
        public Long getPointId() {
            return this.pointId;
        }
        public final RoutePointAction getAction() {
            return this.action;
        }

        public Mark(long pointId, RoutePointAction action, long orderId) {
            // The base field is a Long, so the id is boxed before the super call, which Java
            // requires to run before the null check on the action.
            super(Long.valueOf(pointId), null);
            Intrinsics.checkNotNullParameter( action, "action");
            this.pointId = pointId;
            this.action = action;
            this.orderId = orderId;
        }
    }

    private final Long pointId;
    public Long getPointId() {
        return this.pointId ;
    }

    public RoutePointCommand(Long pointId, DefaultConstructorMarker marker) {
        this(pointId);
    }

    private RoutePointCommand(Long pointId) {
        this.pointId = pointId;
    }
}
