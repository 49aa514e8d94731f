package tech.quabelia.shared.entity.app

import java.util.ArrayList
import unnamed.uz3

/**
 * transactions is a mutable ArrayList, so anyone holding this object can change its contents.
 */
data class TransactionDay(
    @uz3("date") val date: String,
    @uz3("transactions") val transactions: ArrayList<Transaction>
)
