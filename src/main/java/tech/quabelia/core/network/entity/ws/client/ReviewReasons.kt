/*
 * Groups rating reasons by star count, each list read from a key "Rating 1" through "Rating 5"; a
 * list stays null when its key is absent.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReviewReasons(
    @SerializedName("Rating 1") val oneStar: ArrayList<ReviewReason>?,
    @SerializedName("Rating 2") val twoStars: ArrayList<ReviewReason>?,
    @SerializedName("Rating 3") val threeStars: ArrayList<ReviewReason>?,
    @SerializedName("Rating 4") val fourStars: ArrayList<ReviewReason>?,
    @SerializedName("Rating 5") val fiveStars: ArrayList<ReviewReason>?
) : Serializable
