/*
 * Drives the ride address step of a bottom sheet. It stores pickup and destination addresses in
 * the trip manager, pushes their display text to the bound view, and moves the view on to class
 * selection once the trip manager reports a complete route in a valid region. Dependencies are
 * field-injected in the constructor, and each getter throws if its field is still unset. The event
 * handler in onEventReceived updates the pickup text, expands the sheet or changes its peek
 * height. Binding a view registers the presenter with the connection monitor and clears the
 * destination and the selected metadata; unbinding deregisters it.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.ride;

import android.location.Location;

import tech.quabelia.core.app.components.events.ClientAppEvent;
import tech.quabelia.core.app.components.helpers.Geocoder;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapParam;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapStatus;
import tech.quabelia.core.app.components.views.searchAddress.SearchAddressType;
import tech.quabelia.core.app.modules.client.trip.fragments.base.BottomSheetPresenter;
import tech.quabelia.core.app.modules.client.trip.managers.TripManager;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.eventBus.BottomSheetEvent;
import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.connectionMonitor.ConnectionListener;
import tech.quabelia.core.network.connectionMonitor.ConnectionMonitor;
import tech.quabelia.core.network.connectionMonitor.ConnectionStatus;
import tech.quabelia.core.network.entity.geo.Address;
import tech.quabelia.core.network.entity.geo.AddressType;
import tech.quabelia.core.network.entity.geo.AddressTypeKey;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Receives connection changes from bindView until unbindView.
 */
public final class RidePresenter extends BottomSheetPresenter<RideContract.View> implements RideContract.Presenter, ConnectionListener {
    /**
     * One handler instance is created in the constructor and returned on every getOnEventReceived
     * call.
     */
    private final Function1<Event, Unit> onEventReceived;
    /**
     * These fields are public so the members injector can assign them directly; until a field is
     * assigned, its getter throws UninitializedPropertyAccessException.
     */
    public CleverTapHelper cleverTapHelper;
    public ConnectionMonitor connectionMonitor;
    public Geocoder geocoder;
    public LocationManager locationManager;
    public MetadataManager metadataManager;
    public TripManager tripManager;
    public UserManager userManager;
    // Pickup address last resolved from the map position
    private Address addressOnMap;

    public RidePresenter() {
        // Injection runs first, so the getters work from here on; if a dependency is left null,
        // its getter throws on first use.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        final class EventHandler extends Lambda implements Function1 {
            EventHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object event) {
                invoke((Event) event);
                return Unit.INSTANCE;
            }

