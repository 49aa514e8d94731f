/*
 * Holds TIMER_INTERVAL, a shared timer interval constant set to 1000.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.activeTrip;

public final class ActiveTripPresenterKt {
    public static final long TIMER_INTERVAL = 1000L;
}
