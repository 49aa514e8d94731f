package tech.quabelia.core.app.components.views.searchAddress.managers;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import tech.quabelia.core.app.components.views.searchAddress.SearchAddressType;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.address.response.ListAddressResponse;

/**
 * Callbacks from AddressManager. A network request calls onRequestStarted, then success or error,
 * then onAddressRequestCompleted. A cached list skips onRequestStarted.
 */
public interface AddressListener {
    void onAddressListRequestSuccessful(@NotNull ListAddressResponse listAddressResponse);
    void onAddressChangeRequestSuccessful();
    void onAddressRequestError(@NotNull ApiError apiError);
    void onAddressRequestCompleted();
    void onRequestStarted();

    void onAddressListRequestSuccessful(@NotNull ListAddressResponse listAddressResponse, @NotNull SearchAddressType addressTypeSender);

    /**
     * No-op bodies for implementations to delegate to. Only the addressType and error arguments
     * are null-checked.
     */
    public static final class DefaultImpls {
        public static void onAddressListRequestSuccessful(@NotNull AddressListener listener, @NotNull ListAddressResponse response) {
        }

        public static void onAddressListRequestSuccessful(@NotNull AddressListener listener, @NotNull ListAddressResponse response, @NotNull SearchAddressType addressType) {
            Intrinsics.checkNotNullParameter(addressType, "addressType");
        }

        public static void onAddressChangeRequestSuccessful(@NotNull AddressListener listener) {
        }

        public static void onAddressRequestCompleted(@NotNull AddressListener listener) {
        }

        public static void onAddressRequestError(@NotNull AddressListener listener, @NotNull ApiError error) {
            Intrinsics.checkNotNullParameter(error, "error");
        }

        public static void onRequestStarted(@NotNull AddressListener listener) {
        }
    }
}
