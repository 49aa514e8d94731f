/*
 * Declares an empty final class in the stop search package that has no members.
 */
package tech.quabelia.core.app.modules.client.trip.stops.search;

public final class StopSearchContractKt {}
