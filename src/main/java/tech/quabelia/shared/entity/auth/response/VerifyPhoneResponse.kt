/*
 * Holds a message string, a NextStep value and a hasPassword flag, tagged next_step and
 * has_password through RawField.
 */
package tech.quabelia.shared.entity.auth.response

import tech.quabelia.shared.entity.auth.NextStep
import unnamed.RawField

data class VerifyPhoneResponse(
    @field:RawField("message")
    val message: String,

    @field:RawField("next_step")
    val nextStep: NextStep,

    @field:RawField("has_password")
    val hasPassword: Boolean,
)
