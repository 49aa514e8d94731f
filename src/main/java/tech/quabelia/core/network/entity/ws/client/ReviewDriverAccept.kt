/*
 * Carries a driver review sent under "data": a rating, a comment, the order id, and integer lists
 * of endorsements and rating reasons.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName

data class ReviewDriverAccept(
    @SerializedName("rating") val rating: Int,
    @SerializedName("comment") val comment: String,
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("endorsements") val endorsements: ArrayList<Int>,
    @SerializedName("rating_reasons") val ratingReasons: ArrayList<Int>
)
