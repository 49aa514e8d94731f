package tech.quabelia.core.network.addressService;

/**
 * Stores API endpoints for address service.
 */
public final class AddressServiceKt {
    public static final String ADDRESS_URL = "addresses";
    public static final String ADDRESS_UPDATE_URL = "addresses/{id}";
}
