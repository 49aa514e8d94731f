/*
 * Gson model for a user profile with id, names and optional picture, phone and rating. It is
 * Serializable, so it can be passed as Java-serialized data.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ClientUser(
    @SerializedName("id") val id: Long,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("profile_picture") val profilePicture: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("rating") val rating: String?
) : Serializable
