/*
 * Defines the two sides of the driver main screen: a View that the presenter drives to render
 * shift, order, map, price and alert state, and an abstract Presenter bound to that View through
 * BasePresenter. Results flow outward through View calls such as showNewRequest, showActiveOrder
 * or updateDriverLocationOnMap. User actions flow inward through Presenter methods such as
 * declineOrder, cancelOrder and logout. Both are declarations only, with behaviour left to
 * implementations.
 */
package tech.quabelia.core.app.modules.driver.main;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.app.components.entities.OrderUpdateType;
import tech.quabelia.core.app.modules.driver.alerts.DriverBlockedReason;
import tech.quabelia.core.app.modules.driver.ordermanagement.popups.PopupManager;
import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.app.StatusPermission;
import tech.quabelia.core.network.entity.app.request.MarketingView;
import tech.quabelia.core.network.entity.auth.User;
import tech.quabelia.core.network.entity.tracking.TrackingLocation;
import tech.quabelia.core.network.entity.ws.client.Order;
import tech.quabelia.core.network.entity.ws.client.PaymentType;
import tech.quabelia.core.network.entity.ws.client.PriceData;
import tech.quabelia.core.network.entity.ws.client.ReviewOrder;
import tech.quabelia.core.network.entity.ws.client.Shift;

public interface MainDriverContract {

    /**
     * Rendering side of the screen; besides its display calls it exposes the hosting
     * AppCompatActivity through getActivity.
     */
    interface View extends BaseContract.View {

        AppCompatActivity getActivity();

        /**
         * Accepts any List typed by MainButton, so the presenter can pass whichever subset of
         * buttons applies.
         */
        void showButtons(List<? extends MainButton> buttons);

        void setDrawerHeader(User user);

        /**
         * marketingView is nullable, so implementations must handle the case where there is none
         * to show.
         */
        void setDrawerMarketingView(@Nullable MarketingView marketingView);

        void setShiftButtonState(boolean isStart);

        void showOrdersList(Shift shift);

        void showOfflineFragment(Shift shift);

        void showNewRequest(Order order);

        /**
         * A forced-order alert opened here is closed later by its id through
         * closeForcedOrderAlert, so that id must match the id of the Order passed in.
         */
        void showForcedOrderAlert(Order order, boolean persistent);

        void closeForcedOrderAlert(long orderId);

        void updateDriverLocationOnMap(TrackingLocation location);

        void setLastLocation(TrackingLocation location);

        void showArrivingAtDestinationPopup(PopupManager popupManager);

        void paymentChanged(PaymentType paymentType);

        void showActiveOrder(Order order);

        void showMockLocationAlert();

        void getAllPermissions();

        void showCanceledAlert(long orderId, boolean isCanceledByDriver);

        void setNavigationButton(double latitude, double longitude);

        /**
         * Unlike showForcedOrderAlert, this variant also receives the PopupManager to display
         * through, alongside the same Order and persistent flag.
         */
        void showForcedOrderPopup(PopupManager popupManager, Order order, boolean persistent);

        void changeBottomSheetHeight(int height);

        void shiftError(String message);

        void showReviewRequest(ReviewOrder reviewOrder);

        void updateUserLocation(TrackingLocation location);

        void showDriverBlocked(DriverBlockedReason reason);

        /**
         * showPriceConfirm opens the confirmation for a PriceData, and closePriceConfirm,
         * showPriceConfirmSuccess or showDriverPriceEditError are the View calls that follow it.
         */
        void showPriceConfirm(PriceData priceData);

        void closePriceConfirm();

        /**
         * Text must not be null. The same text and error code pair is used by showPaymentFailedMessage.
         */
        void showDriverPriceEditError(@NonNull String text, int code);

        void showPriceConfirmSuccess();

        void showPaymentFailedMessage(@NonNull String text, int code);

        void restartApplication();

        void bringAppToFront();

        void setBottomSheetState(int state);

        void updateRoute(Order order, OrderUpdateType orderUpdateType);

        void showInAppReview();

        void restartService();

        void setNeuroBalance(int neuroTokens);

        /**
         * The error is passed as an int, not as text like shiftError, and hideErrorBubble removes
         * it.
         */
        void showErrorBubble(int errorMessage);

        void hideErrorBubble();

        void showIndependentRegistrationForm();

        void showUpdateStatus(boolean needsEmailConfirm, int daysRemaining);

        void showUnauthorizedPopup(boolean isForcedOrder);
    }

    /**
     * Actions the view calls into, declared abstract so the contract itself carries no behaviour.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void showListOrders();

        public abstract void logout();

        /**
         * Requires a non-null ArrayList specifically, not any List.
         */
        public abstract void sendPermissions(@NonNull ArrayList<StatusPermission> statuses);

        /**
         * overlayPermissionRequested returns a boolean the caller can check before calling
         * requestOverlayPermission, which needs a Context.
         */
        public abstract boolean overlayPermissionRequested();

        public abstract void requestOverlayPermission(Context context);

        /**
         * Takes the same persistent flag that the forced-order View calls receive, alongside the
         * order id.
         */
        public abstract void declineOrder(long orderId, boolean persistent);

        public abstract void uploadLogs();

        public abstract void setupConsentMode();

        public abstract void refreshUserInfo();

        public abstract void onMapDistanceUpdated(float distance);

        public abstract void switchRole();

        /**
         * cancelReason is required but comment may be null, so a cancellation without free text is
         * valid.
         */
        public abstract void cancelOrder(long orderId, @NonNull OrderCancelReason cancelReason, @Nullable String comment);

        public abstract void recordInboxScreen();

        public abstract void startUpdate();

        public abstract void checkUpdate();
    }
}
