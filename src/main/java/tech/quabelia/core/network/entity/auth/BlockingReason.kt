/*
 * Describes why an account was blocked, nested inside BlockData. Gson fills it by JSON key, and
 * description is its only nullable field.
 */
package tech.quabelia.core.network.entity.auth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BlockingReason(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("type")
    val type: AuthRole,
    @SerializedName("key")
    val key: String,
    @SerializedName("actions")
    val actions: String
) : Serializable
