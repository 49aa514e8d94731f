package tech.quabelia.core.managers.permissions

/**
 * Result of a permission check or request. BLOCKED means the user denied it for good, so only the
 * app settings can grant it.
 */
enum class PermissionStatus {
    APPROVED,
    DENIED,
    BLOCKED
}
