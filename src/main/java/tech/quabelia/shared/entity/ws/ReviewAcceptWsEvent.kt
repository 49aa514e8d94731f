/*
 * Builds a JSON envelope for an accepted driver rating: event holds the rating-accept name, and
 * data holds the review.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ReviewAcceptWsEvent(
    @SerializedName("event")
    private val event: String,
    @SerializedName("data")
    val reviewDriverAccept: ReviewDriverAccept
) {

    companion object {

        private val gson = Gson()

        fun serialize(reviewDriverAccept: ReviewDriverAccept): String {
            return gson.toJson(
                ReviewAcceptWsEvent(
                    WsEvent.ORDER_RATING_ACCEPT.event,
                    reviewDriverAccept
                )
            )
        }

    }
}
