/*
 * Location-sharing payload; Gson writes orderId under the "order_id" key.
 */
package tech.quabelia.core.network.entity.ws.client.wsEvents.location

import com.google.gson.annotations.SerializedName

data class ShareLocationData(
	@SerializedName("order_id")
	val orderId: Long
)
