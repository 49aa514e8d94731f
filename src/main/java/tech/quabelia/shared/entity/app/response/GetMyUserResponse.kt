/*
 * Wraps the User object delivered under the "user" key.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.auth.User
import unnamed.JsonKey

data class GetMyUserResponse(
    @field:JsonKey("user")
    val user: User,
)
