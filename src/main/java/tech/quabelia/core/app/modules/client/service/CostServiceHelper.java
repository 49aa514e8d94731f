/*
 * Handles trip cost over the WebSocket. processCommand turns a CostEstimate command from the event
 * bus into an outgoing TAXIMETER_ESTIMATE message built from the command's points and promo.
 * processMessage parses the replies: a successful estimate is stored in TripManager and posted as
 * an app event, cost updates are posted as CostEvent.Updated, and estimate errors are posted as a
 * general app error. TripManager and WebSocketService are injected in the constructor.
 */
package tech.quabelia.core.app.modules.client.service;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import tech.quabelia.core.app.components.events.ClientAppEvent;
import tech.quabelia.core.app.components.events.TripCommand;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.eventBus.CostEvent;
import tech.quabelia.core.network.entity.ws.client.CostData;
import tech.quabelia.core.network.entity.ws.client.WsError;
import tech.quabelia.core.network.entity.ws.client.WsEvent;
import tech.quabelia.core.network.entity.ws.client.wsEvents.costEstimate.CostEstimateResponse;
import tech.quabelia.core.network.entity.ws.client.wsEvents.costEstimate.CostEstimateWsEvent;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.eventBus.Command;
import tech.quabelia.core.network.webSocketService.WebSocketService;

public final class CostServiceHelper {
    @Inject
    @NonNull
    public TripManager tripManager;

    @Inject
    @NonNull
    public WebSocketService webSocketService;

    public CostServiceHelper() {
        super();
        // Injection has to happen before any command or message arrives, since both paths use the
        // injected fields.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    @NonNull
    private final CostEstimateResponse getCostEstimateData(@NonNull String message) {
        return CostEstimateResponse.Companion.get(message);
    }

    private final void onCostEstimateSuccess(@NonNull String message) {
        CostEstimateResponse data = getCostEstimateData(message);
        // The estimate is stored before the event is posted, so a listener reacting to
        // CostEstimateSuccess can already read it from TripManager.
        getTripManager().setCostEstimateData(data);
        BaseEventKt.post(new ClientAppEvent.CostEstimateSuccess(data));
    }

    private final void onCostUpdate(@NonNull String message) {
        BaseEventKt.post(new CostEvent.Updated(CostData.Companion.get(message)));
    }

    private final void onError(@NonNull String message) {
        // Estimate errors are parsed as WsError and reported through the shared
        // ClientAppEvent.Error, not through a cost-specific event.
        BaseEventKt.post(new ClientAppEvent.Error(WsError.Companion.get(message)));
    }

    private final void sendCostEstimateEvent(TripCommand.CostEstimate command) {
        // The third argument is passed as null; the points and promo are the only values taken
        // from the command.
        getWebSocketService().send(
            CostEstimateWsEvent.Companion.serialize(WsEvent.TAXIMETER_ESTIMATE, command.getPoints(),
                null, command.getPromo()));
    }

    @NonNull
    public final TripManager getTripManager() {
        return this.tripManager;
    }

    @NonNull
    public final WebSocketService getWebSocketService() {
        return this.webSocketService;
    }

    public final void processCommand(@NonNull Command command) {
        // Any other command type is ignored, so the same command stream can be given to every
        // helper.
        if (command instanceof TripCommand.CostEstimate) {
            sendCostEstimateEvent((TripCommand.CostEstimate)command);
        }
    }

    public final void processMessage(@NonNull WsEvent wsEvent, @NonNull String message) {
        switch (wsEvent) {
            case TAXIMETER_ESTIMATE_SUCCESS:
                onCostEstimateSuccess(message);
                break;

            case TAXIMETER_ESTIMATE_ERROR:
                onError(message);
                break;

            case TAXIMETER_UPDATED:
                onCostUpdate(message);
                break;

            default:
                break;
        }
    }

    public final void setTripManager(@NonNull TripManager tripManager) {
        this.tripManager = tripManager;
    }

    public final void setWebSocketService(@NonNull WebSocketService webSocketService) {
        this.webSocketService = webSocketService;
    }
}
