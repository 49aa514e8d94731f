/*
 * Describes one rating reason read from JSON, plus a local selection flag.
 */
package tech.quabelia.shared.entity.ws

import java.io.Serializable

import unnamed.SerializedName

data class ReviewReason(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("required_comment") val commentRequired: Boolean
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString of the data class leave it out.
     */
    var selected: Boolean = false
}
