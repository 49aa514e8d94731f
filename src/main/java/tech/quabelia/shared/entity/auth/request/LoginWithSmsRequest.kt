/*
 * Pairs a phone string with a code string for SMS login.
 */
package tech.quabelia.shared.entity.auth.request

import unnamed.RawField

data class LoginWithSmsRequest(
    @field:RawField("phone")
    val phone: String,

    @field:RawField("code")
    val code: String,
)
