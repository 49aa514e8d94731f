/*
 * Carries separate client and driver ratings, both mutable vars, unlike the other entities here.
 */
package tech.quabelia.core.network.entity.auth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserRating(
    @SerializedName("client")
    var client: Float,
    @SerializedName("driver")
    var driver: Float,
) : Serializable
