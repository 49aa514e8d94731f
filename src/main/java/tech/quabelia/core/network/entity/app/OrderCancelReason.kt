/*
 * Gson-mapped, Serializable order-cancellation reason with a mutable selection flag.
 */
package tech.quabelia.core.network.entity.app

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class OrderCancelReason(

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("key")
    val key: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("required_comment")
    val requiredComment: Boolean

) : Serializable {

    /**
     * Body property, so data-class equals, hashCode and copy ignore it; copy() resets it to false.
     */
    var selected: Boolean = false

}
