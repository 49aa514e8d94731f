/*
 * Relative path for promo code validation, resolved under PromoService's versioned base URL.
 */
package tech.quabelia.core.network.promoService;

public final class PromoServiceKt {
    public static final String PROMO_URL = "validate-promocode";
}
