/*
 * Holds the string constant for the referral deep link type; the private constructor leaves
 * INSTANCE as the only instance.
 */
package tech.quabelia.core.app.components.helpers;

public final class DeepLinkTypes {
    public static final DeepLinkTypes INSTANCE = new DeepLinkTypes();
    public static final String REFERRAL = "referral";

    private DeepLinkTypes() {
    }
}
