/*
 * Defines the order events sent over the event bus, with one nested final subclass for each kind
 * of event, so the event's type says what happened. Most subclasses wrap one non-null Order. They
 * pass it to the base constructor and also keep it in their own field, and they override getOrder
 * to return that field. Details adds a tag, Forced adds a flag and Updated adds an update type.
 * ShowArrivingAtDestinationAlert, UserLocationChanged and OrderList carry no order and pass null
 * up, so getOrder returns null for them.
 */
package tech.quabelia.core.eventBus;

import java.util.List;

import tech.quabelia.core.app.components.entities.OrderUpdateType;
import tech.quabelia.core.network.entity.tracking.TrackingLocation;
import tech.quabelia.core.network.entity.ws.client.Order;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses reach the private constructor through the public two-argument one. Every subclass
 * passes null as the marker, and the marker is never read.
 */
public abstract class OrderEvent extends Event {


    /**
     * The pattern here is repeated by each single-order event below. The order is checked for
     * null, stored locally and returned by the overridden getOrder.
     */
    public static final class New extends OrderEvent {

        /**
         * This field and the base field hold the same reference, because the constructor passes
         * the same order to both.
         */
        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public New(Order order) {
            // Java requires the super call to come first, so the null check runs only after the
            // base has stored the reference. A null order still throws before the new object is
            // returned.
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            this.order = order;
        }
    }

    public static final class ClaimSuccess extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public ClaimSuccess(Order order) {
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            this.order = order;
        }
    }

    public static final class Accepted extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public Accepted(Order order) {
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            this.order = order;
        }
    }

    public static final class Declined extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public Declined(Order order) {
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            this.order = order;
        }
    }

    public static final class ClaimDenied extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public ClaimDenied(Order order) {
            super(order,null);
            Intrinsics.checkNotNullParameter(order, "order");
            this.order = order;
        }
    }

    public static final class PersonalDenied extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public PersonalDenied(Order order) {
            super(order,null);
            Intrinsics.checkNotNullParameter(order, "order");
            this.order = order;
        }
    }

    public static final class PaymentChanged extends OrderEvent {
        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public PaymentChanged(Order order) {
            super(order,null);
            Intrinsics.checkNotNullParameter(order, "order");
            this.order = order;
        }
    }

    public static final class Active extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public Active(Order order) {
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            this.order = order;
        }
    }

    public static final class CanceledByDriver extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public CanceledByDriver(Order order) {
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            this.order = order;
        }
    }


    /**
     * This event needs both an order and a tag. Either one being null makes construction fail.
     */
    public static final class Details extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }
        private final String tag;
        public final String getTag() {
            return this.tag;
        }

        public Details(Order order, String tag) {
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            Intrinsics.checkNotNullParameter( tag, "tag");
            this.order = order;
            this.tag = tag;
        }
    }

    public static final class Canceled extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public Canceled(Order order) {
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            this.order = order;
        }
    }


    public static final class Completed extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public Completed(Order order) {
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            this.order = order;
        }
    }


    public static final class AtPickup extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public AtPickup(Order order) {
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            this.order = order;
        }
    }


    public static final class Picked extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public Picked(Order order) {
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            this.order = order;
        }
    }

    public static final class AtDestination extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public AtDestination(Order order) {
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            this.order = order;
        }
    }

    public static final class ShowOrder extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public ShowOrder(Order order) {
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            this.order = order;
        }
    }

    /**
     * Holds only an id and passes null to the base, so getOrder returns null here. The id is a
     * primitive and is not validated, so 0 or a negative value is accepted as given.
     */
    public static final class ShowArrivingAtDestinationAlert extends OrderEvent {

        private final long orderId;
        public final long getOrderId() {
            return this.orderId;
        }

        public ShowArrivingAtDestinationAlert(long orderId) {
            super(null,null);
            this.orderId = orderId;
        }
    }

    /**
     * Only the order is null-checked. The flag is a primitive and can be either value.
     */
    public static final class Forced extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }
        private final boolean forced;
        public final boolean getForced() {
            return this.forced;
        }

        public Forced(Order order, boolean forced) {
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            this.order = order;
            this.forced = forced;
        }
    }

    public static final class Revoked extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        public Revoked(Order order) {
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            this.order = order;
        }
    }

    /**
     * Both the order and the update type are required. Either one being null makes construction
     * fail before the fields are set.
     */
    public static final class Updated extends OrderEvent {

        private final Order order;
        @Override
        public Order getOrder() {
            return this.order;
        }

        private final OrderUpdateType orderUpdateType;
        public final OrderUpdateType getOrderUpdateType() {
            return this.orderUpdateType;
        }

        public Updated(Order order, OrderUpdateType orderUpdateType) {
            super(order,null);
            Intrinsics.checkNotNullParameter( order, "order");
            Intrinsics.checkNotNullParameter( orderUpdateType, "orderUpdateType");
            this.order = order;
            this.orderUpdateType = orderUpdateType;
        }
    }

    /**
     * Carries a location instead of an order. The base order is null, so getOrder returns null for
     * this event.
     */
    public static final class UserLocationChanged extends OrderEvent {

        private final TrackingLocation userLocation;

        public final TrackingLocation getUserLocation() {
            return this.userLocation;
        }

        public UserLocationChanged(TrackingLocation userLocation) {
            super(null,null);
            Intrinsics.checkNotNullParameter(userLocation, "userLocation");
            this.userLocation = userLocation;
        }
    }

    /**
     * The list is stored as given, without a copy, so later changes the caller makes to it show
     * through getOrders. An empty list is accepted, and only a null list is rejected.
     */
    public static final class OrderList extends OrderEvent {

        private final List<Order> orders;

        public final List<Order> getOrders() {
            return  this.orders ;
        }

        public OrderList(List<Order> orders) {
            super(null,null);
            Intrinsics.checkNotNullParameter( orders, "orders");
            this.orders = orders;
        }
    }

    /**
     * Set once at construction. It is null for the three events that carry no order, and the
     * getter below is not overridden for them.
     */
    private final Order order;
    public Order getOrder() {
        return this.order ;
    }

    /**
     * Drops the marker and forwards only the order.
     */
    public OrderEvent(Order order, DefaultConstructorMarker marker) {
        this(order);
    }

    private OrderEvent(Order order) {
        this.order = order;
    }
}
