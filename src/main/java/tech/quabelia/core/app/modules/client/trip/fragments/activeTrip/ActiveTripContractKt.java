/*
 * Declares an empty final class with no fields or methods.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.activeTrip;

public final class ActiveTripContractKt {
}
