/*
 * Gson fills an Endorsement's id, name and icon from JSON, and Serializable lets it be passed
 * whole.
 */
package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Endorsement(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("icon") val icon: String
) : Serializable {

    /**
     * Because selected sits outside the constructor, it starts false and is left out of equals,
     * hashCode and copy.
     */
    var selected = false
}
