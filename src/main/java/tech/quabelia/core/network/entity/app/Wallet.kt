package tech.quabelia.shared.entity.app

import unnamed.uz3

/**
 * balance is a Float, so it can round; read it together with the separate currency String.
 */
data class Wallet(
    @uz3("id") val id: Int,
    @uz3("balance") val balance: Float,
    @uz3("currency") val currency: String,
)
