/*
 * Holds the code and pin pair sent when adding a business account.
 */
package tech.quabelia.shared.entity.payment.entity

data class AddBusinessAccount(
    val code: String,
    val pin: String
)
