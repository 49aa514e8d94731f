/*
 * Carries a driver review sent as the data of the rating-accept event, with endorsements and
 * rating reasons written as JSON integer arrays.
 */
package tech.quabelia.shared.entity.ws

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class ReviewDriverAccept(
    @SerializedName("rating")
    val rating: Int,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("endorsements")
    val endorsements: ArrayList<Int>,
    @SerializedName("rating_reasons")
    val ratingReasons: ArrayList<Int>
)
