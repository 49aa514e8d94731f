/*
 * Gson reads the JSON array under "credit_cards" into a list of Card, exposed as cards.
 */
package tech.quabelia.core.network.entity.payment.response

import com.google.gson.annotations.SerializedName
import tech.quabelia.core.network.entity.app.Card

data class CardsResponse(
    @SerializedName("credit_cards")
    val cards: List<Card>
)
