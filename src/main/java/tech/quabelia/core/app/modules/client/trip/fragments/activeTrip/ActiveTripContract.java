/*
 * Defines the view and presenter pair for the active trip bottom sheet, building on the shared
 * bottom sheet contract. The view only renders what it is given: route points, driver and car
 * details, arrival time, payment, price, promo and chosen options. It switches between its waiting
 * and riding layouts through setViewType. The presenter takes user actions such as sharing or
 * cancelling the trip, changing the payment method and toggling client location tracking.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.activeTrip;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.app.modules.client.trip.fragments.base.BottomSheetContract;
import tech.quabelia.core.network.entity.app.Currency;
import tech.quabelia.core.network.entity.app.Option;
import tech.quabelia.core.network.entity.promo.Promo;
import tech.quabelia.core.network.entity.ws.client.RoutePoint;

import tech.quabelia.core.app.modules.client.trip.managers.PaymentInfo;

public interface ActiveTripContract {

    interface View extends BottomSheetContract.View {

        void showPaymentErrorDialog();

        void setCancelGroupVisibility(boolean isVisible);

        void showTripPoints(List<RoutePoint> routePoints);

        void showDriverPhoto(String url, float rating);

        void showDriverName(String name);

        void showCarInfo(String carInfo);

        void showCarPhoto(String url);

        void showLicensePlate(String licensePlate);

        /**
         * Takes whole minutes; showing or hiding the value is a separate call, displayArrivalTime.
         */
        void updateArrivalTime(int minutes);

        void displayArrivalTime(boolean isVisible);

        void showSelectedPaymentOption(String title, String iconUrl);

        void showEstimatedPrice(String price, String discountedPrice);

        void showPromoItem(Promo item, Currency currency);

        void showSelectedWishes(ArrayList<Option> wishes);

        void resetButtons();

        void forceLocationToggle(boolean checked);

        void setViewType(ActiveTripViewType type, boolean tripFinished);

        void setPhoneNumber(String phoneNumber);

        void sendShareTrip(String path);

        void updateTitle(int titleId);
    }

    interface Presenter extends BottomSheetContract.Presenter<View> {
        void setupViews();

        void shareTrip();

        void cancelTrip();

        void updatePaymentMethod(PaymentInfo method);

        PaymentInfo getPaymentInfo();

        void setClientLocationTracking(boolean isActive);
    }
}
