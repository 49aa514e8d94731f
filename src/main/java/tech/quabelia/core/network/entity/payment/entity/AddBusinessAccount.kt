/*
 * Holds a required code and pin pair, with no serialization annotations.
 */
package tech.quabelia.core.network.entity.payment.entity

data class AddBusinessAccount(
    val code: String,
    val pin: String
)
