/*
 * Gson-mapped pair of rating reason and endorsement lists; it is not Serializable, so Java
 * serialization of it fails.
 */
package tech.quabelia.core.network.entity.app

import tech.quabelia.core.network.entity.ws.client.ReviewReason

import com.google.gson.annotations.SerializedName

data class RatingOptions(

    @SerializedName("rating_reasons")
    val ratingReasons: ArrayList<ReviewReason>,

    @SerializedName("endorsements")
    val endorsements: ArrayList<Endorsement>

)
