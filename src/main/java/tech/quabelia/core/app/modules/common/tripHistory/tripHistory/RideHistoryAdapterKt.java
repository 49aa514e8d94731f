/*
 * Names the two view-type codes, footer as 1 and trip row as 0, that the adapter compares as
 * literals.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripHistory;

public final class RideHistoryAdapterKt {
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 0;
}
