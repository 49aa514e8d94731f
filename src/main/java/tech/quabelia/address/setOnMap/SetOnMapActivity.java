/*
 * Lets the user pan a map to choose an address, which is returned to the caller as the activity
 * result. createIntent packs an optional starting address and a marker type ordinal, and onCreate
 * unpacks them, falling back to PICKUP. initViews attaches the map and wires the back, location
 * and save buttons through ClickHandler. Once the map is ready the camera goes to the starting
 * address or to the user's location. Each idle center is handed to the presenter, and the view
 * answers through showLoading, showAddress and resetAddress, with the save button following the
 * marker's loading flag.
 */
package tech.quabelia.address.setOnMap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageButton;

import tech.quabelia.R;
import tech.quabelia.android.shared.cityridemap.mapbox.MapboxQuabeliaMap;
import tech.quabelia.client.core.views.PickAddressMarker;
import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.ui.LoadingButton;
import tech.quabelia.shared.entity.geo.Address;
import tech.quabelia.shared.entity.geo.AddressLocation;

import unnamed.AndroidUtils;
import unnamed.ClickUtils;
import unnamed.DelayedRunnable;
import unnamed.GeoPoint;
import unnamed.MapFocusRunnable;
import unnamed.MapListener;
import unnamed.MapboxViewListener;
import unnamed.SetOnMapPresenterInterface;
import unnamed.SetOnMapView;
import unnamed.fd5;
import unnamed.mv0;
import unnamed.og5;
import unnamed.pf5;
import unnamed.pg5;
import unnamed.sn0;
import unnamed.xm0;

