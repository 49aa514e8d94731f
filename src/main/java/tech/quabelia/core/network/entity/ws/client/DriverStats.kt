/*
 * Gson-mapped, Serializable driver statistics: two order counts, a summed final price, a rating, a
 * performance indicator and working time in seconds, each field read from the JSON key named in
 * its SerializedName.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DriverStats(
    @SerializedName("orders_count")
    val ordersCount: Int,
    @SerializedName("total_orders_count")
    val totalOrders: Int,
    @SerializedName("final_price_sum")
    val finalPriceSum: Double,
    @SerializedName("rating")
    val rating: Double,
    @SerializedName("performance_indicator")
    val performance: Int,
    @SerializedName("working_seconds")
    val workingSeconds: Int) : Serializable
