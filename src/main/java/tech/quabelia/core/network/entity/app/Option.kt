/*
 * Gson-mapped, Serializable option record whose equals and hashCode compare only id, so copies
 * that differ in text, icons or selection still match in sets and list lookups.
 */
package tech.quabelia.core.network.entity.app

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Option(

    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("icon")
    val icon: String,

    @SerializedName("light_icon")
    val lightIcon: String

) : Serializable {

    /**
     * Declared in the body, so copy() resets it to false and data-class toString ignores it.
     */
    var isSelected = false

    // Options are identified by id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (Option::class.java != other?.javaClass) return false
        other as Option
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

}
