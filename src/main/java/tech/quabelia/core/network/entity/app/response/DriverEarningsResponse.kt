/*
 * Maps an earnings reply into its currency, one total Earnings and a list of per-day Earnings.
 */
package tech.quabelia.core.network.entity.app.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.app.Earnings

data class DriverEarningsResponse(
  @SerializedName("currency") val currency: Currency,
  @SerializedName("earnings_total") val weeklyEarnings: Earnings,
  @SerializedName("earnings_daily") val dailyEarnings: ArrayList<Earnings>
)
