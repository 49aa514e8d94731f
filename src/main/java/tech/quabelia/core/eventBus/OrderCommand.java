/*
 * Commands that act on one order, identified by a long orderId held in the base. Most variants
 * wrap just the id, while Details adds a tag, Cancel adds an optional reason id and message, and
 * StartArrivingAtDestinationCalculation adds a RoutePoint. List is a singleton built with orderId
 * -1. Every id-carrying variant passes its id to the base and also keeps a shadowing final field
 * that getOrderId returns, so both stores hold the same value. Nested variants call the private
 * base constructor directly, except StartArrivingAtDestinationCalculation, which uses the public
 * one taking a DefaultConstructorMarker.
 */
package tech.quabelia.core.eventBus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tech.quabelia.core.network.entity.ws.client.RoutePoint;
import tech.quabelia.core.network.eventBus.Command;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class OrderCommand extends Command {

    /**
     * Only the base getOrderId reads this field. Each variant's override returns its own field
     * instead, while List, which does not override, reports this one.
     */
    private final long orderId;

    public OrderCommand(long orderId, DefaultConstructorMarker marker) {
        this(orderId);
    }

    private OrderCommand(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderId() {
        return orderId;
    }

    public static final class Claim extends OrderCommand {

        public Claim(long orderId) {
            super(orderId);
            // This assignment comes after super because Java requires the super call first, and
            // the value equals the one the base has just stored.
            this.orderId = orderId;
        }

        private final long orderId;

        @Override
        public long getOrderId() {
            return this.orderId;
        }
    }

    public static final class Decline extends OrderCommand {

        public Decline(long orderId) {
            super(orderId);
            this.orderId = orderId;
        }

        private final long orderId;

        @Override
        public long getOrderId() {
            return this.orderId;
        }
    }

    public static final class Details extends OrderCommand {

        @NonNull
        private final String tag;

        public Details(long orderId, @NonNull String tag) {
            super(orderId);
            this.orderId = orderId;
            this.tag = tag;
        }

        // Kotlin default-argument constructor: bit 1 of mask means tag is omitted
        public Details(long orderId, String tag, int mask, DefaultConstructorMarker marker) {
            // Worked case: mask 2 gives 2 & 2 = 2, so the passed tag is discarded for the default.
            // Mask 1 gives 1 & 2 = 0, so the argument is kept.
            this(orderId, (mask & 2) != 0 ? "" : tag);
        }

        private final long orderId;

        @Override
        public long getOrderId() {
            return this.orderId;
        }

        @NonNull
        public final String getTag() {
            return this.tag;
        }

    }

    public static final class Cancel extends OrderCommand {

        @Nullable
        private final Integer cancelId;
        @Nullable
        private final String cancelMessage;

        /**
         * Both cancel fields may be null independently; nothing here requires a reason id when a
         * message is given, or the reverse.
         */
        public Cancel(long orderId, @Nullable Integer cancelId, @Nullable String cancelMessage) {
            super(orderId);
            this.orderId = orderId;
            this.cancelId = cancelId;
            this.cancelMessage = cancelMessage;
        }

        private final long orderId;

        @Override
        public long getOrderId() {
            return this.orderId;
        }

    @Nullable
    public final Integer getCancelId() {
      return this.cancelId;
    }

    @Nullable
    public final String getCancelMessage() {
      return this.cancelMessage;
    }
  }

    public static final class ShowOrder extends OrderCommand {

        public ShowOrder(long orderId) {
            super(orderId);
            this.orderId = orderId;
        }

        private final long orderId;

        @Override
        public long getOrderId() {
            return this.orderId;
        }
    }

    public static final class RemovePersonalOrder extends OrderCommand {

        public RemovePersonalOrder(long orderId) {
            super(orderId);
            this.orderId = orderId;
        }

        private final long orderId;

        @Override
        public long getOrderId() {
            return this.orderId;
        }
    }

    public static final class ClientPicked extends OrderCommand {

        public ClientPicked(long orderId) {
            super(orderId);
            this.orderId = orderId;
        }

        private final long orderId;

        @Override
        public long getOrderId() {
            return this.orderId;
        }
    }

    public static final class AtPickup extends OrderCommand {

        public AtPickup(long orderId) {
            super(orderId);
            this.orderId = orderId;
        }

        private final long orderId;

        @Override
        public long getOrderId() {
            return this.orderId;
        }
    }

    public static final class PersonalClaim extends OrderCommand {

        public PersonalClaim(long orderId) {
            super(orderId);
            this.orderId = orderId;
        }

        private final long orderId;

        @Override
        public long getOrderId() {
            return this.orderId;
        }

    }

    public static final class PersonalDecline extends OrderCommand {
        public PersonalDecline(long orderId) {
            super(orderId);
            this.orderId = orderId;
        }

        private final long orderId;

        @Override
        public long getOrderId() {
            return this.orderId;
        }

    }

    public static final class AtDestination extends OrderCommand {

        public AtDestination(long orderId) {
            super(orderId);
            this.orderId = orderId;
        }

        private final long orderId;

        @Override
        public long getOrderId() {
            return this.orderId;
        }
    }

    public static final class StartArrivingAtDestinationCalculation extends OrderCommand {
        private final long orderId;
        @NonNull
        private final RoutePoint routePoint;

        public StartArrivingAtDestinationCalculation(long orderId, @NonNull RoutePoint routePoint) {
            // Unlike the other variants, this goes through the public marker constructor with a
            // null marker. That constructor only forwards to the private one, so the stored id is
            // the same.
            super(orderId, null);
            this.orderId = orderId;
            this.routePoint = routePoint;
        }

        @Override
        public final long getOrderId() {
            return this.orderId;
        }

        @NonNull
        public final RoutePoint getRoutePoint() {
            return this.routePoint;
        }
    }

    public static final class List extends OrderCommand {
        private List() {
            // List has no id field of its own, so -1 fills the base orderId. getOrderId is not
            // overridden, so it returns -1.
            super(-1);
        }

        /**
         * INSTANCE is declared after the constructor but is still created during class
         * initialization, and the private constructor makes it the only List.
         */
        public static final List INSTANCE = new List();
    }

}
