/*
 * Declares the view and presenter interfaces for the orders list screen, both extending the
 * bottom-sheet base contract. The presenter loads orders, takes driver stats with a currency and
 * expands the sheet; the view receives orders, list position, greeting, earnings, rating and
 * activity, plus per-order claim, removal and update events.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.ordersList;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetContract;
import tech.quabelia.core.network.entity.app.Currency;
import tech.quabelia.core.network.entity.auth.DriverOrdersPosition;
import tech.quabelia.core.network.entity.ws.client.DriverStats;
import tech.quabelia.core.network.entity.ws.client.Order;

public interface OrdersListContract {
    interface View extends BaseBottomSheetContract.View {
        void onGetOrders(@NotNull List<Order> orders);
        void setupOrdersPosition(@NotNull DriverOrdersPosition ordersPosition);
        void setupUserGreeting(@NotNull String userName);
        void setupEarnings(double earnings, @NotNull Currency currency);
        void setupRatingAndActivity(double rating, int activity);
        void orderClaimSuccess(@NotNull Order order);
        void orderClaimDenied(@NotNull Order order);
        void removeOrder(@NotNull Order order);
        void setViewAlpha(float alpha);
        void updateOrder(@NotNull Order order);
        void stopAllTimers();
    }

    /**
     * Typed with View, binding the base presenter to this contract's view.
     */
    interface Presenter extends BaseBottomSheetContract.Presenter<View> {
        void getOrders();
        void setupData(DriverStats driverStats, Currency currency);
        void expandBottomSheet();
    }
}
