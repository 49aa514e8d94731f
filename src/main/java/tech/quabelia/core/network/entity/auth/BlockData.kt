/*
 * Holds a block record that Gson fills from JSON by key. blockedUntil stays a raw string, and
 * comment may be null.
 */
package tech.quabelia.core.network.entity.auth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable reaches through blockingReason, which also implements it.
 */
data class BlockData(
    @SerializedName("id")
    val id: Long,
    @SerializedName("blocking_reason")
    val blockingReason: BlockingReason,
    @SerializedName("blocked_until")
    val blockedUntil: String,
    @SerializedName("blocking_comment")
    val comment: String?
) : Serializable
