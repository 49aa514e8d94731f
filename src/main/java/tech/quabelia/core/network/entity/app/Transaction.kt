/*
 * Holds one transaction that Gson maps from snake_case JSON keys such as created_at and
 * light_icon. The amount is a Float and createdAt stays an unparsed String.
 */
package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName

data class Transaction(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String,
    @SerializedName("amount") val amount: Float,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("confirmed") val confirmed: Boolean,
    @SerializedName("title") val title: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("light_icon") val lightIcon: String,
)
