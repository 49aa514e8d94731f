/*
 * Holds the URL fragments the presenter searches for: each base path with /true appended marks a
 * passed card check, and with /false a failed one.
 */
package tech.quabelia.core.app.modules.client.wallet.cardValidation;

public final class CardValidationPresenterKt {
    public static final String STRIPE_3D_SECURE = ".backend.example/api/stripe/auth",
            FONDY_3D_SECURE = ".backend.example/api/fondy/auth",
            STRIPE_3D_SECURE_TRUE = STRIPE_3D_SECURE + "/true",
            STRIPE_3D_SECURE_FALSE = STRIPE_3D_SECURE + "/false",
            FONDY_3D_SECURE_TRUE = FONDY_3D_SECURE + "/true",
            FONDY_3D_SECURE_FALSE = FONDY_3D_SECURE + "/false";
}
