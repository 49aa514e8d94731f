/*
 * Bridges shift traffic between the web socket and the application event bus and keeps the shared
 * order helper in step with the shift. Incoming shift messages are parsed into Shift or WsError
 * values and posted as ShiftEvent or ErrorEvent. A closed shift clears the orders, and a shift
 * state refills them. Open and close commands become outgoing socket messages. The order helper
 * comes from the caller, while the web socket service is injected in the constructor.
 */
package tech.quabelia.core.app.modules.driver.service;

import java.util.Collection;

import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.eventBus.ErrorEvent;
import tech.quabelia.core.eventBus.ShiftCommand;
import tech.quabelia.core.eventBus.ShiftEvent;
import tech.quabelia.core.network.entity.ws.client.Order;
import tech.quabelia.core.network.entity.ws.client.Shift;
import tech.quabelia.core.network.entity.ws.client.ShiftWsEvent;
import tech.quabelia.core.network.entity.ws.client.WsError;
import tech.quabelia.core.network.entity.ws.client.WsEvent;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.eventBus.Command;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShiftServiceHelper {
  public WebSocketService webSocketService;
  /**
   * Shared with the order side; shiftClosed and shiftState change its orders.
   */
  private final OrderServiceDriverHelper orderServiceHelper;

  public final WebSocketService getWebSocketService() {
    WebSocketService service = this.webSocketService;
    if(service == null) {
      // accessed before injection
      Intrinsics.throwUninitializedPropertyAccessException("webSocketService");
      throw null;
    } else {
      return service;
    }
  }

  public final void setWebSocketService(WebSocketService service) {
    Intrinsics.checkNotNullParameter(service, "<set-?>");
    this.webSocketService = service;
  }

  /**
   * Only the event type is passed to the serializer, and the result of send is discarded.
   */
  private final void sendShiftMessage(WsEvent wsEvent) {
    String message = ShiftWsEvent.Companion.serialize(wsEvent);
    this.getWebSocketService().send(message);
  }

  private final void shiftOpened(String message) {
    Shift shift = Shift.Companion.get(message);
    BaseEventKt.post(new ShiftEvent.Opened(shift));
  }

  private final void shiftClosed(String message) {
    // clear any received and accepted orders as a Shift got finished
    orderServiceHelper.clearOrders();

    Shift shift = Shift.Companion.get(message);
    BaseEventKt.post(new ShiftEvent.Closed(shift));
  }

  private final void shiftUpdated(String message) {
    Shift shift = Shift.Companion.get(message);
    BaseEventKt.post(new ShiftEvent.Update(shift));
  }

  /**
   * The Status event is posted even when parsing yields null. Each order in the shift is added to
   * the order helper, then the first one is passed to recoverOrder. Example: orders A and B give
   * addOrder(A), addOrder(B), recoverOrder(A), while a null or empty list adds and recovers
   * nothing.
   */
  private final void shiftState(String message) {
    Shift shift = Shift.Companion.get(message);
    BaseEventKt.post(new ShiftEvent.Status(shift));

    if (shift != null) {
      Iterable orders = shift.getOrders();
      if (orders != null) {
        for (Order order : (Iterable<Order>) orders) {
          orderServiceHelper.addOrder(order);
        }
      }

      Collection orderCollection = shift.getOrders();
      boolean noOrders = orderCollection == null || orderCollection.isEmpty();
      if (!noOrders) {
        orderServiceHelper.recoverOrder(CollectionsKt.first(shift.getOrders()));
      }
    }
  }

  /**
   * Shared by the three error events; the event type travels with the parsed error, so the
   * ErrorEvent records which of them occurred.
   */
  private final void shiftError(WsEvent wsEvent, String message) {
    WsError error = WsError.Companion.get(message);
    BaseEventKt.post(new ErrorEvent.Shift(wsEvent, error));
  }

  /**
   * Unlisted events, including non-shift ones, are ignored.
   */
  public final void processMessage(WsEvent wsEvent, String message) {
    Intrinsics.checkNotNullParameter(wsEvent, "wsEvent");
    Intrinsics.checkNotNullParameter(message, "message");
    switch(wsEvent) {
      case SHIFT_OPEN_SUCCESS:
        this.shiftOpened(message);
        break;

      case SHIFT_CLOSE_SUCCESS:
        this.shiftClosed(message);
        break;

      case SHIFT_UPDATED:
        this.shiftUpdated(message);
        break;

      case SHIFT_STATE:
        this.shiftState(message);
        break;

      case SHIFT_OPEN_ERROR:
        this.shiftError(wsEvent, message);
        break;

      case SHIFT_CLOSE_ERROR:
        this.shiftError(wsEvent, message);
        break;

      case SHIFT_STATE_ERROR:
        this.shiftError(wsEvent, message);
        break;

      default:
        break;
    }

  }

  public final void processCommand(Command command) {
    Intrinsics.checkNotNullParameter(command, "command");
    if(command instanceof ShiftCommand.Open) {
      this.sendShiftMessage(WsEvent.SHIFT_OPEN);
      return;
    } else if(command instanceof ShiftCommand.Close) {
      this.sendShiftMessage(WsEvent.SHIFT_CLOSE);
      return;
    }
  }

  /**
   * The order helper is stored before injection runs, and the constructor rejects null for it.
   */
  public ShiftServiceHelper(OrderServiceDriverHelper orderServiceHelper) {
    Intrinsics.checkNotNullParameter(orderServiceHelper, "orderServiceHelper");
    this.orderServiceHelper = orderServiceHelper;
    DependencyInjection.INSTANCE.getCoreComponent().inject(this);
  }
}
