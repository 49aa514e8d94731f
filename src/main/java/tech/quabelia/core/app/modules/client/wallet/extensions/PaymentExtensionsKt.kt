package tech.quabelia.core.app.modules.client.wallet.extensions;

import android.widget.ImageView;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.extension.ImageViewExtensionsKt;
import tech.quabelia.core.network.entity.app.CardType;

import unnamed.StringUtils;

/**
 * Extensions that relate to payment such as adding a card image
 */

public final class PaymentExtensionsKt {

    /**
     * Set card logo image with an icon relative to its type
     */
    public static final void setCardImage(ImageView imageView, CardType cardType) {
        int drawable;

        // Any type other than VISA or MASTERCARD gets the generic card icon.
        switch (cardType){
            case VISA:
                drawable = R.drawable.ic_visa;
                break;
            case MASTERCARD:
                drawable = R.drawable.ic_mastercard;
                break;
            default:
                drawable = R.drawable.ic_card;
        }

        ImageViewExtensionsKt.drawable(imageView, drawable);
    }

    public static final String formatCreditCardNumber(String cardNumber){
        // Drops the first ten characters and shows each "x" as "*". For example, "4242 42xx xxxx
        // 4242" becomes "**** 4242". Input shorter than ten characters throws.
        return StringUtils.replace(cardNumber.substring(10), "x", "*");
    }

}
