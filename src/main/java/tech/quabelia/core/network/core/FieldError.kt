/*
 * Pairs one field name with one error message, as appended by ApiError.fromJson.
 */
package tech.quabelia.core.network.core

data class FieldError(
    var field: String,
    var error: String
)
