/*
 * Gson-mapped response body that carries the updated Rating under the JSON key "rating".
 */
package tech.quabelia.core.network.entity.rating.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.rating.Rating

data class RateUserResponse(
    @SerializedName("rating")
    val rating: Rating
)
