/*
 * Reacts to authentication failures reported over the web socket. processMessage ignores every
 * event except AUTHENTICATION_ERROR. On that event it posts ApplicationEvent.AuthenticationError
 * on the event bus and then disconnects the injected WebSocketService. The constructor performs
 * the injection.
 */
package tech.quabelia.core.app.modules.driver.service;

import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.eventBus.ApplicationEvent;
import tech.quabelia.core.network.entity.ws.client.WsEvent;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.webSocketService.WebSocketService;

import kotlin.jvm.internal.Intrinsics;

public final class AuthDriverServiceHelper {
    public WebSocketService webSocketService;

    /**
     * The error event is posted before disconnect is called, and both happen on every
     * AUTHENTICATION_ERROR, including repeats.
     */
    private final void authenticationError() {
        BaseEventKt.post(ApplicationEvent.AuthenticationError.INSTANCE);
        getWebSocketService().disconnect();
    }

    /**
     * Throws UninitializedPropertyAccessException if injection has not set the field; the throw
     * null is never reached.
     */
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

    public final void processMessage(WsEvent wsEvent) {
        Intrinsics.checkNotNullParameter(wsEvent, "wsEvent");
        // Only the event type is compared, which is why DriverService passes this helper no
        // message text.
        if (wsEvent == WsEvent.AUTHENTICATION_ERROR) {
            authenticationError();
        }
    }

    public AuthDriverServiceHelper() {
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }
}
