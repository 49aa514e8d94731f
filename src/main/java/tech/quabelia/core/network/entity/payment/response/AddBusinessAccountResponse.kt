/*
 * Gson reads the single BusinessAccountData object under the JSON key "data" into this wrapper.
 */
package tech.quabelia.core.network.entity.payment.response

import com.google.gson.annotations.SerializedName

data class AddBusinessAccountResponse(
    @SerializedName("data")
    val data: BusinessAccountData
)
