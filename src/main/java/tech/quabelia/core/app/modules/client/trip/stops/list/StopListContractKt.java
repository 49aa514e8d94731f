/*
 * Declares an empty final class with no fields or methods.
 */
package tech.quabelia.core.app.modules.client.trip.stops.list;

public final class StopListContractKt {

}
