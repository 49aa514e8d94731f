/*
 * Gson serializes this request body with snake_case JSON keys to rate a user on an order.
 */
package tech.quabelia.core.network.entity.rating.request

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.rating.RateUserType

/**
 * Unlike Rating, endorsements and reasons go out as plain integer lists, and there is no givenBy
 * field.
 */
data class RateUserRequest(
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("type")
    val type: RateUserType,
    @SerializedName("given_to")
    val givenTo: Long,
    @SerializedName("endorsements")
    val endorsement: ArrayList<Int>,
    @SerializedName("rating_reasons")
    val ratingReasons: ArrayList<Int>
)
