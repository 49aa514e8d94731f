/*
 * Turns authentication results from the WebSocket into app events. processMessage checks the event
 * type and either posts AuthenticationSuccess carrying the raw message text, or closes the socket
 * and posts AuthenticationError. Its WebSocketService is filled in by the core injection component
 * from the constructor.
 */
package tech.quabelia.core.app.modules.client.service;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import tech.quabelia.core.app.components.events.ClientAppEvent;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.network.entity.ws.client.WsEvent;
import tech.quabelia.core.network.eventBus.BaseEventKt;
import tech.quabelia.core.network.webSocketService.WebSocketService;

public final class AuthServiceHelper {
    @Inject
    @NonNull
    public WebSocketService webSocketService;

    public AuthServiceHelper() {
        super();
        // Member injection runs inside the constructor, so authenticationError can use
        // webSocketService as soon as the object exists.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    private final void authenticated(@NonNull String message) {
        BaseEventKt.post(new ClientAppEvent.AuthenticationSuccess(message));
    }

    private final void authenticationError() {
        getWebSocketService().disconnect();
        BaseEventKt.post(ClientAppEvent.AuthenticationError.INSTANCE);
    }

    @NonNull
    public final WebSocketService getWebSocketService() {
        return this.webSocketService;
    }

    public final void processMessage(@NonNull WsEvent wsEvent, @NonNull String message) {
        switch (wsEvent) {
            case AUTHENTICATED:
                authenticated(message);
                break;

            case AUTHENTICATION_ERROR:
                authenticationError();
                break;

            // Other event types are ignored here. ClientService hands every message to all of its
            // helpers, so the other helpers deal with those types.
            default:
                break;
        }
    }

    public final void setWebSocketService(@NonNull WebSocketService webSocketService) {
        this.webSocketService = webSocketService;
    }
}
