/*
 * Declares the contract between the saved-address list screen and its presenter. The presenter
 * exposes one command, fetchAddresses. The view accepts four kinds of update: show loading, hide
 * loading, errors and the address list. DefaultImpls supplies static forwarders that route four
 * base view methods (close, dismiss popup, show popup and cancel-order error) to the base
 * contract's defaults, for view implementations to call.
 */
package tech.quabelia.core.app.modules.client.address.favorites.list;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.geo.Address;
import tech.quabelia.core.network.entity.ws.client.Performance;

public interface FavoriteListContract {

    interface Presenter extends BaseContract.Presenter<View> {
        void fetchAddresses();
    }

    interface View extends BaseContract.View {
        void showLoading();
        void hideLoading();
        void showError(ApiError error);
        /**
         * The list presenter passes a non-null list here, which is empty when the response holds
         * no addresses.
         */
        void setAddresses(List<Address> addressList);

        // Default implementations delegating to the base contract
        final class DefaultImpls {
            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
                    Performance performance) {
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }
    }

}
