/*
 * Declares the two sides of the wishes settings screen. The view shows the option list, turns the
 * save action on or off, shows or hides loading and closes itself. The presenter compares a local
 * selection with the stored user wishes and saves a selection.
 */
package tech.quabelia.core.app.modules.client.settings.wishes;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.Option;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

import kotlin.jvm.internal.Intrinsics;

public final class WishesContract {

    public interface Presenter extends BaseContract.Presenter<View> {

        /**
         * Implementations report through View.saveEnabled whether the given selection differs from
         * the saved one.
         */
        void checkWishesChanged(ArrayList<Option> localWishes);

        void saveWishes(List<Option> wishes);
    }


    public interface View extends BaseContract.View {

        void closeWishesView();

        void hideLoading();

        void saveEnabled(boolean enabled);

        void setWishesRecycler(List<Option> wishes);

        void showLoading();

        /**
         * Static helpers that take the view as an explicit argument and pass it to
         * BaseContract.View's default behaviour for closing and for the cancel-order popup.
         */
        final class DefaultImpls {

            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons, Performance performance) {
                Intrinsics.checkNotNullParameter(cancelReasons, "cancelReasons");
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }
    }
}
