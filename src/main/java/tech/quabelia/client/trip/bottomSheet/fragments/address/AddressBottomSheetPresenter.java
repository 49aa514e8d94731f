/*
 * Presents the address step of the trip bottom sheet. Pickup and destination addresses live in the
 * shared TripManager, their display text is pushed to the bound AddressView, and the trip's route
 * points are rebuilt once both the trip and the metadata report ready. Bus events arrive through
 * eventHandler, which copies address changes, pickup clearing and car class selection into the
 * view and remembers the last changed address for restoreSavedAddress. bindView resets the
 * destination, the metadata and the car class selection and starts connection updates, which
 * unbindView stops; view calls outside bindView are skipped while no view is bound.
 */
package tech.quabelia.client.trip.bottomSheet.fragments.address;

import tech.quabelia.client.trip.bottomSheet.fragments.base.BottomSheetPresenter;
import tech.quabelia.shared.connectionMonitor.ConnectionListener;
import tech.quabelia.shared.connectionMonitor.ConnectionMonitor;
import tech.quabelia.shared.connectionMonitor.ConnectionStatus;
import tech.quabelia.shared.entity.auth.User;
import tech.quabelia.shared.entity.geo.Address;
import tech.quabelia.shared.entity.geo.AddressType;
import tech.quabelia.shared.entity.geo.AddressTypeKey;
import tech.quabelia.shared.entity.ws.CarClass;
import tech.quabelia.shared.entity.ws.RoutePoint;
import tech.quabelia.shared.eventBus.Event;

import unnamed.AddressEvents;
import unnamed.AddressPresenter;
import unnamed.AddressView;
import unnamed.BottomSheetEvents;
import unnamed.EventBusProvider;
import unnamed.MetadataManager;
import unnamed.RouteAddressType;
import unnamed.TripManager;
import unnamed.UserManager;
import unnamed.fd5;
import unnamed.mv0;
import unnamed.pf5;

public final class AddressBottomSheetPresenter extends BottomSheetPresenter<AddressView> implements AddressPresenter, ConnectionListener {
    /**
     * Last address carried by an AddressChanged event; it stays null until one arrives and is
     * copied back to pickup by restoreSavedAddress.
     */
    public Address savedAddress;

    public AddressBottomSheetPresenter(){
        // Registers with the shared event bus as soon as the presenter is built, before any view
        // is bound.
        EventBusProvider.bus.register(this);
    }

    public UserManager userManager;

    public TripManager tripManager;

    public MetadataManager metadataManager;

    public ConnectionMonitor connectionMonitor;

    public final pf5<Event, fd5> eventHandler = new pf5<Event, fd5>() {
        @Override
        public fd5 invoke(Event event) {
            if (event instanceof AddressEvents.AddressChanged) {
                AddressView addressView = view;
                if (addressView != null)
                    addressView.setPickupText(((AddressEvents.AddressChanged) event).address.getAddressToShow());

                // Stored even when no view is bound, so a later restoreSavedAddress still sees the
                // newest address.
                savedAddress = ((AddressEvents.AddressChanged) event).address;
            } else if (event instanceof AddressEvents.PickupCleared) {
                AddressView addressView = view;
                if (addressView != null)
                    addressView.clearPickupText();
            } else if (event instanceof BottomSheetEvents.CarClassSelected) {
                AddressView addressView = view;
                if (addressView != null)
                    addressView.setSelectedCarClass(((BottomSheetEvents.CarClassSelected) event).carClass);
            }
            return fd5.a;
        }
    };

    @Override
    public void bindView(AddressView view, mv0 lifecycle) {
        super.bindView(view, lifecycle);
        connectionMonitor.bindListener(this);
        // Each bind starts a fresh selection: the destination is dropped but the pickup is kept.
        getTripManager().destinationAddress = null;
        getMetadataManager().reset();

        Iterable<CarClass> carClasses = getMetadataManager().getCarClasses();

        // Car classes may be absent; when present, all are deselected so no earlier choice
        // survives the rebind.
        if(carClasses != null) {
            for (CarClass carClass : carClasses) {
                carClass.setSelected(false);
            }
        }

        User user = userManager.currentUser;
        String firstName;
        // A missing user or a missing first name is shown as an empty string rather than null.
        if (user == null || (firstName = user.getFirstName()) == null) {
            firstName = "";
        }
        view.setUserFirstName(firstName);
    }

    @Override
    public void unbindView() {
        // Stops the connection callbacks that bindView started before the base class unbinds the
        // view.
        connectionMonitor.unbindListener(this);
        super.unbindView();
    }

    @Override
    public boolean isMetadataReady() {
        return getMetadataManager().isReady();
    }

    @Override
    public void notifyIncompleteTrip() {
        if(!isTripReady()){
            AddressView addressView = view;
            if(addressView != null)
                addressView.showIncompleteTripMessage();
        }
    }

