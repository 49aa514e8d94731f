/*
 * One reason a rating can cite, as parsed from JSON by Gson.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReviewReason(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("required_comment") val commentRequired: Boolean
) : Serializable {

    /**
     * Declared in the body, so equals and hashCode ignore it.
     */
    var selected: Boolean = false
}
