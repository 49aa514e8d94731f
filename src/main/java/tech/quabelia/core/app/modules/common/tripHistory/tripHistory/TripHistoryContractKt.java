/*
 * Declares an empty final class with no members.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripHistory;

public final class TripHistoryContractKt {
}
