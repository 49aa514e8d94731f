/*
 * Lifecycle states that WebSocketService stores and emits to status listeners.
 */
package tech.quabelia.core.network.webSocketService;

public enum WebSocketStatus {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    FAILURE,
    MAX_RETRIES_ATTEMPTED,
    NO_INTERNET
}
