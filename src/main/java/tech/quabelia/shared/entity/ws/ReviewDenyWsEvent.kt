/*
 * Builds the JSON envelope for a declined rating from just an order id: event holds the
 * rating-deny name, and data holds an object with only order_id.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ReviewDenyWsEvent(
    @SerializedName("event")
    private val event: String,
    @SerializedName("data")
    val reviewDriverDeny: ReviewDriverDeny
) {

    companion object {

        private val gson = Gson()

        fun serialize(orderId: Long): String {
            return gson.toJson(
                ReviewDenyWsEvent(
                    WsEvent.ORDER_RATING_DENY.event,
                    ReviewDriverDeny(orderId)
                )
            )
        }

    }
}
