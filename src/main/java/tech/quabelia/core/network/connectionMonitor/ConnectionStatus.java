package tech.quabelia.core.network.connectionMonitor;

/**
 * An enumeration of statuses of network connection.
 */
public enum ConnectionStatus {
    /**
     * Constant names are exposed through name() and valueOf(), so renaming any of them changes
     * their string form.
     */
    AVAILABLE, LOOSING, LOST, UNAVAILABLE
}
