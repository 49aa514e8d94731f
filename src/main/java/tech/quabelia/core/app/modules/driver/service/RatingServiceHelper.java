/*
 * Handles review traffic between the web socket and the application event bus. processMessage
 * turns incoming rating messages into ReviewEvent or ErrorEvent posts, and processCommand turns a
 * ReviewCommand accept or deny into an outgoing socket message. The web socket service is set by
 * injection in the constructor, and the getter throws while it is still null.
 */
package tech.quabelia.core.app.modules.driver.service;

import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.eventBus.ErrorEvent;
import tech.quabelia.core.eventBus.ReviewCommand;
import tech.quabelia.core.eventBus.ReviewEvent;
import tech.quabelia.core.network.entity.ws.client.ReviewAcceptWsEvent;
import tech.quabelia.core.network.entity.ws.client.ReviewDenyWsEvent;
import tech.quabelia.core.network.entity.ws.client.ReviewDriverAccept;
import tech.quabelia.core.network.entity.ws.client.ReviewOrder;
import tech.quabelia.core.network.entity.ws.client.WsError;
import tech.quabelia.core.network.entity.ws.client.WsEvent;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.eventBus.Command;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import kotlin.jvm.internal.Intrinsics;

public final class RatingServiceHelper {
  public WebSocketService webSocketService;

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
   * The boolean from send is returned, but processCommand discards it.
   */
  private final boolean sendOrderReviewAccept(ReviewDriverAccept model) {
    return this.getWebSocketService().send(ReviewAcceptWsEvent.Companion.serialize(model));
  }

  private final boolean sendOrderReviewDeny(long orderId) {
    return this.getWebSocketService().send(ReviewDenyWsEvent.Companion.serialize(orderId));
  }

  private final void requestRating(String message) {
    BaseEventKt.post(new ReviewEvent.Request(ReviewOrder.Companion.get(message)));
  }

  private final void ratingAccepted() {
    BaseEventKt.post(ReviewEvent.Accepted.INSTANCE);
  }

  private final void ratingDenied() {
    BaseEventKt.post(ReviewEvent.Denied.INSTANCE);
  }

  /**
   * Builds the error event without posting it, parsing the raw message as a WsError;
   * processMessage does the posting.
   */
  private final ErrorEvent.Review ratingError(WsEvent wsEvent, String message) {
    return new ErrorEvent.Review(wsEvent, WsError.Companion.get(message));
  }

  /**
   * Each rating event maps to one bus post. Success events carry no payload, the request parses
   * the message as a ReviewOrder, and both error events parse it as a WsError tagged with the
   * triggering event. Any other event is ignored.
   */
  public final void processMessage(WsEvent wsEvent, String message) {
    Intrinsics.checkNotNullParameter(wsEvent, "wsEvent");
    Intrinsics.checkNotNullParameter(message, "message");
    switch(wsEvent) {
      case ORDER_RATING_REQUEST:
        this.requestRating(message);
        break;

      case ORDER_RATING_DENY_SUCCESS:
        this.ratingDenied();
        break;

      case ORDER_RATING_ACCEPT_SUCCESS:
        this.ratingAccepted();
        break;

      case ORDER_RATING_ACCEPT_ERROR:
        BaseEventKt.post(this.ratingError(wsEvent, message));
        break;

      case ORDER_RATING_DENY_ERROR:
        BaseEventKt.post(this.ratingError(wsEvent, message));
        break;

      default:
        break;
    }

  }

  /**
   * Accept sends the driver's review model, Deny sends only the order id; other commands are
   * ignored.
   */
  public final void processCommand(Command command) {
    Intrinsics.checkNotNullParameter(command, "command");
    if(command instanceof ReviewCommand.Accept) {
      this.sendOrderReviewAccept(((ReviewCommand.Accept)command).getReviewDriverAccept());
      return;
    } else if(command instanceof ReviewCommand.Deny) {
      this.sendOrderReviewDeny(((ReviewCommand.Deny)command).getOrderId());
      return;
    }
  }

  /**
   * Injection happens here, so the helper can send as soon as it is constructed.
   */
  public RatingServiceHelper() {
    DependencyInjection.INSTANCE.getCoreComponent().inject(this);
  }
}
