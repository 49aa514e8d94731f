/*
 * Pairs an access_token string with a User object; both properties are read-only.
 */
package tech.quabelia.shared.entity.auth.response

import tech.quabelia.shared.entity.auth.User
import unnamed.RawField

data class LoginResponse(
    @field:RawField("access_token")
    val accessToken: String,

    @field:RawField("user")
    val user: User,
)
