package tech.quabelia.shared.entity.app

import unnamed.uz3

/**
 * amount is a Float, so summed totals can round; createdAt stays an unparsed String.
 */
data class Transaction(
    @uz3("id") val id: Int,
    @uz3("type") val type: String,
    @uz3("amount") val amount: Float,
    @uz3("created_at") val createdAt: String,
    @uz3("confirmed") val confirmed: Boolean,
    @uz3("title") val title: String,
    @uz3("icon") val icon: String,
    @uz3("light_icon") val lightIcon: String,
)
