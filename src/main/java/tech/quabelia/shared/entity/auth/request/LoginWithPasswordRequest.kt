/*
 * Carries phone, password and AuthRole for password login; RawField names the role property
 * current_role.
 */
package tech.quabelia.shared.entity.auth.request

import tech.quabelia.shared.entity.auth.AuthRole
import unnamed.RawField

data class LoginWithPasswordRequest(
    @field:RawField("phone")
    val phone: String,

    @field:RawField("password")
    val password: String,

    @field:RawField("current_role")
    val role: AuthRole,
)
