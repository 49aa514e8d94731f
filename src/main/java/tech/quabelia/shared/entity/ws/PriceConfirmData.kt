/*
 * Payload of the price confirmation; its one field is written as id.
 */
package tech.quabelia.shared.entity.ws

import com.google.gson.annotations.SerializedName

data class PriceConfirmData(
    @SerializedName("id")
    private val orderId: Long
)
