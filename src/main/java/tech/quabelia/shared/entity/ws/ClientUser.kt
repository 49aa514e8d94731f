/*
 * Gson model of a client user with an id, names, an optional picture, phone and rating, the rating
 * kept as text; it is Java Serializable.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ClientUser(
    @SerializedName("id")
    val id: Long,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("profile_picture")
    val profilePicture: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("rating")
    val rating: String?
) : Serializable
