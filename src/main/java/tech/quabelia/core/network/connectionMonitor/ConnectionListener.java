package tech.quabelia.core.network.connectionMonitor;

/**
 * An interface that is called whenever the network connection status changes; available,
 * unavailable, lost or losing.
 */
public interface ConnectionListener {
    /**
     * Receives the status the connection has just changed to, not the previous one.
     */
    void onConnectionStatusChanged(ConnectionStatus status);
}
