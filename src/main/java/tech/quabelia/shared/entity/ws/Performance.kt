/*
 * Point counts carried in JSON: positive and negative action points, and the negative points on
 * cancellation.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.annotations.SerializedName

data class Performance(
    @SerializedName("positive_action_points")
    val positive: Int,
    @SerializedName("negative_action_points")
    val negative: Int,
    @SerializedName("negative_action_points_on_cancellation")
    val cancellation: Int
)
