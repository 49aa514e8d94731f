/*
 * Names the two active-trip layouts: waiting for the driver, or an active trip.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.activeTrip;

public enum ActiveTripViewType { WAITING_FOR_DRIVER, ACTIVE_TRIP }
