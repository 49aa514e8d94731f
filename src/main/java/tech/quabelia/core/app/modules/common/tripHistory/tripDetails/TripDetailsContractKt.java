/*
 * Declares an empty final class with no members in this package.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripDetails;

public final class TripDetailsContractKt {}
