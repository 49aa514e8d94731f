/*
 * Pairs an Order with a nullable performance prediction and a ttl value, each read from its
 * SerializedName JSON key.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName

data class DistributionOrder(
    @SerializedName("order")
    val order: Order,
    @SerializedName("performance_prediction")
    val performance: Performance?,
    @SerializedName("ttl")
    val ttl: Long)
