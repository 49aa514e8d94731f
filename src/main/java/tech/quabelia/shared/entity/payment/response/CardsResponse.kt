/*
 * Wraps the card list that Gson reads from the "credit_cards" key.
 */
package tech.quabelia.shared.entity.payment.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.shared.entity.app.Card

data class CardsResponse(
    @SerializedName("credit_cards")
    val cards: List<Card>,
)
