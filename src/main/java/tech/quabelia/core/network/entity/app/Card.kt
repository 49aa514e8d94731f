package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * expire is kept as the server sends it ("MM / yy"); isDefault changes locally when another card
 * is made the default.
 */
data class Card(
    @SerializedName("id") val id: Int,
    @SerializedName("number") val number: String,
    @SerializedName("type") val type: CardType,
    @SerializedName("expire") val expire: String,
    @SerializedName("is_default") var isDefault: Boolean
) : Serializable
