/*
 * A Dagger members injector for OrderServiceHelper. It holds one Provider per collaborator, and
 * injectMembers takes a value from each provider and writes it straight into the helper's public
 * fields through the static inject methods.
 */
package tech.quabelia.core.app.modules.client.service;

import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderServiceHelper_MembersInjector implements MembersInjector<OrderServiceHelper> {

    private final Provider<WebSocketService> webSocketServiceProvider;
    private final Provider<TripManager> tripManagerProvider;
    private final Provider<MetadataManager> metadataManagerProvider;
    private final Provider<ReportingHelper> reportingHelperProvider;

    /**
     * Parameters come in the order trip manager, websocket service, metadata manager, reporting
     * helper, which differs from the field declaration order. create uses the same order, so
     * callers must match it.
     */
    public OrderServiceHelper_MembersInjector(Provider<TripManager> tripManagerProvider, Provider<WebSocketService> webSocketServiceProvider, Provider<MetadataManager> metadataManagerProvider, Provider<ReportingHelper> reportingHelperProvider) {
        this.tripManagerProvider = tripManagerProvider;
        this.webSocketServiceProvider = webSocketServiceProvider;
        this.metadataManagerProvider = metadataManagerProvider;
        this.reportingHelperProvider = reportingHelperProvider;
    }

    public static MembersInjector<OrderServiceHelper> create(Provider<TripManager> tripManagerProvider, Provider<WebSocketService> webSocketServiceProvider, Provider<MetadataManager> metadataManagerProvider, Provider<ReportingHelper> reportingHelperProvider) {
        return new OrderServiceHelper_MembersInjector(tripManagerProvider, webSocketServiceProvider, metadataManagerProvider, reportingHelperProvider);
    }

    /**
     * These static setters assign the field with no null check, unlike the helper's own setters; a
     * null value stays stored until the helper's getter throws on it.
     */
    public static void injectMetadataManager(OrderServiceHelper instance, MetadataManager metadataManager) {
        instance.metadataManager = metadataManager;
    }

    public static void injectReportingHelper(OrderServiceHelper instance, ReportingHelper reportingHelper) {
        instance.reportingHelper = reportingHelper;
    }

    public static void injectTripManager(OrderServiceHelper instance, TripManager tripManager) {
        instance.tripManager = tripManager;
    }

    public static void injectWebSocketService(OrderServiceHelper instance, WebSocketService webSocketService) {
        instance.webSocketService = webSocketService;
    }

    /**
     * Calls get() on each provider once per injected instance, in this order.
     */
    @Override
    public void injectMembers(OrderServiceHelper instance) {
        injectTripManager(instance, tripManagerProvider.get());
        injectWebSocketService(instance, webSocketServiceProvider.get());
        injectMetadataManager(instance, metadataManagerProvider.get());
        injectReportingHelper(instance, reportingHelperProvider.get());
    }
}
