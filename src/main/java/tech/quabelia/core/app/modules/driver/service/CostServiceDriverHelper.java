/*
 * Carries fare and payment traffic between the event bus and the web socket. Going out,
 * processCommand serialises CostCommand.Confirm into a price confirmation and CostCommand.TakeCash
 * into an ORDER_PAYMENT_CHANGED message, then sends each through the injected WebSocketService.
 * Coming in, processMessage parses taximeter messages into CostEvent values and error messages
 * into ErrorEvent.Cost, and posts each one on the event bus. Commands and events it does not know
 * are ignored, so DriverService can hand it every command and every socket message.
 */
package tech.quabelia.core.app.modules.driver.service;

import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.eventBus.CostCommand;
import tech.quabelia.core.eventBus.CostEvent;
import tech.quabelia.core.eventBus.ErrorEvent;
import tech.quabelia.core.network.entity.ws.client.CostData;
import tech.quabelia.core.network.entity.ws.client.OrderPaymentUpdateWsEvent;
import tech.quabelia.core.network.entity.ws.client.PaymentUpdateData;
import tech.quabelia.core.network.entity.ws.client.PriceConfirm;
import tech.quabelia.core.network.entity.ws.client.PriceData;
import tech.quabelia.core.network.entity.ws.client.WsError;
import tech.quabelia.core.network.entity.ws.client.WsEvent;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.eventBus.Command;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import kotlin.jvm.internal.Intrinsics;

public final class CostServiceDriverHelper {
    public WebSocketService webSocketService;

    public final WebSocketService getWebSocketService() {
        WebSocketService webSocketService = this.webSocketService;
        if (webSocketService != null) {
            return webSocketService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webSocketService");
        throw null;
    }

    public final void setWebSocketService(WebSocketService webSocketService) {
        Intrinsics.checkNotNullParameter(webSocketService, "<set-?>");
        this.webSocketService = webSocketService;
    }

    /**
     * Both send helpers return the result of WebSocketService.send, which this method does not
     * pass on.
     */
    public final void processCommand(Command command) {
        Intrinsics.checkNotNullParameter(command, "command");
        if (command instanceof CostCommand.Confirm) {
            sendCostConfirm(((CostCommand.Confirm) command).getOrderId(), ((CostCommand.Confirm) command).getDriverPrice());
        } else if (command instanceof CostCommand.TakeCash) {
            takeCash(((CostCommand.TakeCash) command).getData());
        }
    }

    public final void processMessage(WsEvent wsEvent, String message) {
        Intrinsics.checkNotNullParameter(wsEvent, "wsEvent");
        Intrinsics.checkNotNullParameter(message, "message");
        // A switch on a null enum would throw NullPointerException, but the parameter check above
        // rejects null first.
        switch (wsEvent) {
            case TAXIMETER_STARTED:
                onCostCalculated(message);
                return;
            case TAXIMETER_UPDATED:
                onCostUpdate(message);
                return;
            case TAXIMETER_FINAL_CONFIRM:
                onPriceConfirm(message);
                return;
            // Success carries no payload, so the message text is not read and a singleton event is
            // posted.
            case TAXIMETER_FINAL_CONFIRM_SUCCESS:
                onPriceConfirmSuccess();
                return;
            // Both error events share one handler; the WsEvent travels inside ErrorEvent.Cost, so
            // subscribers can tell a failed price confirmation from a failed payment change.
            case TAXIMETER_FINAL_CONFIRM_ERROR:
                onCostError(wsEvent, message);
                return;
            case ORDER_PAYMENT_CHANGED_ERROR:
                onCostError(wsEvent, message);
                return;
            default:
                return;
        }
    }

    /**
     * Started and updated messages use the same CostData payload and differ only in the event that
     * wraps it; parsing is left to CostData.Companion.get.
     */
    private final void onCostCalculated(String message) {
        BaseEventKt.post(new CostEvent.Calculated(CostData.Companion.get(message)));
    }

    private final void onCostError(WsEvent event, String message) {
        BaseEventKt.post(new ErrorEvent.Cost(event, WsError.Companion.get(message)));
    }

    private final void onCostUpdate(String message) {
        BaseEventKt.post(new CostEvent.Updated(CostData.Companion.get(message)));
    }

    private final void onPriceConfirm(String message) {
        BaseEventKt.post(new CostEvent.PriceConfirm(PriceData.Companion.get(message)));
    }

    private final void onPriceConfirmSuccess() {
        BaseEventKt.post(CostEvent.PriceConfirmSuccess.INSTANCE);
    }

    /**
     * driverPrice is a boxed Double and may be null; it is passed to PriceConfirm serialisation as
     * it is.
     */
    private final boolean sendCostConfirm(long orderId, Double driverPrice) {
        return getWebSocketService().send(PriceConfirm.Companion.serialize(orderId, driverPrice));
    }

    /**
     * The PaymentUpdateData built in PaymentProcessingPresenter.changeToCash arrives here inside
     * TakeCash and is sent under the ORDER_PAYMENT_CHANGED event type.
     */
    private final boolean takeCash(PaymentUpdateData paymentUpdateData) {
        return getWebSocketService().send(OrderPaymentUpdateWsEvent.Companion.serialize(WsEvent.ORDER_PAYMENT_CHANGED, paymentUpdateData));
    }

    public CostServiceDriverHelper() {
        // Injection in the constructor sets webSocketService before either send helper can call
        // the getter.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }
}