    @Override
    public void onConnectionStatusChanged(ConnectionStatus status) {
        // Only a restored connection is reported to the view; every other status is ignored.
        switch (status) {
            case AVAILABLE:
                final AddressView addressView = view;
                if (addressView != null) {
                    addressView.showConnectionRestored();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public pf5<Event, fd5> getEventHandler() {
        return eventHandler;
    }

    @Override
    public void setPickupAddress(final Address address) {
        getTripManager().pickupAddress = address;
        // Each address setter re-runs refreshRoutePoints, which does nothing until the trip
        // manager reports ready.
        refreshRoutePoints();
    }

    @Override
    public void setDestinationAddress(final Address address) {
        getTripManager().destinationAddress = address;
        refreshRoutePoints();
    }

    @Override
    public void swapAddresses() {
        Address savedPickup = getTripManager().pickupAddress;
        Address savedDestination = getTripManager().destinationAddress;

        // With neither address set there is nothing to swap, and the view is left untouched.
        if (savedPickup == null && savedDestination == null) {
            return;
        }

        getTripManager().pickupAddress = savedDestination;
        getTripManager().destinationAddress = savedPickup;

        AddressView addressView = view;
        if (addressView != null) {
            // A missing side is shown as null text; for example, pickup A with no destination
            // becomes no pickup and destination A. The route is not rebuilt here.
            addressView.setPickupText(savedDestination == null ? null : savedDestination.getAddressToShow());
            addressView.setDestinationText(savedPickup == null ? null : savedPickup.getAddressToShow());
            addressView.refreshAddressFields();
        }
    }

    @Override
    public boolean hasPickupAddress() {
        return getTripManager().pickupAddress != null;
    }

    @Override
    public boolean hasDestinationAddress() {
        return getTripManager().destinationAddress != null;
    }

    @Override
    public String getPickupText() {
        Address pickup = getTripManager().pickupAddress;
        return pickup == null ? null : pickup.getAddressToShow();
    }

    @Override
    public void clearPickupAddress() {
        getTripManager().pickupAddress = null;
    }

    @Override
    public void clearDestinationAddress() {
        getTripManager().destinationAddress = null;
    }

    @Override
    public Address getAddressForType(RouteAddressType addressType) {
        switch (addressType) {
            case PICKUP:
                return getTripManager().pickupAddress;
            case DESTINATION:
                return getTripManager().destinationAddress;
        }
        // Any other route address type yields null.
        return null;
    }

    @Override
    public boolean isFavoriteAddress(final RouteAddressType type) {
        final Address addr = getAddressForType(type);

        // A null address, type or key all count as not favourite.
        if(addr != null) {
            final AddressType addrType = addr.getType();
            if(addrType != null) {
                final AddressTypeKey addrTypeKey = addrType.getKey();
                if (addrTypeKey != null) {
                    return addrTypeKey == AddressTypeKey.FAVORITE;
                }
            }
        }

        return false;
    }

    @Override
    public boolean isTripReady() {
        return getTripManager().isReady();
    }

    public final void refreshRoutePoints() {
        // Nothing is rebuilt until the trip is ready; while the metadata is still loading, the
        // sheet is collapsed instead.
        if (!isTripReady()) {
            return;
        }
        if (!getMetadataManager().isReady()) {
            AddressView addressView = view;
            if (addressView != null)
                addressView.collapseSheet();
            return;
        }

        // Rebuild the route from the pickup and destination addresses
        TripManager trip = getTripManager();
        // Clearing first keeps repeated calls from appending duplicates; points go in
        // pickup-then-destination order and null points are skipped, so the list ends with zero to
        // two entries.
        trip.routePoints.clear();
        RoutePoint pickupPoint = trip.toRoutePoint(trip.pickupAddress);
        if (pickupPoint != null) {
            trip.routePoints.add(pickupPoint);
        }
        RoutePoint destinationPoint = trip.toRoutePoint(trip.destinationAddress);
        if (destinationPoint != null) {
            trip.routePoints.add(destinationPoint);
        }

        AddressView addressView = view;
        if(addressView != null){
            addressView.showRouteOnMap(false);
            addressView.showRouteSearch();
        }
    }

    public final MetadataManager getMetadataManager() {
        return metadataManager;
    }

    public final TripManager getTripManager() {
        return tripManager;
    }

    @Override
    public void restoreSavedAddress() {
        // Pickup is overwritten with the remembered event address, which may be null, and the
        // destination is cleared; neither step rebuilds the route.
        getTripManager().pickupAddress = savedAddress;

        AddressView addressView = view;
        if (addressView != null) {
            Address pickup = getTripManager().pickupAddress;
            addressView.setPickupText(pickup == null ? null : pickup.getAddressToShow());
        }

        getTripManager().destinationAddress = null;
    }
}
