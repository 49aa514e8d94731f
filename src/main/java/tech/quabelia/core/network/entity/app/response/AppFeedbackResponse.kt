/*
 * Holds the parsed app feedback returned under the "app_feedback" JSON key.
 */
package tech.quabelia.core.network.entity.app.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.app.AppFeedback

data class AppFeedbackResponse(
  @SerializedName("app_feedback") val appFeedback: AppFeedback
)
