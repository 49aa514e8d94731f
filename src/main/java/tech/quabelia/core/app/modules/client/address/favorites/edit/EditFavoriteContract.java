/*
 * Declares the contract between the save/edit favorite-address screen and its presenter; both
 * sides extend the shared base contract. The presenter takes three commands (save, edit and
 * delete), and the view exposes a loading state and a success hook that the presenter calls when a
 * change request succeeds. DefaultImpls supplies static forwarders, so an implementing view can
 * route the base view's close and cancel-order methods to the base contract's own defaults.
 */
package tech.quabelia.core.app.modules.client.address.favorites.edit;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.geo.Address;
import tech.quabelia.core.network.entity.ws.client.Performance;

public interface EditFavoriteContract {

    interface Presenter extends BaseContract.Presenter<EditFavoriteContract.View> {
        void saveAddress(Address address);
        void editAddress(Address address);
        /**
         * Delete needs only the id. Edit reads the id from the address itself, so that address
         * must carry a non-null id.
         */
        void deleteAddress(long id);
    }

    interface View extends BaseContract.View {
        void showLoading();
        void requestSuccess();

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
