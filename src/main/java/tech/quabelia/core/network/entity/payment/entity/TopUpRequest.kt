/*
 * Top-up body sending a BigDecimal amount under the key "amount".
 */
package tech.quabelia.core.network.entity.payment.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class TopUpRequest(
    @SerializedName("amount")
    val amount: BigDecimal
)
