/*
 * Wraps the User returned after an update, under the "user" key.
 */
package tech.quabelia.core.network.entity.app.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.auth.User

data class UpdateUserResponse(
  @SerializedName("user") val user: User
)
