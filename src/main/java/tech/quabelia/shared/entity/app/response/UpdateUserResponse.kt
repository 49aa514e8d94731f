/*
 * Holds one user under the key "user", which cannot be null.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.auth.User
import unnamed.uz3

data class UpdateUserResponse(
    @uz3("user") val user: User
)
