/*
 * Events from the application layer about location, authentication, order cancellation, navigation
 * and the map. The data-free cases LocationIsMocked, AuthenticationError and BringAppToFront are
 * single shared INSTANCEs with private constructors. The rest are immutable holders whose final
 * fields are set once in the constructor and then only read back through getters. Nested variants
 * call the private base constructor, while the public one taking a DefaultConstructorMarker just
 * forwards to it.
 */
package tech.quabelia.core.eventBus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.tracking.TrackingLocation;
import tech.quabelia.core.network.entity.ws.client.Performance;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ApplicationEvent extends Event {

    public ApplicationEvent(DefaultConstructorMarker marker) {
        this();
    }

    private ApplicationEvent() { }

    /**
     * LocationChanged, LastLocation and MapUpdate each wrap one non-null TrackingLocation and
     * nothing else, so only the class tells them apart; choose the variant by meaning, not by
     * payload.
     */
    public static final class LocationChanged extends ApplicationEvent {
        @NonNull
        private final TrackingLocation location;

        public LocationChanged(@NonNull TrackingLocation location) {
            this.location = location;
        }

        @NonNull
        public final TrackingLocation getLocation() {
            return this.location;
        }
    }

    public static final class LocationAvailable extends ApplicationEvent {
        private final boolean isLocationAvailable;



        public LocationAvailable(boolean isLocationAvailable) {
            this.isLocationAvailable = isLocationAvailable;
        }

        public final boolean isLocationAvailable() {
            return this.isLocationAvailable;
        }
    }

    public static final class LocationIsMocked extends ApplicationEvent {
        /**
         * As a singleton, this event can be compared with == against INSTANCE.
         */
        public static final LocationIsMocked INSTANCE = new LocationIsMocked();

        private LocationIsMocked(){}
    }

    public static final class LastLocation extends ApplicationEvent {
        @NonNull
        private final TrackingLocation location;

        public LastLocation(@NonNull TrackingLocation location) {
            this.location = location;
        }

        @NonNull
        public final TrackingLocation getLocation() {
            return this.location;
        }
    }

    public static final class AuthenticationError extends ApplicationEvent {
        public static final AuthenticationError INSTANCE = new AuthenticationError();

        private AuthenticationError() {}
    }

    public static final class ShowCancelOrderPopup extends ApplicationEvent {
        private final long orderId;
        /**
         * The list is stored and returned as the same reference with no copy, so changes made
         * after construction by the sender or a receiver are seen by both.
         */
        @NonNull
        private final ArrayList<OrderCancelReason> cancelReasons;
        /**
         * performance is the only part of this event allowed to be null.
         */
        @Nullable
        private final Performance performance;

        public ShowCancelOrderPopup(long orderId, @NonNull ArrayList<OrderCancelReason> cancelReasons,
                                    @Nullable Performance performance) {

            this.orderId = orderId;
            this.cancelReasons = cancelReasons;
            this.performance = performance;
        }

        @NonNull
        public ArrayList<OrderCancelReason> getCancelReasons() {
            return cancelReasons;
        }

        public long getOrderId() {
            return orderId;
        }

        @Nullable
        public Performance getPerformance() {
            return performance;
        }
    }

    public static final class SetNavigationButton extends ApplicationEvent {
        /**
         * Coordinates are kept as raw doubles with no range check, so an out-of-range latitude
         * such as 95.0 passes through unchanged.
         */
        private final double lat;
        private final double lng;

        public SetNavigationButton(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public final double getLat() {
            return this.lat;
        }

        public final double getLng() {
            return this.lng;
        }
    }

    public static final class BringAppToFront extends ApplicationEvent {
        public static final BringAppToFront INSTANCE = new BringAppToFront();

        private BringAppToFront(){}
    }

    public static final class DistanceUpdated extends ApplicationEvent {
        /**
         * The distance float is stored as supplied, and its unit is set by whoever creates the
         * event.
         */
        private final float distance;

        public DistanceUpdated(float distance) {
            this.distance = distance;
        }

        public final float getDistance() {
            return this.distance;
        }
    }

    public static final class MapUpdate extends ApplicationEvent {
        @NonNull
        private final TrackingLocation location;

        public MapUpdate(@NonNull TrackingLocation location) {
            this.location = location;
        }

        @NonNull
        public final TrackingLocation getLocation() {
            return this.location;
        }

    }
}
