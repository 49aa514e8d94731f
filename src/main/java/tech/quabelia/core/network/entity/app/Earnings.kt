/*
 * Gson maps a JSON earnings summary for one date range onto this class: money totals split by
 * payment method, service and partner fees, a trip count, and two time figures.
 */
package tech.quabelia.core.network.entity.app

import com.google.gson.annotations.SerializedName

/**
 * Both dates stay unparsed strings, and onlineTime and bookedTime hold seconds, as their JSON keys
 * online_seconds and on_order_seconds show.
 */
data class Earnings(
        @SerializedName("start_date") val startDate: String,
        @SerializedName("end_date") val endDate: String,
        @SerializedName("amount_total") val total: Double,
        @SerializedName("amount_cash") val cash: Double,
        @SerializedName("amount_bank_card") val card: Double,
        @SerializedName("amount_ba") val business: Double,
        @SerializedName("service_fee") val serviceFee: Double,
        @SerializedName("partner_fee") val partnerFee: Double,
        @SerializedName("trips_count") val tripsCount: Int,
        @SerializedName("online_seconds") val onlineTime: Int,
        @SerializedName("on_order_seconds") val bookedTime: Int
)
