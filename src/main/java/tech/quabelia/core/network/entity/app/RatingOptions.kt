package tech.quabelia.shared.entity.app

import tech.quabelia.shared.entity.ws.ReviewReason

import com.google.gson.annotations.SerializedName

/**
 * Not Serializable, unlike MetadataRegion, so Java serialization of it fails.
 */
data class RatingOptions(

    @SerializedName("rating_reasons")
    val ratingReasons: ArrayList<ReviewReason>,

    @SerializedName("endorsements")
    val endorsements: ArrayList<Endorsement>

)
