/*
 * Gson reads one transaction record. amount is a BigDecimal, so decimal values keep exact
 * precision, while createdAt stays an unparsed string.
 */
package tech.quabelia.core.network.entity.payment.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class TransactionData(
    @SerializedName("id")
    val id: Long,
    @SerializedName("type")
    val type: String,
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("confirmed")
    val confirmed: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("meta")
    val metadata: TransactionMetadata
)
