/*
 * Groups rating reasons by star count, one nullable list for each rating from 1 to 5, each read
 * from a JSON key named after that rating.
 */
package tech.quabelia.shared.entity.ws

import java.io.Serializable

import unnamed.SerializedName

data class ReviewReasons(
    @SerializedName("Rating 1") val oneStar: ArrayList<ReviewReason>?,
    @SerializedName("Rating 2") val twoStars: ArrayList<ReviewReason>?,
    @SerializedName("Rating 3") val threeStars: ArrayList<ReviewReason>?,
    @SerializedName("Rating 4") val fourStars: ArrayList<ReviewReason>?,
    @SerializedName("Rating 5") val fiveStars: ArrayList<ReviewReason>?
) : Serializable
