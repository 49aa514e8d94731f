/*
 * Holds a driver's aggregate figures: two order counts, a summed final price, a rating, a
 * whole-number performance indicator and working seconds. The price sum is a Double, while Cost
 * keeps its prices as BigDecimal.
 */
package tech.quabelia.shared.entity.ws

import java.io.Serializable

import unnamed.uz3

data class DriverStats(
    @uz3("orders_count")
    val ordersCount: Int,
    @uz3("total_orders_count")
    val totalOrders: Int,
    @uz3("final_price_sum")
    val finalPriceSum: Double,
    @uz3("rating")
    val rating: Double,
    @uz3("performance_indicator")
    val performance: Int,
    @uz3("working_seconds")
    val workingSeconds: Int,
) : Serializable
