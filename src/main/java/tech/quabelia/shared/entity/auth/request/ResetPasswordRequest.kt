/*
 * Wraps a single email string, tagged with RawField key email.
 */
package tech.quabelia.shared.entity.auth.request

import unnamed.RawField

data class ResetPasswordRequest(
    @field:RawField("email")
    val email: String,
)
