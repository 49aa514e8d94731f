/*
 * Builds the outgoing JSON for accepting a review, with an "event" name beside the review details
 * under "data".
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ReviewAcceptWsEvent(
    @SerializedName("event") private val event: String,
    @SerializedName("data") val reviewDriverAccept: ReviewDriverAccept
) {
    companion object {
        @Suppress("NewApi")
        private val gson = Gson()

        /**
         * The event name is always WsEvent.ORDER_RATING_ACCEPT, so callers pass only the review.
         */
        fun serialize(reviewDriverAccept: ReviewDriverAccept): String = gson.toJson(
            ReviewAcceptWsEvent(WsEvent.ORDER_RATING_ACCEPT.event, reviewDriverAccept)
        )
    }
}
