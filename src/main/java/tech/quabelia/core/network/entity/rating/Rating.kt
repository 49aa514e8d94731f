/*
 * Gson fills this model from a JSON rating record, matching each property to the snake_case key
 * named in its SerializedName annotation.
 */
package tech.quabelia.core.network.entity.rating

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.app.Endorsement
import tech.quabelia.core.network.entity.ws.client.ReviewReason

/**
 * Comment is the only property typed nullable; createdAt stays an unparsed string, and
 * endorsements and reasons arrive as full objects.
 */
data class Rating(
    @SerializedName("id")
    val id: Long,
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("type")
    val type: RateUserType,
    @SerializedName("given_by")
    val givenBy: Long,
    @SerializedName("given_to")
    val givenTo: Long,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("endorsements")
    val endorsements: ArrayList<Endorsement>,
    @SerializedName("rating_reasons")
    val ratingReasons: ArrayList<ReviewReason>
)
