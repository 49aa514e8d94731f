package tech.quabelia.core.app.modules.driver.ordermanagement.fragments.order;

import java.math.BigDecimal;
import java.util.ArrayList;

import tech.quabelia.core.app.modules.driver.ordermanagement.base.BaseBottomSheetContract;
import tech.quabelia.core.network.connectionMonitor.ConnectionStatus;
import tech.quabelia.core.network.entity.app.Currency;
import tech.quabelia.core.network.entity.app.Option;
import tech.quabelia.core.network.entity.ws.client.ClientUser;
import tech.quabelia.core.network.entity.ws.client.Order;
import tech.quabelia.core.network.entity.ws.client.RoutePointAction;

/**
 * Order contract class<br>
 * <br>
 * This class represents contract between the user interface and presenter logic.
 * This nested classes contain all user interface and presenter methods mapping,
 * connecting the view with the corresponding presenter.
 *
 */
public interface OrderContract {

    /**
     * Order view class<br>
     * <br>
     * This interface represents function which will be used on the view side for updating corresponding user interface,
     * based on incoming data and events
     *
     */
    interface View extends BaseBottomSheetContract.View {

        /**
         * Set title.
         *
         * @param titleResId title resources id.
         */
        void setTitle(int titleResId);

        /**
         * Show cost view.
         *
         * @param price     price.
         * @param minutes   minutes.
         * @param distance  distance.
         * @param currency currency.
         */
        void setCostView(BigDecimal price, int minutes, float distance, Currency currency);

        /**
         * Set estimate view.
         *
         * @param distance distance.
         */
        void setEstimateView(float distance);


        /**
         * @param addressMain       main text for location
         * @param addressSecondary  secondary text for location
         * @param id                ID of point
         * @param idx               index of point
         * @param action            action for current point - START/END/FINISH
         */
        void setCurrentRoutePoint(String addressMain, String addressSecondary, long id, int idx, RoutePointAction action);

        /**
         * Set text to show on RoutePoint header block.
         *
         * @param primaryText   Primary text.
         * @param secondaryText Secondary text.
         */
        void setTextToShow(String primaryText, String secondaryText);


        /**
         * Set order details.
         *
         * @param order order model.
         */
        void setOrderDetails(Order order);

        /**
         * Set client info.
         *
         * @param client client model.
         */
        void setClientInfo(ClientUser client);

        /**
         * Show order options.
         *
         * @param options option list.
         */
        void showOrderOptions(ArrayList<Option> options);

        /**
         * Hide address.
         *
         */
        void hideAddress();

        /**
         * Enable slide button.
         *
         * @param isNearPoint true when the driver is near the point (a point not yet started counts
         *                    as near); false makes the slide ask for confirmation first.
         */
        void enableSlideButton(boolean isNearPoint);

        /**
         * Set timer properties.
         *
         * @param timerText timer text.
         * @param color     color.
         */
        void setTimer(String timerText, int color);

        /**
         * Connection status changed.
         *
         * @param status new status.
         */
        void connectionStatusChanged(ConnectionStatus status);

        /**
         * Update pickup timer.
         *
         * @param timeLeft time left.
         * @param isLate  is late state.
         */
        void updatePickupTimer(int timeLeft, boolean isLate);

        /**
         * Notify the view that the timer has finished.
         *
         */
        void setTimerFinished();

        /**
         * Set support button.
         *
         */
        void setSupportButton();

        /**
         * Set view alpha.
         *
         * @param alpha alpha value.
         */
        void setViewAlpha(float alpha);
    }

    /**
     * Order presenter class<br>
     * <br>
     * This interface represents functionality which will be used for retrieving order specific data,
     * and sending event commands for updating order and route points information<br>
     * <br>
     * This interface extends basic presenter functionality.
     *
     */
    interface Presenter extends BaseBottomSheetContract.Presenter<View> {

        /**
         * Mark point.
         *
         * @param orderId     order id.
         * @param id          point id.
         * @param routePointAction action.
         */
        void markPoint(long orderId, long id, RoutePointAction routePointAction);

        /**
         * Send client has been picked up.<br>
         * <br>
         * This call sends command stating client has been picked up
         *
         * @param orderId order id.
         */
        void sendClientPicked(long orderId);

        /**
         * Send driver has arrived.<br>
         * <br>
         * This call sends command stating driver has arrived at the pickup point
         *
         * @param orderId order id.
         */
        void sendDriverArrived(long orderId);


        /**
         * Send client has reached destination.<br>
         * <br>
         * This call sends command stating client is at the destination
         *
         * @param orderId order id.
         */
        void sendClientAtDestination(long orderId);

        /**
         * Show cancel order pop-up.
         *
         */
        void showCancelOrderPopup();

    }
}
