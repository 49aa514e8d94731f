/*
 * Holds phone and AuthRole; forceSms defaults to false when omitted and carries RawField key
 * force_sms.
 */
package tech.quabelia.shared.entity.auth.request

import tech.quabelia.shared.entity.auth.AuthRole
import unnamed.RawField

data class VerifyPhoneRequest(
    @field:RawField("phone")
    val phone: String,

    @field:RawField("role")
    val role: AuthRole,

    @field:RawField("force_sms")
    val forceSms: Boolean = false,
)