            public final void invoke(Event event) {
                Intrinsics.checkNotNullParameter(event, "event");
                // Events of any other type match no branch and are ignored.
                if (event instanceof ClientAppEvent.UpdateAddressFromReverseGeocoder) {
                    RideContract.View view = RidePresenter.this.getView();
                    if (view != null) {
                        view.updatePickupFieldValue(((ClientAppEvent.UpdateAddressFromReverseGeocoder) event).getAddress().getAddressToShow());
                    }
                    // The address is stored even when no view is bound, so resetPointChanges can
                    // still restore it later.
                    RidePresenter.this.addressOnMap = ((ClientAppEvent.UpdateAddressFromReverseGeocoder) event).getAddress();
                } else if (event instanceof ClientAppEvent.ExpandRideFragment) {
                    RideContract.View view = RidePresenter.this.getView();
                    if (view != null) {
                        view.expandFragment();
                    }
                } else if (event instanceof BottomSheetEvent.AddressDataAvailable) {
                    RideContract.View view = RidePresenter.this.getView();
                    if (view != null) {
                        // getWithItems is passed straight to the view as its hasEntries flag.
                        view.updatePeekHeight(((BottomSheetEvent.AddressDataAvailable) event).getWithItems());
                    }
                }
            }
        }
        this.onEventReceived = new EventHandler();
    }

    @Override
    public Function1<Event, Unit> getOnEventReceived() {
        return this.onEventReceived;
    }

    public final CleverTapHelper getCleverTapHelper() {
        CleverTapHelper cleverTapHelper = this.cleverTapHelper;
        // The Kotlin helper always throws here, so the following throw null is never reached.
        if (cleverTapHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cleverTapHelper");
            throw null;
        }
        return cleverTapHelper;
    }

    public final void setCleverTapHelper(CleverTapHelper cleverTapHelper) {
        // Setters reject null, so a field can only move from unset to a non-null value.
        Intrinsics.checkNotNullParameter(cleverTapHelper, "<set-?>");
        this.cleverTapHelper = cleverTapHelper;
    }

    public final ConnectionMonitor getConnectionMonitor() {
        ConnectionMonitor connectionMonitor = this.connectionMonitor;
        if (connectionMonitor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectionMonitor");
            throw null;
        }
        return connectionMonitor;
    }

    public final void setConnectionMonitor(ConnectionMonitor connectionMonitor) {
        Intrinsics.checkNotNullParameter(connectionMonitor, "<set-?>");
        this.connectionMonitor = connectionMonitor;
    }

    public final Geocoder getGeocoder() {
        Geocoder geocoder = this.geocoder;
        if (geocoder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("geocoder");
            throw null;
        }
        return geocoder;
    }

    public final void setGeocoder(Geocoder geocoder) {
        Intrinsics.checkNotNullParameter(geocoder, "<set-?>");
        this.geocoder = geocoder;
    }

    public final LocationManager getLocationManager() {
        LocationManager locationManager = this.locationManager;
        if (locationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationManager");
            throw null;
        }
        return locationManager;
    }

    public final void setLocationManager(LocationManager locationManager) {
        Intrinsics.checkNotNullParameter(locationManager, "<set-?>");
        this.locationManager = locationManager;
    }

    public final MetadataManager getMetadataManager() {
        MetadataManager metadataManager = this.metadataManager;
        if (metadataManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("metadataManager");
            throw null;
        }
        return metadataManager;
    }

    public final void setMetadataManager(MetadataManager metadataManager) {
        Intrinsics.checkNotNullParameter(metadataManager, "<set-?>");
        this.metadataManager = metadataManager;
    }

    public final TripManager getTripManager() {
        TripManager tripManager = this.tripManager;
        if (tripManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tripManager");
            throw null;
        }
        return tripManager;
    }

    public final void setTripManager(TripManager tripManager) {
        Intrinsics.checkNotNullParameter(tripManager, "<set-?>");
        this.tripManager = tripManager;
    }

    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }
        return userManager;
    }

    public final void setUserManager(UserManager userManager) {
        Intrinsics.checkNotNullParameter(userManager, "<set-?>");
        this.userManager = userManager;
    }

    /**
     * Queries the location manager again on every call; no location is cached here.
     */
    private final Location getLastLocation() {
        return getLocationManager().getLastLocation();
    }

    @Override
    public void updateDestinationField(Address address) {
        Intrinsics.checkNotNullParameter(address, "address");
        getTripManager().setDestinationAddress(address);
        // Changing the destination can complete the route, so completion is rechecked after every
        // change.
        checkRouteComplete();
    }

    @Override
    public void updatePickupField(Address address) {
        Intrinsics.checkNotNullParameter(address, "address");
        getTripManager().setPickupAddress(address);
        TripManager tripManager = getTripManager();
        // A pickup without a comment sets the trip comment to an empty string, which replaces any
        // comment left by an earlier pickup.
        String comment = address.getComment();
        if (comment == null) {
            comment = "";
        }
        tripManager.setComment(comment);
        checkRouteComplete();
    }

    /**
     * Does nothing until the trip manager reports a complete route. With no valid region, the
     * sheet collapses and no route points are built. Otherwise route points are created even if no
     * view is bound; disabling the switch button, the transition and the COMPLETED status all need
     * a bound view.
     */
    private final void checkRouteComplete() {
        if (hasCompleteRoute()) {
            if (!getMetadataManager().hasValidRegion()) {
                RideContract.View view = getView();
                if (view != null) {
                    view.collapseFragment();
                    return;
                }
                return;
            }
            getTripManager().createRoutePoints();
            RideContract.View view = getView();
            if (view != null) {
                view.enableSwitchFieldsButton(false);
                view.transitionToSelectClass();
                sendCleverTapStatus(CleverTapStatus.COMPLETED);
            }
        }
    }

    @Override
    public void switchRoutePoints() {
        // Swaps whenever at least one point is set. Example: pickup A and no destination become no
        // pickup and destination A, so the pickup field gets null text and the destination field
        // shows A. With both points null, nothing happens.
        if (getTripManager().getPickupAddress() != null || getTripManager().getDestinationAddress() != null) {
            Address pickupAddress = getTripManager().getPickupAddress();
            Address destination = getTripManager().getDestinationAddress();
            getTripManager().setPickupAddress(destination);
            getTripManager().setDestinationAddress(pickupAddress);
            RideContract.View view = getView();
            if (view != null) {
                view.updatePickupFieldValue(destination != null ? destination.getAddressToShow() : null);
                view.updateDestinationFieldValue(pickupAddress != null ? pickupAddress.getAddressToShow() : null);
                view.resetListItems();
            }
        }
    }

    @Override
    public void startReverseGeocoding() {
        final class AddressFoundCallback extends Lambda implements Function1 {
            AddressFoundCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object address) {
                invoke((Address) address);
                return Unit.INSTANCE;
            }

            public final void invoke(Address address) {
                Intrinsics.checkNotNullParameter(address, "address");
                RideContract.View view = RidePresenter.this.getView();
                if (view != null) {
                    view.onCurrentAddressFound(address);
                }
            }
        }
        final class NoOpAction extends Lambda implements Function0 {
            NoOpAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeNoOp();
                return Unit.INSTANCE;
            }

            public final void invokeNoOp() {
            }
        }
        // The last location is read twice, once for each coordinate. The failure action does
        // nothing, so a failed lookup leaves the view unchanged.
        getGeocoder().reverseGeocode(getLastLocation().getLatitude(), getLastLocation().getLongitude(), new AddressFoundCallback(), new NoOpAction());
    }

    @Override
    public void recordCleverTapScreen(CleverTapScreen screen) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        getCleverTapHelper().recordScreen(screen);
    }

    @Override
    public void sendCleverTapStatus(CleverTapStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // The given status goes under STATUS in the RIDE_INPUT_DESTINATION params before that
        // event is pushed.
        CleverTapEvent.RIDE_INPUT_DESTINATION.getParams().put(CleverTapParam.STATUS, status);
        getCleverTapHelper().pushEvent(CleverTapEvent.RIDE_INPUT_DESTINATION);
    }

    @Override
    public void sendCleverTapEvent(CleverTapEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        getCleverTapHelper().pushEvent(event);
    }

    @Override
    public boolean selectedAddressIsFavorite(SearchAddressType type) {
        AddressType addressType;
        Intrinsics.checkNotNullParameter(type, "type");
        Address selectedAddress = getSelectedAddress(type);
        // A missing address, a missing type or a missing key each give false.
        AddressTypeKey key = (selectedAddress == null || (addressType = selectedAddress.getType()) == null) ? null : addressType.getKey();
        return key != null && key == AddressTypeKey.FAVORITE;
    }

    @Override
    public void onFavoriteItemClick() {
        // Expands the sheet only while the route is still incomplete; with a complete route, a
        // favorite tap changes nothing here.
        if (!hasCompleteRoute()) {
            RideContract.View view = getView();
            if (view != null) {
                view.expandFragment();
            }
        }
    }

    @Override
    public boolean hasMetadata() {
        // Reports only whether the metadata manager has a valid region.
        return getMetadataManager().hasValidRegion();
    }

    @Override
    public boolean hasValidPickupAddress() {
        return getTripManager().getPickupAddress() != null;
    }

    @Override
    public String getPickupAddressName() {
        Address pickupAddress = getTripManager().getPickupAddress();
        if (pickupAddress != null) {
            return pickupAddress.getAddressToShow();
        }
        return null;
    }

    @Override
    public boolean hasValidDestinationAddress() {
        return getTripManager().getDestinationAddress() != null;
    }

    @Override
    public boolean hasCompleteRoute() {
        return getTripManager().hasCompleteRoute();
    }

    @Override
    public Address getSelectedAddress(SearchAddressType addressType) {
        Intrinsics.checkNotNullParameter(addressType, "addressType");
        switch (addressType) {
            case PICKUP:
                return getTripManager().getPickupAddress();
            case DESTINATION:
                return getTripManager().getDestinationAddress();
            // Any other SearchAddressType has no stored address and yields null.
            default:
                return null;
        }
    }

    @Override
    public void resetPointChanges() {
        // Restores the pickup from the last reverse-geocoder event. If no such event has arrived,
        // addressOnMap is null and the pickup becomes null.
        getTripManager().setPickupAddress(this.addressOnMap);
        RideContract.View view = getView();
        if (view != null) {
            Address pickupAddress = getTripManager().getPickupAddress();
            view.updatePickupFieldValue(pickupAddress != null ? pickupAddress.getAddressToShow() : null);
        }
        // The destination is cleared after the pickup is restored, which leaves only the
        // map-derived pickup.
        resetDestinationAddress();
    }

    @Override
    public void resetPickupAddress() {
        getTripManager().resetPickupAddress();
    }

    @Override
    public void resetDestinationAddress() {
        getTripManager().resetDestinationAddress();
    }

    @Override
    public void bindView(RideContract.View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.bindView(view);
        getConnectionMonitor().bindListener(this);
        // Every bind clears the destination, the selected options and the car class, but keeps the
        // pickup, so returning to this step starts from the pickup alone.
        getTripManager().resetDestinationAddress();
        getMetadataManager().resetSelectedOptions();
        getMetadataManager().resetSelectedCarClass();
        view.showReferralTitle();
        getCleverTapHelper().recordScreen(CleverTapScreen.HOME_RIDE);
    }

    @Override
    public void unbindView() {
        // The listener is removed before the base presenter unbinds the view.
        getConnectionMonitor().unbindListener(this);
        super.unbindView();
    }

    @Override
    public void onConnectionStatusChanged(ConnectionStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Only AVAILABLE reaches the view; every other status is ignored.
        switch (status) {
            case AVAILABLE:
                RideContract.View view = getView();
                if (view != null) {
                    view.onInternetConnectionEstablished();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
