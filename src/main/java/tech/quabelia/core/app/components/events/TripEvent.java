/*
 * Defines trip events as nested subclasses of Event. One is a payload-free singleton signalling a
 * route point change; the other is built per update and carries a driver TrackingLocation.
 */
package tech.quabelia.core.app.components.events;

import androidx.annotation.NonNull;

import tech.quabelia.core.network.entity.tracking.TrackingLocation;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class TripEvent extends Event {

    /**
     * Carries no points itself, only the fact that they changed.
     */
    public static final class RoutePointsUpdated extends TripEvent {
        @NonNull
        public static final RoutePointsUpdated INSTANCE = new RoutePointsUpdated();

        private RoutePointsUpdated() {
            super(null);
        }
    }

    public static final class DriverLocationUpdated extends TripEvent {
        @NonNull
        private final TrackingLocation trackingLocation;

        /**
         * A null location throws after super(null) and before the field is set.
         */
        public DriverLocationUpdated(@NonNull TrackingLocation trackingLocation) {
            super(null);
            Intrinsics.checkNotNullParameter(trackingLocation, "trackingLocation");
            this.trackingLocation = trackingLocation;
        }

        @NonNull
        public final TrackingLocation getTrackingLocation() {
            return this.trackingLocation;
        }
    }

    private TripEvent() {
    }

    /**
     * The marker is ignored; super(null) in each subclass ends up in the private constructor.
     */
    public TripEvent(DefaultConstructorMarker marker) {
        this();
    }

}
