/*
 * Holds one order's cost record: identifiers for the order, driver, client, company, pricing, car
 * class and region, a route of latitude and longitude points, timestamps kept as strings, and
 * price, duration, distance and asking figures. The three price fields and totalSeconds default to
 * zero when the constructor leaves them out. The class is Serializable, and its route list holds
 * CostRoutePoint, which is Serializable too.
 */
package tech.quabelia.shared.entity.ws

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList

import unnamed.uz3

data class Cost(
    @uz3("order_id")
    val orderId: Long,
    @uz3("is_finished")
    val isFinished: Boolean,
    @uz3("route")
    val route: ArrayList<CostRoutePoint>,
    @uz3("created_at")
    val createdAt: String,
    @uz3("closed_at")
    val closedAt: String,
    @uz3("pricing_id")
    val pricingId: Int,
    @uz3("driver_id")
    val driverId: Long,
    @uz3("client_id")
    val clientId: Long,
    @uz3("company_id")
    val companyId: Int,
    @uz3("car_class_id")
    val carClassId: Int,
    @uz3("region_id")
    val regionId: Int,
    @uz3("is_outside")
    val isOutside: Boolean,
    @uz3("final_price")
    val finalPrice: BigDecimal = BigDecimal.ZERO,
    @uz3("calculated_price")
    val calculatedPrice: BigDecimal = BigDecimal.ZERO,
    @uz3("discounted_calculated_price")
    val discountedCalculatedPrice: BigDecimal = BigDecimal.ZERO,
    @uz3("total_seconds")
    val totalSeconds: BigDecimal = BigDecimal.ZERO,
    @uz3("total_meters")
    val totalDistance: Float,
    @uz3("driver_asking")
    val driverAsking: Double,
) : Serializable {
    /**
     * Rounds seconds to the nearest whole minute, with halves going up: 90 gives 2, 89 gives 1 and
     * 29 gives 0. intValueExact throws ArithmeticException if the result falls outside the Int
     * range.
     */
    fun getTotalMinutes(): Int = totalSeconds.divide(BigDecimal(60), 0, RoundingMode.HALF_UP).intValueExact()
}
