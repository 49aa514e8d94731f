@file:JvmName("PaymentExtensionsKt")

package tech.quabelia.core.app.modules.client.wallet.extensions

import android.widget.ImageView

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.drawable
import tech.quabelia.core.network.entity.app.CardType

/**
 * Extensions that relate to payment such as adding a card image
 */

/**
 * Set card logo image with an icon relative to its type
 */
fun ImageView.setCardImage(cardType: CardType) {
    // Any type other than VISA or MASTERCARD gets the generic card icon.
    val drawableRes = when (cardType) {
        CardType.VISA -> R.drawable.ic_visa
        CardType.MASTERCARD -> R.drawable.ic_mastercard
        else -> R.drawable.ic_card
    }

    drawable(drawableRes)
}

fun String.formatCreditCardNumber(): String {
    // Drops the first ten characters and shows each "x" as "*". For example, "4242 42xx xxxx
    // 4242" becomes "**** 4242". Input shorter than ten characters throws.
    return substring(10).replace("x", "*")
}