public final class SetOnMapActivity extends BaseActivityView<SetOnMapView, SetOnMapPresenterInterface>
    implements SetOnMapView, MapListener{
    public static final int $stable = 0;
    /**
     * Sentinel default for the marker-type extra; getting it back means the extra was absent.
     */
    private static final int DEFAULT_VALUE = -1;
    /**
     * Starting address from the intent, used in onMapReady to place the camera; null when the
     * caller passed none.
     */
    public Address initialAddress;
    public PickAddressMarker.MarkerType markerType;
    public final int layoutId = R.layout.activity_set_on_map;
    /**
     * Assigned only in onMapReady; onPermissionGranted and requestUserLocation reach a throw if
     * they run while it is still null.
     */
    public MapboxViewListener map;
    public SetOnMapPresenterInterface presenter;

    /**
     * address may be null, in which case no address extra is added and onMapReady starts at the
     * user's location instead. The marker type travels as its ordinal.
     */
    public static final Intent createIntent(Activity activity, Address address, PickAddressMarker.MarkerType markerType) {
        og5.e(activity, "activity");
        og5.e(markerType, "type");
        Intent intent = new Intent(activity, SetOnMapActivity.class);
        if (address != null) {
            AndroidUtils.putAddressExtra(intent, address);
        }
        og5.d(intent.putExtra("tech.quabelia.client.android.MARKER_TYPE", markerType.ordinal()),
                "putExtra(key, victim.ordinal)");
        return intent;
    }

    @Override
    public void onMapIdle(boolean idle) {
        // Asks the presenter for the address under the map center only when idle is true and both
        // the map and its center are available.
        if (idle && map != null) {
            GeoPoint center = map.getCenter();
            if (center != null) {
                getPresenter().loadAddress(center);
            }
        }
    }

    @Override
    public void onMapReady(MapboxViewListener map) {
        og5.e(map, "map");
        this.map = map;
        Address address = initialAddress;
        AddressLocation location = address == null ? null : address.getLocation();
        if (location != null) {
            AndroidUtils.moveCamera(map, new GeoPoint(location.getLat(), location.getLng()), null, null, false, 14, null);
        } else {
            AndroidUtils.showUserLocation(map, false, null, 3, null);
            requestUserLocation();
        }
        new DelayedRunnable(null, new MapFocusRunnable(this), 1).start(500L);
    }

    @Override
    public void showAddress(Address address) {
        og5.e(address, "address");
        ((PickAddressMarker) findViewById(R.id.pickAddressMarker)).setCurrentAddress(address);
        updateSaveButton();
    }

    @Override
    public void showLoading(boolean loading) {
        // Only a true value changes anything: the marker's address is cleared, the marker shows
        // loading, and updateSaveButton then disables saving.
        if (loading) {
            PickAddressMarker marker = (PickAddressMarker) findViewById(R.id.pickAddressMarker);
            marker.setCurrentAddress(null);
            marker.setLoading(true);
            updateSaveButton();
        }
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void resetAddress() {
        // Clears the marker to its empty state and disables saving regardless of the loading flag.
        int pickAddressMarker = R.id.pickAddressMarker;
        ((PickAddressMarker) findViewById(pickAddressMarker)).setCurrentAddress(null);
        ((PickAddressMarker) findViewById(pickAddressMarker)).showEmptyState();
        ((LoadingButton) findViewById(R.id.saveButton)).setEnable(false);
    }

    @Override
    public void onPermissionGranted() {
        // Needs map from onMapReady; if location services are off, the enable-location dialog is
        // shown instead.
        if (isLocationEnabled()) {
            MapboxViewListener map = this.map;
            if (map == null) {
                og5.m("map");
                throw null;
            }
            AndroidUtils.showUserLocation(map, false, null, 3, null);
        } else {
            showEnableLocationDialog();
        }
    }

    @Override
    public void initViews() {
        // Sets the save button from the marker's loading flag before the map and listeners are
        // wired.
        updateSaveButton();
        BaseActivityView.attachMap(this, new MapboxQuabeliaMap(this), R.id.mapContainer, false, 4, null);
        int pickAddressMarker = R.id.pickAddressMarker;
        PickAddressMarker marker = (PickAddressMarker) findViewById(pickAddressMarker);
        PickAddressMarker.MarkerType markerType = this.markerType;
        // onCreate always assigns a value, falling back to PICKUP, so this check passes once
        // onCreate has run.
        if (markerType == null) {
            og5.m("markerType");
            throw null;
        }
        marker.setMarkerType(markerType);
        AppCompatImageButton backButton = (AppCompatImageButton) findViewById(R.id.backButton);
        og5.d(backButton, "backButton");
        // The ClickHandler codes map to back (0), my location (1) and save (2).
        ClickUtils.setClickListener(backButton, 0L, new ClickHandler(0, this), 1);
        AppCompatImageButton locationButton = (AppCompatImageButton) findViewById(R.id.locationButton);
        og5.d(locationButton, "locationButton");
        ClickUtils.setClickListener(locationButton, 0L, new ClickHandler(1, this), 1);
        // Saving is disabled while the marker is resolving an address
        final class LoadingCallback extends pg5 implements pf5 {
            LoadingCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                boolean loading = (Boolean) obj;
                ((LoadingButton) SetOnMapActivity.this.findViewById(R.id.saveButton)).setEnable(!loading);
                return fd5.a;
            }
        }
        ((PickAddressMarker) findViewById(pickAddressMarker)).setLoadingListener(new LoadingCallback());
        LoadingButton saveButton = (LoadingButton) findViewById(R.id.saveButton);
        og5.d(saveButton, "saveButton");
        ClickUtils.setClickListener(saveButton, 0L, new ClickHandler(2, this), 1);
    }

    @Override
    public void onZoomChanged(float zoom) {
        og5.e(this, "this");
    }

    @Override
    public SetOnMapPresenterInterface getPresenter() {
        SetOnMapPresenterInterface presenter = this.presenter;
        if (presenter == null) {
            og5.m("presenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The presenter, initial address and marker type are all set before super.onCreate, so
        // they already hold values if it uses them.
        SetOnMapPresenter setOnMapPresenter = new SetOnMapPresenter();
        mv0 lifecycle = getLifecycle();
        og5.d(lifecycle, "lifecycle");
        setOnMapPresenter.attach(this, lifecycle);
        this.presenter = setOnMapPresenter;
        Intent intent = getIntent();
        og5.d(intent, "intent");
        initialAddress = AndroidUtils.getAddressExtra(intent);
        Intent intent1 = getIntent();
        og5.d(intent1, "intent");
        Number intExtra = intent1.getIntExtra("tech.quabelia.client.android.MARKER_TYPE", DEFAULT_VALUE);
        if (intExtra.intValue() == DEFAULT_VALUE) {
            intExtra = null;
        }
        // The extra holds the ordinal of the marker type
        PickAddressMarker.MarkerType type = null;
        if (intExtra != null) {
            PickAddressMarker.MarkerType[] values = PickAddressMarker.MarkerType.class.getEnumConstants();
            if (values != null) {
                type = values[intExtra.intValue()];
            }
        }
        // A missing extra leaves type null, which selects PICKUP.
        markerType = type == null ? PickAddressMarker.MarkerType.PICKUP : type;
        super.onCreate(bundle);
    }

    /**
     * Called from onMapReady and by the location button. If sn0.a returns 0 for fine location and
     * location services are on, it starts location updates, shows the user location and starts
     * MapFocusRunnable after 500 ms. With services off it shows the enable dialog, and otherwise
     * it requests the permission through xm0.e.
     */
    public final void requestUserLocation() {
        if (sn0.a(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            if (isLocationEnabled()) {
                AndroidUtils.startLocationUpdates(this, false, 1, null);
                MapboxViewListener map = this.map;
                if (map == null) {
                    og5.m("map");
                    throw null;
                }
                AndroidUtils.showUserLocation(map, true, null, 2, null);
                new DelayedRunnable(null, new MapFocusRunnable(this), 1).start(500L);
            } else {
                showEnableLocationDialog();
            }
        } else {
            xm0.e(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1854);
        }
    }

    /**
     * Enables saving exactly when the marker is not loading; called from initViews, showAddress
     * and showLoading.
     */
    public final void updateSaveButton() {
        ((LoadingButton) findViewById(R.id.saveButton))
                .setEnable(!((PickAddressMarker) findViewById(R.id.pickAddressMarker)).isLoading);
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        og5.e(this, "this");
    }
}
