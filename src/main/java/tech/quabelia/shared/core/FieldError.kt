/*
 * One error message for one named field, as ApiError.fromJson builds them.
 */
package tech.quabelia.shared.core

data class FieldError(
    var field: String,
    var error: String
)
