package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName

/**
 * balance is a Double; read it together with the separate currency String.
 */
data class Wallet(
    @SerializedName("id") val id: Int,
    @SerializedName("balance") val balance: Double,
    @SerializedName("currency") val currency: String,
)
