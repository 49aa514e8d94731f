/*
 * Resolves a map Location to an Address for the attached view and reports whether GPS is enabled.
 * The constructor has the core dependency component fill the geocoder and location manager fields.
 * Every public method reads those fields through getters that throw while a field is still null.
 * reverseGeocode hands latitude and longitude to the geocoder along with a success and a failure
 * callback, which forward to the view's onAddressFound or onAddressFoundError.
 */
package tech.quabelia.core.app.modules.client.address.setOnMap;

import tech.quabelia.core.app.components.helpers.Geocoder;
import tech.quabelia.core.app.modules.common.map.entity.Location;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.location.LocationManager;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.entity.geo.Address;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SetOnMapPresenter extends BasePresenter<SetOnMapContract.View>
        implements SetOnMapContract.Presenter  {

    public Geocoder geocoder;

    public LocationManager locationManager;

    public final Geocoder getGeocoder() {
        Geocoder geocoder = this.geocoder;

        if (geocoder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("geocoder");
            // Never reached, since the call above always throws; it closes the branch so no path
            // returns null.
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

    public SetOnMapPresenter() {
        // Because injection runs inside the constructor, the fields are set before any caller can
        // use the presenter.
        DependencyInjection.INSTANCE
                .getCoreComponent()
                .inject(this);
    }

    @Override
    public boolean isLocationEnabled() {
        return getLocationManager().isGpsProviderEnabled();
    }

    @Override
    public void reverseGeocode(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // New callbacks are made for each request; they look up the view when they run, not when
        // the request is made.
        getGeocoder().reverseGeocode(location.getLatitude(), location.getLongitude(), new AddressFoundCallback(), new AddressFoundErrorCallback());
    }

    private final class AddressFoundCallback extends Lambda implements Function1 {
        @Override
        public Object invoke(Object address) {
            // The untyped Function1 entry point casts its argument to Address, so any other
            // argument type fails with ClassCastException.
            invoke((Address) address);
            return Unit.INSTANCE;
        }

        public final void invoke(Address address) {
            Intrinsics.checkNotNullParameter(address, "address");
            SetOnMapContract.View view = getView();
            // If no view is attached at that moment, the result is dropped without notice.
            if (view != null) {
                view.onAddressFound(address);
            }
        }

        public AddressFoundCallback() {
            super(1);
        }
    }

    private final class AddressFoundErrorCallback extends Lambda implements Function0 {
        public final Object invoke() {
            reportError();
            return Unit.INSTANCE;
        }

        public final void reportError() {
            SetOnMapContract.View view = getView();
            if (view != null) {
                view.onAddressFoundError();
            }
        }

        public AddressFoundErrorCallback() {
            super(0);
        }
    }

}
