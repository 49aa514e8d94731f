/*
 * Carries the current User and an optional default Tab, which is null when the reply omits it.
 */
package tech.quabelia.core.network.entity.app.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.app.Tab
import tech.quabelia.core.network.entity.auth.User

data class GetMyUserResponse(
  @SerializedName("user") val user: User,
  @SerializedName("default_tab") val defaultTab: Tab?
)
