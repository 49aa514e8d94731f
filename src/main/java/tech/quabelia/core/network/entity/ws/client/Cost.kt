/*
 * Carries one order's cost calculation as a Gson-mapped, Serializable record: identifiers, route
 * points, open and close timestamps as strings, and price, duration and distance figures, each
 * read from the JSON key named in its SerializedName.
 */
package tech.quabelia.core.network.entity.ws.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

data class Cost(
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("is_finished")
    val isFinished: Boolean,
    @SerializedName("route")
    val route: ArrayList<CostRoutePoint>,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("closed_at")
    val closedAt: String,
    @SerializedName("pricing_id")
    val pricingId: Int,
    @SerializedName("driver_id")
    val driverId: Long,
    @SerializedName("client_id")
    val clientId: Long,
    @SerializedName("company_id")
    val companyId: Int,
    @SerializedName("car_class_id")
    val carClassId: Int,
    @SerializedName("region_id")
    val regionId: Int,
    @SerializedName("is_outside")
    val isOutside: Boolean,
    @SerializedName("final_price")
    val finalPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("calculated_price")
    val calculatedPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("discounted_calculated_price")
    val discountedCalculatedPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("total_seconds")
    val totalSeconds: BigDecimal = BigDecimal.ZERO,
    @SerializedName("total_meters")
    val totalDistance: Float,
    @SerializedName("driver_asking")
    val driverAsking: Double
) : Serializable {
    /**
     * Divides seconds by 60 at zero scale with HALF_UP rounding, so 89 seconds (1.48) gives 1 and
     * 90 seconds (1.5) gives 2; intValueExact throws ArithmeticException if the minute count falls
     * outside the Int range.
     */
    val totalMinutes: Int get() = totalSeconds.divide(60.toBigDecimal(), 0, RoundingMode.HALF_UP).intValueExact()
}
