/*
 * Relative path templates for HistoryService; the details paths carry an {id} segment that is
 * filled from the @Path argument.
 */
package tech.quabelia.core.network.historyService;

public final class HistoryServiceKt {
    public static final String CLIENT_DETAILS_URL = "client/my-orders/{id}";
    public static final String CLIENT_HISTORY_URL = "client/my-orders";
    public static final String DRIVER_DETAILS_URL = "driver/my-orders/{id}";
    public static final String DRIVER_HISTORY_URL = "driver/my-orders";
}
