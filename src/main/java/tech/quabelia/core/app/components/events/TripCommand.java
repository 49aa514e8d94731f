/*
 * Defines trip commands as nested subclasses of the event-bus Command. They cover creating,
 * cancelling and pricing an order, toggling location tracking, and updating payment or route data.
 * Each holds final fields that its getters return as stored. Reference arguments are null-checked
 * in the constructor, except those marked @Nullable. Every subclass calls super(null), which
 * reaches the private constructor through the marker overload.
 */
package tech.quabelia.core.app.components.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.network.entity.promo.Promo;
import tech.quabelia.core.network.entity.tracking.TrackingLocation;
import tech.quabelia.core.network.entity.ws.client.PaymentUpdateData;
import tech.quabelia.core.network.entity.ws.client.wsEvents.createOrder.CreateOrderData;
import tech.quabelia.core.network.entity.ws.client.wsEvents.tripUpdate.RouteUpdateData;
import tech.quabelia.core.network.eventBus.Command;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TripCommand extends Command {

    public static final class CreateOrder extends TripCommand {
        @NonNull
        private final CreateOrderData data;

        public CreateOrder(@NonNull CreateOrderData data) {
            super(null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        @NonNull
        public final CreateOrderData getData() {
            return this.data;
        }
    }

    /**
     * orderId is a primitive long and needs no check. cancelId and cancelMessage may each be null
     * and are stored unchecked, so a cancel with no reason is accepted.
     */
    public static final class CancelOrder extends TripCommand {

        @Nullable
        private final Integer cancelId;

        @Nullable
        private final String cancelMessage;

        private final long orderId;

        /**
         * Arguments run orderId, cancelId, cancelMessage, which is not the order the fields are
         * declared in above; callers must follow this signature.
         */
        public CancelOrder(long orderId, @Nullable Integer cancelId, @Nullable String cancelMessage) {
            super(null);
            this.orderId = orderId;
            this.cancelId = cancelId;
            this.cancelMessage = cancelMessage;
        }

        @Nullable
        public final Integer getCancelId() {
            return this.cancelId;
        }

        @Nullable
        public final String getCancelMessage() {
            return this.cancelMessage;
        }

        public final long getOrderId() {
            return this.orderId;
        }
    }

    public static final class CostEstimate extends TripCommand {
        @NonNull
        private final List<Integer> carClassIds;

        @NonNull
        private final ArrayList<TrackingLocation> points;

        @Nullable
        private final Promo promo;

        /**
         * Stores the caller's points and carClassIds lists without copying them, so later changes
         * the caller makes show through the getters. The promo argument may be null.
         */
        public CostEstimate(@NonNull ArrayList<TrackingLocation> points, @NonNull List<Integer> carClassIds, @Nullable Promo promo) {
            super(null);
            Intrinsics.checkNotNullParameter(points, "points");
            Intrinsics.checkNotNullParameter(carClassIds, "carClassIds");
            this.points = points;
            this.carClassIds = carClassIds;
            this.promo = promo;
        }

        @NonNull
        public final List<Integer> getCarClassIds() {
            return this.carClassIds;
        }

        @NonNull
        public final ArrayList<TrackingLocation> getPoints() {
            return this.points;
        }

        @Nullable
        public final Promo getPromo() {
            return this.promo;
        }
    }

    public static final class LocationTracking extends TripCommand {
        private final long orderId;

        private final boolean enabled;

        /**
         * Takes enabled first and orderId second, the reverse of the field order; because the
         * types differ, swapped arguments fail to compile.
         */
        public LocationTracking(boolean enabled, long orderId) {
            super(null);
            this.enabled = enabled;
            this.orderId = orderId;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final long getOrderId() {
            return this.orderId;
        }
    }

    /**
     * UpdatePayment and UpdateRoute below each wrap one non-null data object and add nothing else.
     */
    public static final class UpdatePayment extends TripCommand {
        @NonNull
        private final PaymentUpdateData data;

        public UpdatePayment(@NonNull PaymentUpdateData data) {
            super(null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        @NonNull
        public final PaymentUpdateData getData() {
            return this.data;
        }
    }

    public static final class UpdateRoute extends TripCommand {
        @NonNull
        private final RouteUpdateData data;

        public UpdateRoute(@NonNull RouteUpdateData data) {
            super(null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        @NonNull
        public final RouteUpdateData getData() {
            return this.data;
        }
    }

    private TripCommand() {
    }

    /**
     * The marker is ignored; it only routes subclass constructors to the private one.
     */
    public TripCommand(DefaultConstructorMarker marker) {
        this();
    }
}
