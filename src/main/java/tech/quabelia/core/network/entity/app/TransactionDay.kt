/*
 * Groups the transactions listed under one date string, kept as a mutable ArrayList of Transaction
 * entries.
 */
package tech.quabelia.core.network.entity.app

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class TransactionDay(
    @SerializedName("date") val date: String,
    @SerializedName("transactions") val transactions: ArrayList<Transaction>
)
