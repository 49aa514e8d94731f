/*
 * Wraps the fused location provider: startLocationTracking first checks device location settings,
 * then registers this object as the update callback on the main looper, and each result is
 * persisted and fanned out to the registered listeners. Latitude and longitude live in
 * SharedPreferences, which getLastLocation reads back into the cached Location, falling back to
 * the build-configured default center when nothing is stored. Every location passed to
 * setLastLocation is also published to BuildConfigHelper as the user location. Listeners sit in a
 * copy-on-write list, so adding or removing one during a notification loop does not disturb the
 * loop's snapshot.
 */
package tech.quabelia.core.managers.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.Task;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.network.core.BuildConfigHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

@SuppressLint("MissingPermission")
public final class LocationManager extends LocationCallback {

    @Inject
    public Context applicationContext;
    private final LocationRequest locationRequest;
    private final CopyOnWriteArrayList<LocationListener> listeners;
    private final FusedLocationProviderClient fusedLocationProviderClient;
    private final SharedPreferences sharedPreferences;
    private double defaultLat;
    private double defaultLng;
    private final String sharedPreferencesName;
    private final String sharedPreferencesLatKey;
    private final String sharedPreferencesLngKey;
    private Location lastLocation;
    private final List<String> defaultCenter;

    public LocationManager() {
        // Injection must run first, because every later step reads applicationContext, which is
        // null until the core component fills it in.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        this.listeners = new CopyOnWriteArrayList<>();
        // High accuracy with a 5000 ms base interval; updates may arrive as often as every 1000
        // ms, may be batched for at most 5000 ms, and do not wait for an accurate first fix.
        LocationRequest.Builder locationRequestBuilder = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000);
        locationRequestBuilder.setWaitForAccurateLocation(false);
        locationRequestBuilder.setMinUpdateIntervalMillis(1000);
        locationRequestBuilder.setMaxUpdateDelayMillis(5000);
        locationRequest = locationRequestBuilder.build();
        String packageName = getApplicationContext().getPackageName();
        sharedPreferencesName = packageName + ".location.prefs";
        sharedPreferencesLatKey = "latitude";
        sharedPreferencesLngKey = "longitude";
        // The default center is one "lat|lng" string, so "48.85|2.35" splits into latitude 48.85
        // and longitude 2.35; a value without the separator or with unparsable numbers throws
        // here, during construction.
        defaultCenter = StringsKt.split(BuildConfigHelper.INSTANCE.getDefaultCenter(), new String[]{"|"}, false, 0);
        defaultLat = Double.parseDouble(defaultCenter.get(0));
        defaultLng = Double.parseDouble(defaultCenter.get(1));
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
        sharedPreferences = getApplicationContext().getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        // Placeholder whose coordinates are only filled in by getLastLocation; setLastLocation
        // replaces the object entirely.
        this.lastLocation = new Location("");
    }

    public final boolean addLocationListener(LocationListener locationListener) {
        // addIfAbsent makes registration idempotent: adding the same listener twice returns false
        // and it is still notified once per event.
        return listeners.addIfAbsent(locationListener);
    }

    // Doubles are stored as their raw long bits, since SharedPreferences has no double type.
    private final SharedPreferences.Editor putDouble(SharedPreferences.Editor editor, String key, double value) {
        return editor.putLong(key, Double.doubleToRawLongBits(value));
    }

    /**
     * The default is converted to raw bits the same way putDouble stores values, so an absent key
     * yields exactly defaultValue.
     */
    private final double getDouble(SharedPreferences sharedPreferences, String key, double defaultValue) {
        return Double.longBitsToDouble(sharedPreferences.getLong(key, Double.doubleToRawLongBits(defaultValue)));
    }

    /**
     * Queries availability once and reports it to every listener; a failed query is reported as
     * unavailable instead of being propagated.
     */
    @SuppressLint("MissingPermission")
    public final void checkIfLocationIsAvailable() {
        Task<LocationAvailability> locationAvailability = fusedLocationProviderClient.getLocationAvailability();
        locationAvailability.addOnSuccessListener(availability -> updateLocationAvailability(availability.isLocationAvailable()));
        locationAvailability.addOnFailureListener(exception -> updateLocationAvailability(false));
    }

    /**
     * Hands the resolvable exception to listeners so one of them can show the system dialog that
     * lets the user enable location.
     */
    private final void updateShowLocationAlert(ResolvableApiException resolvableApiException) {
        Iterator<LocationListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().enableLocationAlert(resolvableApiException);
        }
    }

    // Refreshes the cached location from the values persisted in SharedPreferences.
    public final Location getLastLocation() {
        // The returned object is the cached instance itself, so a caller holding it sees its
        // coordinates rewritten on each later call.
        this.lastLocation.setLatitude(getDouble(sharedPreferences, sharedPreferencesLatKey, defaultLat));
        this.lastLocation.setLongitude(getDouble(sharedPreferences, sharedPreferencesLngKey, defaultLng));
        return this.lastLocation;
    }

    /**
     * Mocked fixes are never forwarded as locations; listeners only learn that a mock provider was
     * seen.
     */
    private final void updateIsMocked() {
        Iterator<LocationListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().isMockEnabled();
        }
    }

    public final boolean isGpsProviderEnabled() {
        try {
            // Any exception from the system location service is treated as GPS being disabled.
            return ContextExtensionsKt.getLocationService(getApplicationContext()).isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        // The result's last location can be null, in which case the previously stored position is
        // re-delivered below.
        Location location = locationResult.getLastLocation();
        if (location != null) {
            setLastLocation(location);
        }
        // The fix is stored and published before this check, so even a mocked position becomes the
        // saved last location; the mock flag read is that of the newest non-null fix.
        if (getLastLocation().isFromMockProvider()) {
            updateIsMocked();
        } else {
            updateLocation(getLastLocation());
        }
    }

    public final void updateLastLocation(double lat, double lng) {
        // Both coordinates go through one editor and are written asynchronously by apply; the
        // cached Location picks them up on the next getLastLocation call.
        SharedPreferences.Editor editor = putDouble(sharedPreferences.edit(), sharedPreferencesLatKey, lat);
        putDouble(editor, sharedPreferencesLngKey, lng).apply();
    }

    public final void startLocationTracking() {
        LocationSettingsRequest.Builder requestBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        requestBuilder.setAlwaysShow(true);
        // Updates are requested only after this settings check succeeds, and listeners hear
        // availability true before the first fix arrives.
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(getApplicationContext()).checkLocationSettings(requestBuilder.build());
        task.addOnSuccessListener(response -> {
            updateLocationAvailability(true);
            // Results are delivered on the main looper, so onLocationResult and the listener
            // notifications it triggers run on the UI thread.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, this, Looper.getMainLooper());
        });
        task.addOnFailureListener(exception -> {
            // A resolvable failure lets the UI ask the user to enable location settings.
            if (exception instanceof ResolvableApiException) {
                updateShowLocationAlert((ResolvableApiException) exception);
            } else {
                // A non-resolvable failure cannot be fixed through a dialog, so it is reported as
                // unavailable and no updates are requested.
                updateLocationAvailability(false);
            }
        });
    }

    private final void updateLocationAvailability(boolean available) {
        Iterator<LocationListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().isLocationAvailable(available);
        }
    }

    public final boolean removeLocationListener(LocationListener locationListener) {
        // Returns false when the listener was not registered.
        return this.listeners.remove(locationListener);
    }

    private final void updateLocation(Location location) {
        Iterator<LocationListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onLocationUpdated(location);
        }
    }

    public final void stopLocationTracking() {
        // Removes the callback that startLocationTracking registered; the listeners themselves
        // stay registered.
        fusedLocationProviderClient.removeLocationUpdates(this);
    }

    /**
     * Uses the provider's last known fix instead of requesting a new one; on success or failure
     * the callback receives a location, so with no fix and nothing stored it gets the default
     * center.
     */
    public final void getAccurateLocation(Function1<? super Location, Unit> callback) {
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(lastKnownLocation -> {
            if (lastKnownLocation != null) {
                setLastLocation(lastKnownLocation);
            }
            callback.invoke(getLastLocation());
        }).addOnFailureListener(exception -> callback.invoke(getLastLocation()));
    }

    public final Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Replacing the context here does not rebuild the preferences or provider client, which the
     * constructor already created from the injected one.
     */
    public final void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public final void setDefaultLocationHeaders() {
        // Publishes the stored position, or the default center, without waiting for a new fix.
        BuildConfigHelper.INSTANCE.setUserLocation(getLastLocation());
    }

    public final void resetLocation() {
        // Overwrites the stored coordinates with the default center; BuildConfigHelper is not
        // updated here, and the cached Location changes only on the next getLastLocation call.
        updateLastLocation(defaultLat, defaultLng);
    }

    public final void setLastLocation(Location location) {
        // The provider's object becomes the cache before its coordinates are persisted, so a null
        // argument throws only after the cache has been replaced.
        this.lastLocation = location;
        SharedPreferences.Editor editor = putDouble(sharedPreferences.edit(), sharedPreferencesLatKey, location.getLatitude());
        putDouble(editor, sharedPreferencesLngKey, location.getLongitude()).apply();
        BuildConfigHelper.INSTANCE.setUserLocation(location);
    }
}
