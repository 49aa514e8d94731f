/*
 * Builds the outgoing JSON for declining a review, pairing the WsEvent.ORDER_RATING_DENY event
 * name with a payload holding only the order id.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ReviewDenyWsEvent(
    @SerializedName("event") private val event: String,
    @SerializedName("data") val reviewDriverDeny: ReviewDriverDeny
) {
    companion object {
        @Suppress("NewApi")
        private val gson = Gson()

        fun serialize(orderId: Long): String = gson.toJson(
            ReviewDenyWsEvent(WsEvent.ORDER_RATING_DENY.event, ReviewDriverDeny(orderId))
        )
    }
}
