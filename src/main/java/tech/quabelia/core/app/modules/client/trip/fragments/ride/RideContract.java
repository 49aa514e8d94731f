/*
 * Defines the contract between the ride address screen and its presenter, both extending the base
 * bottom sheet contract. The presenter reads and writes pickup and destination addresses, swaps or
 * resets them, reports CleverTap screens, statuses and events, and answers whether an address is a
 * favorite or the route is complete. The view receives field text, focus, layout and peek-height
 * updates.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.ride;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapStatus;
import tech.quabelia.core.app.components.views.searchAddress.SearchAddressType;
import tech.quabelia.core.app.modules.client.trip.fragments.base.BottomSheetContract;
import tech.quabelia.core.network.entity.geo.Address;

public interface RideContract {

    /**
     * Screen-side calls on top of the base bottom sheet view, whose expandFragment and
     * collapseFragment the presenter also uses.
     */
    interface View extends BottomSheetContract.View {
        void enableSwitchFieldsButton(boolean enable);

        void focusPickup();

        void resetListItems();

        void transitionToSelectClass();

        void onInternetConnectionEstablished();

        void updateDestinationFieldValue(String name);

        void onCurrentAddressFound(Address address);

        void switchLayouts(boolean wherePanelVisible);

        void updatePickupFieldValue(String name);

        void showReferralTitle();

        /**
         * RidePresenter passes whether the address data event carried any items.
         */
        void updatePeekHeight(boolean hasEntries);
    }

    interface Presenter extends BottomSheetContract.Presenter<View> {
        void updateDestinationField(Address address);

        void updatePickupField(Address address);

        void switchRoutePoints();

        void startReverseGeocoding();

        void recordCleverTapScreen(CleverTapScreen cleverTapScreen);

        void sendCleverTapStatus(CleverTapStatus cleverTapStatus);

        void sendCleverTapEvent(CleverTapEvent event);

        /**
         * False when no address is selected for the given type.
         */
        boolean selectedAddressIsFavorite(SearchAddressType addressType);

        void onFavoriteItemClick();

        boolean hasMetadata();

        boolean hasValidPickupAddress();

        String getPickupAddressName();

        boolean hasValidDestinationAddress();

        boolean hasCompleteRoute();

        Address getSelectedAddress(SearchAddressType addressType);

        void resetPointChanges();

        void resetPickupAddress();

        void resetDestinationAddress();
    }
}
