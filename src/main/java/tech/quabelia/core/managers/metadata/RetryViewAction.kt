package tech.quabelia.core.managers.metadata

/**
 * What a retry from an error view should reload: nothing, the metadata, the user or the socket
 * connection.
 */
enum class RetryViewAction {
    NONE,
    METADATA,
    USER,
    SOCKET
}
