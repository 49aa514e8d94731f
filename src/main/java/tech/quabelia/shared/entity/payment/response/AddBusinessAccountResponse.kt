/*
 * Wraps the business account record that Gson reads from the "data" key.
 */
package tech.quabelia.shared.entity.payment.response

import com.google.gson.annotations.SerializedName

data class AddBusinessAccountResponse(
    @SerializedName("data")
    val data: BusinessAccountData
)
