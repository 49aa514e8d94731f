/*
 * Gson still serializes these private fields, and orderId is written under the "id" key.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName

internal data class PriceConfirmData(
    @SerializedName("id")
    private val orderId: Long,
    @SerializedName("driver_price")
    private val driverPrice: Double?,
)
