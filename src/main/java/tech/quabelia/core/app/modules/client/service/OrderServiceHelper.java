/*
 * Turns trip commands into outgoing websocket messages and incoming websocket order events into
 * app events. processCommand picks a serializer by command type and sends the result through the
 * WebSocketService. processMessage switches on the WsEvent and parses the JSON message into an
 * Order or WsError; an Order is stored in TripManager and its status id goes to the listener
 * before a ClientAppEvent is posted. The four collaborators are injected inside the constructor,
 * and their getters throw while a field is still null.
 */
package tech.quabelia.core.app.modules.client.service;

import org.json.JSONObject;

import tech.quabelia.core.app.components.events.ClientAppEvent;
import tech.quabelia.core.app.components.events.TripCommand;
import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.network.entity.ws.client.Order;
import tech.quabelia.core.network.entity.ws.client.OrderCancelWsEvent;
import tech.quabelia.core.network.entity.ws.client.OrderPaymentUpdateWsEvent;
import tech.quabelia.core.network.entity.ws.client.OrderStatus;
import tech.quabelia.core.network.entity.ws.client.WsError;
import tech.quabelia.core.network.entity.ws.client.WsEvent;
import tech.quabelia.core.network.entity.ws.client.wsEvents.createOrder.CreateOrderWsEvent;
import tech.quabelia.core.network.entity.ws.client.wsEvents.tripUpdate.OrderRouteUpdateWsEvent;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.eventBus.Command;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OrderServiceHelper {
    /**
     * Called with the parsed order's status id, or with NOT_COMPLETED for cancellations; each
     * handler calls it before posting its event.
     */
    private final Function1 listener;
    /**
     * Public so that injection can write these fields directly; read them only through the
     * getters, which reject null.
     */
    public WebSocketService webSocketService;
    public TripManager tripManager;
    public MetadataManager metadataManager;
    public ReportingHelper reportingHelper;

    /**
     * Delegates with mask 1, so the null listener is replaced by NoOpOrderStatusListener.INSTANCE.
     */
    public OrderServiceHelper() {
        this(null, 1, null);
    }

    public OrderServiceHelper(Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // Runs after the listener is stored; it fills the collaborator fields that every handler
        // reaches through the getters.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    public OrderServiceHelper(Function1 listener, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask selects the default listener. With mask = 1 the passed listener is ignored
        // and NoOpOrderStatusListener is used.
        this((mask & 1) != 0 ? NoOpOrderStatusListener.INSTANCE : listener);
    }

    private final void createOrder(TripCommand.CreateOrder createOrder) {
        getWebSocketService().send(CreateOrderWsEvent.Companion.serialize(WsEvent.ORDER_CREATE, createOrder.getData()));
    }

    /**
     * Besides parsing, this records the order as TripManager's current order, so each handler that
     * calls it also updates shared trip state.
     */
    private final Order getOrder(String message) {
        Order order = Order.Companion.get(message);
        getTripManager().setCurrentOrder(order);
        return order;
    }

    /**
     * COMPLETED and NOT_COMPLETED both end the trip with TripFinished, and any other status posts
     * TripStateChanged. Only COMPLETED also reports a close-order event, and it does so after the
     * post. For example, NOT_COMPLETED gives TripFinished with no report.
     */
    private final void onActiveTripUpdated(String message) {
        Order order = getOrder(message);
        listener.invoke(order.getStatus().getId());
        if (order.getStatus().getId() == OrderStatus.COMPLETED || order.getStatus().getId() == OrderStatus.NOT_COMPLETED) {
            BaseEventKt.post(new ClientAppEvent.TripFinished(order));
        } else {
            BaseEventKt.post(new ClientAppEvent.TripStateChanged(order, order.getStatus().getId()));
        }
        if (order.getStatus().getId() == OrderStatus.COMPLETED) {
            getReportingHelper().reportCloseOrderEvent();
        }
    }

    /**
     * The new-order report comes first, so it is sent even if parsing the message then throws. The
     * driver position is taken from the order's tracking position before the success event is
     * posted.
     */
    private final void onCreateOrderSuccess(String message) {
        getReportingHelper().reportNewOrderEvent();
        Order order = getOrder(message);
        listener.invoke(order.getStatus().getId());
        getTripManager().setDriverPosition(order.getTrackingPosition());
        BaseEventKt.post(new ClientAppEvent.OrderCreateSuccess(order));
    }

    private final void onDriverFound(String message) {
        Order order = getOrder(message);
        listener.invoke(order.getStatus().getId());
        BaseEventKt.post(new ClientAppEvent.DriverFound(order));
    }

    private final void onError(String message) {
        BaseEventKt.post(new ClientAppEvent.Error(WsError.Companion.get(message)));
    }

    /**
     * Uses removeOrder rather than getOrder, so the order is dropped from TripManager instead of
     * becoming current. The listener gets NOT_COMPLETED whatever status the parsed order holds.
     */
    private final void orderCancelSuccess(String message) {
        listener.invoke(OrderStatus.NOT_COMPLETED);
        BaseEventKt.post(new ClientAppEvent.CancelledSuccessfully(removeOrder(message)));
    }

    /**
     * The message body is not read, so neither the listener call nor the posted event carries an
     * order.
     */
    private final void orderCanceledByDriver() {
        listener.invoke(OrderStatus.NOT_COMPLETED);
        BaseEventKt.post(ClientAppEvent.OrderCancelledByDriver.INSTANCE);
    }

    /**
     * Options are restored in TripManager and then in MetadataManager, both before the listener
     * and the event see the cancellation.
     */
    private final void orderCanceledTimeout(String message) {
        Order order = getOrder(message);
        getTripManager().restoreOptionsOnTimeout(order);
        getMetadataManager().restoreOptionsOnTimeout(order);
        listener.invoke(OrderStatus.NOT_COMPLETED);
        BaseEventKt.post(new ClientAppEvent.OrderCancelledTimeout(order));
    }

    /**
     * Parses like getOrder but removes the order from TripManager instead of setting it as
     * current.
     */
    private final Order removeOrder(String message) {
        Order order = Order.Companion.get(message);
        getTripManager().removeOrder(order);
        return order;
    }

    /**
     * An empty JSON object means no active trip, so ActiveTripNotAvailable is posted and nothing
     * is stored. Any other object is handled like a normal order update. The catch rethrows any
     * error unchanged without declaring it, including a checked one from the JSONObject
     * constructor.
     */
    private final void restoreOrder(String message) {
        try {
            if (new JSONObject(message).length() == 0) {
                BaseEventKt.post(ClientAppEvent.ActiveTripNotAvailable.INSTANCE);
            } else {
                Order order = getOrder(message);
                listener.invoke(order.getStatus().getId());
                BaseEventKt.post(new ClientAppEvent.OrderState(order));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private final void sendCancelOrderMessage(TripCommand.CancelOrder cancelOrder) {
        // The final argument is passed as null for every cancel request.
        getWebSocketService().send(OrderCancelWsEvent.Companion.serialize(WsEvent.ORDER_CANCEL, cancelOrder.getOrderId(), cancelOrder.getCancelId(), cancelOrder.getCancelMessage(), null));
    }

    private final void updatePayment(TripCommand.UpdatePayment updatePayment) {
        getWebSocketService().send(OrderPaymentUpdateWsEvent.Companion.serialize(WsEvent.ORDER_PAYMENT_CHANGED, updatePayment.getData()));
    }

    private final void updateRoutePoints(TripCommand.UpdateRoute updateRoute) {
        getWebSocketService().send(OrderRouteUpdateWsEvent.Companion.serialize(WsEvent.ORDER_ROUTE_CHANGED, updateRoute.getData()));
    }

    public final Function1 getListener() {
        return listener;
    }

    /**
     * Throws UninitializedPropertyAccessException while injection has not set the field; the
     * following throw null is never reached, because that call never returns. The other getters
     * work the same way.
     */
    public final MetadataManager getMetadataManager() {
        MetadataManager metadataManager = this.metadataManager;
        if (metadataManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("metadataManager");
            throw null;
        }

        return metadataManager;
    }

    public final ReportingHelper getReportingHelper() {
        ReportingHelper reportingHelper = this.reportingHelper;
        if (reportingHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reportingHelper");
            throw null;
        }

        return reportingHelper;
    }

    public final TripManager getTripManager() {
        TripManager tripManager = this.tripManager;
        if (tripManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripManager");
            throw null;
        }

        return tripManager;
    }

    public final WebSocketService getWebSocketService() {
        WebSocketService webSocketService = this.webSocketService;
        if (webSocketService == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webSocketService");
            throw null;
        }

        return webSocketService;
    }

    /**
     * Command types other than these four are ignored without an error.
     */
    public final void processCommand(Command command) {
        Intrinsics.checkNotNullParameter(command, "command");
        if (command instanceof TripCommand.CreateOrder) {
            createOrder((TripCommand.CreateOrder) command);
        } else if (command instanceof TripCommand.CancelOrder) {
            sendCancelOrderMessage((TripCommand.CancelOrder) command);
        } else if (command instanceof TripCommand.UpdatePayment) {
            updatePayment((TripCommand.UpdatePayment) command);
        } else if (command instanceof TripCommand.UpdateRoute) {
            updateRoutePoints((TripCommand.UpdateRoute) command);
        }
    }

    /**
     * Events not listed reach default and are ignored. Payment and route change successes carry
     * the updated order and are handled as a trip update.
     */
    public final void processMessage(WsEvent wsEvent, String message) {
        Intrinsics.checkNotNullParameter(wsEvent, "wsEvent");
        Intrinsics.checkNotNullParameter(message, "message");
        switch (wsEvent) {
            case ORDER_CREATE_SUCCESS:
                onCreateOrderSuccess(message);
                break;
            case ORDER_DRIVER_FOUND:
                onDriverFound(message);
                break;
            case ORDER_CLIENT_PICKED:
            case ORDER_CLIENT_PICKUP:
            case ORDER_CLIENT_AT_DESTINATION:
            case ORDER_COMPLETE:
            case MARK_POINT:
                onActiveTripUpdated(message);
                break;
            case ORDER_CANCEL_SUCCESS:
                orderCancelSuccess(message);
                break;
            case ORDER_CANCELLED:
                orderCanceledByDriver();
                break;
            case ORDER_CANCELLED_TIMEOUT:
                orderCanceledTimeout(message);
                break;
            // Posts the generic Error event first and then OrderCreateError, so subscribers to
            // either one are notified.
            case ORDER_CREATE_ERROR:
                onError(message);
                BaseEventKt.post(ClientAppEvent.OrderCreateError.INSTANCE);
                break;
            case ORDER_CANCEL_ERROR:
                onError(message);
                break;
            case ORDER_PAYMENT_CHANGED_SUCCESS:
            case ORDER_ROUTE_CHANGED_SUCCESS:
                onActiveTripUpdated(message);
                break;
            case ORDER_PAYMENT_CHANGED_ERROR:
            case ORDER_ROUTE_CHANGED_ERROR:
                onError(message);
                break;
            // The message is not parsed here; only the payment error event is posted.
            case TAXIMETER_FINAL_CONFIRM_ERROR:
                BaseEventKt.post(ClientAppEvent.OrderPaymentError.INSTANCE);
                break;
            case ORDER_STATE:
                restoreOrder(message);
                break;
            default:
                break;
        }
    }

    public final void setMetadataManager(MetadataManager metadataManager) {
        Intrinsics.checkNotNullParameter(metadataManager, "<set-?>");
        this.metadataManager = metadataManager;
    }

    public final void setReportingHelper(ReportingHelper reportingHelper) {
        Intrinsics.checkNotNullParameter(reportingHelper, "<set-?>");
        this.reportingHelper = reportingHelper;
    }

    public final void setTripManager(TripManager tripManager) {
        Intrinsics.checkNotNullParameter(tripManager, "<set-?>");
        this.tripManager = tripManager;
    }

    public final void setWebSocketService(WebSocketService webSocketService) {
        Intrinsics.checkNotNullParameter(webSocketService, "<set-?>");
        this.webSocketService = webSocketService;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets the
        // original throwable escape as it is. The return type lets callers write throw
        // sneakyThrow(...), although the method never returns.
        throw (T) thrown;
    }
}
