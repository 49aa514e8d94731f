/*
 * Declares an empty final class that has no members.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.ride;

public final class RideContractKt {
}
