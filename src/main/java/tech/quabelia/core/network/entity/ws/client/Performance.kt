/*
 * Holds three point counts, and Gson maps the longer "_action_points" JSON keys onto the short
 * property names.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName

data class Performance(
    @SerializedName("positive_action_points")
    val positive: Int,
    @SerializedName("negative_action_points")
    val negative: Int,
    @SerializedName("negative_action_points_on_cancellation")
    val cancellation: Int,
)
