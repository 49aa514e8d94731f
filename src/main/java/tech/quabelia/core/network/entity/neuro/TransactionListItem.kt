/*
 * Gson maps one transaction record from JSON, reading each field from its snake_case key.
 */
package tech.quabelia.core.network.entity.neuro

import com.google.gson.annotations.SerializedName

/**
 * Both timestamps stay as raw strings with no date parsing here, and any absent key leaves its
 * field null.
 */
data class TransactionListItem(
    @SerializedName("type") val type: String?,
    @SerializedName("amount") val amount: Int?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("expires_at") val expiresAt: String?,
    @SerializedName("platform_name") val platformName: String?,
    @SerializedName("label") val label: String?
)
