/*
 * Shared trip-history constants: a page size of ten trips and three string keys named as extras.
 */
package tech.quabelia.core.app.modules.common.tripHistory;

public final class TripHistoryConstantsKt {
    public static final int TRIPS_PAGE_LIMIT = 10;
    public static final String EXTRA_IS_IN_TRIP = "extraIsInTrip";
    public static final String EXTRA_TRIP_ID = "tripId";
    public static final String EXTRA_REPEAT_TRIP_DATA = "repeatTripData";
}
