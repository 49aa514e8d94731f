package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * code fills the path of the driver transactions request; shortName labels prices.
 */
data class Currency(
    @SerializedName("code") val code: String,
    @SerializedName("short_name") val shortName: String
) : Serializable {

    companion object {
        /**
         * Used wherever a reply carries no currency.
         */
        val defaultCurrency = Currency("MDL", "MDL")
    }
}
