package stubs.device;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static android.location.LocationManager.PASSIVE_PROVIDER;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services' location (play-services-location): the fused location provider
 * ({@code LocationServices.getFusedLocationProviderClient}) and the location settings check
 * ({@code LocationServices.getSettingsClient}), which the Play services app of a phone answers and which
 * fail under Robolectric (no Play services). A Robolectric shadow of {@link LocationServices}, set for
 * every run in src/test/resources/robolectric.properties. Its clients answer from Android's own location
 * service ({@link LocationManager}, which Robolectric simulates: a run sets the phone's position with
 * {@code ShadowLocationManager.simulateLocation} and turns location off with {@code setLocationEnabled} or
 * {@code setProviderEnabled}):
 * <ul>
 * <li>location updates: while a callback is registered, at each interval of its request the phone's
 * position (the newest fix of the enabled providers that the request's priority uses: GPS and network
 * for high accuracy, the passive provider for passive, network otherwise) reaches it on its looper as
 * a fused fix, as a phone that stays in one place keeps getting them; a new request with the same
 * callback replaces the old one, and removing the callback ends them;</li>
 * <li>the last location: the newest fix of the enabled GPS and network providers, or none;</li>
 * <li>location availability: available while one of them has a fix;</li>
 * <li>the settings check: met while location is on with GPS or network; otherwise it fails with the
 * resolution that asks the user to turn location on (Android's location settings screen).</li>
 * </ul>
 * Without the location permission (fine or coarse) there is no fix, as Play services gives none to an app
 * that lacks it. The members that the app does not call throw.
 */
@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new Fused(context.getApplicationContext());
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return new SettingsCheck(context.getApplicationContext());
    }

    private static LocationManager locationService(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest fix of those providers that are enabled, or null; null too without the location permission. */
    private static Location newest(Context context, String... providers) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager service = locationService(context);
        Location newest = null;
        for (String provider : providers) {
            Location fix = service.isProviderEnabled(provider) ? service.getLastKnownLocation(provider) : null;
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
        }
        return newest;
    }

    private static Location fused(Location fix) {
        Location fused = new Location(fix);
        fused.setProvider("fused");
        return fused;
    }

    private static final class Fused implements FusedLocationProviderClient {
        /** The running requests by callback (one each), for the whole device as in Play services. */
        private static final Map<LocationCallback, Updates> REQUESTS = new WeakHashMap<>();
        private final Context context;

        Fused(Context context) {
            this.context = context;
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
            Updates updates = new Updates(context, request, callback, new Handler(looper == null ? Looper.myLooper() : looper));
            Updates replaced;
            synchronized (REQUESTS) {
                replaced = REQUESTS.put(callback, updates);
            }
            if (replaced != null) replaced.stop();
            updates.start();
            return Tasks.forResult(null);
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationCallback callback) {
            Updates removed;
            synchronized (REQUESTS) {
                removed = REQUESTS.remove(callback);
            }
            if (removed != null) removed.stop();
            return Tasks.forResult(null);
        }

        @Override
        public Task<Location> getLastLocation() {
            Location fix = newest(context, GPS_PROVIDER, NETWORK_PROVIDER);
            return Tasks.forResult(fix == null ? null : fused(fix));
        }

        @Override
        public Task<LocationAvailability> getLocationAvailability() {
            boolean available = newest(context, GPS_PROVIDER, NETWORK_PROVIDER) != null;
            // Built as Play services sends it to the app: field 4 is the location status, below 1000 available.
            Parcel parcel = Parcel.obtain();
            try {
                int header = SafeParcelWriter.beginObjectHeader(parcel);
                SafeParcelWriter.writeInt(parcel, 4, available ? 0 : 1000);
                SafeParcelWriter.finishObjectHeader(parcel, header);
                parcel.setDataPosition(0);
                return Tasks.forResult(LocationAvailability.CREATOR.createFromParcel(parcel));
            } finally {
                parcel.recycle();
            }
        }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            throw unused();
        }

        @Override
        public Task<Void> flushLocations() {
            throw unused();
        }

        @Override
        public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
            throw unused();
        }

        @Override
        public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) {
            throw unused();
        }

        @Override
        public Task<Location> getLastLocation(LastLocationRequest request) {
            throw unused();
        }

        @Override
        public Task<Void> removeLocationUpdates(PendingIntent intent) {
            throw unused();
        }

        @Override
        public Task<Void> removeLocationUpdates(LocationListener listener) {
            throw unused();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
            throw unused();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, LocationListener listener, Looper looper) {
            throw unused();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) {
            throw unused();
        }

        @Override
        public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationListener listener) {
            throw unused();
        }

        @Override
        public Task<Void> setMockLocation(Location location) {
            throw unused();
        }

        @Override
        public Task<Void> setMockMode(boolean mockMode) {
            throw unused();
        }

        private static UnsupportedOperationException unused() {
            return new UnsupportedOperationException("not called by the app");
        }
    }

    /** One callback's updates: the phone's position at each interval, on the callback's looper. */
    private static final class Updates implements Runnable {
        private final Context context;
        private final String[] providers;
        private final long interval;
        private final LocationCallback callback;
        private final Handler handler;
        private volatile boolean stopped;

        Updates(Context context, LocationRequest request, LocationCallback callback, Handler handler) {
            this.context = context;
            switch (request.getPriority()) {
                case Priority.PRIORITY_HIGH_ACCURACY:
                    providers = new String[]{GPS_PROVIDER, NETWORK_PROVIDER};
                    break;
                case Priority.PRIORITY_PASSIVE:
                    providers = new String[]{PASSIVE_PROVIDER};
                    break;
                default:
                    providers = new String[]{NETWORK_PROVIDER};
            }
            this.interval = request.getIntervalMillis();
            this.callback = callback;
            this.handler = handler;
        }

        void start() {
            handler.post(this);
        }

        void stop() {
            stopped = true;
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            if (stopped) return;
            Location fix = newest(context, providers);
            if (fix != null) {
                // A new fix at the same place: it bears the time it was taken.
                Location now = fused(fix);
                now.setTime(System.currentTimeMillis());
                now.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                callback.onLocationResult(LocationResult.create(Collections.singletonList(now)));
            }
            if (!stopped) handler.postDelayed(this, interval);
        }
    }

    private static final class SettingsCheck implements SettingsClient {
        private final Context context;

        SettingsCheck(Context context) {
            this.context = context;
        }

        @Override
        public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
            LocationManager service = locationService(context);
            boolean gps = service.isProviderEnabled(GPS_PROVIDER), network = service.isProviderEnabled(NETWORK_PROVIDER);
            if (gps || network) {
                List<String> present = service.getAllProviders();
                LocationSettingsStates states = new LocationSettingsStates(gps, network, false,
                        present.contains(GPS_PROVIDER), present.contains(NETWORK_PROVIDER), false);
                return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
            }
            PendingIntent turnOn = PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    PendingIntent.FLAG_IMMUTABLE);
            return Tasks.forException(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", turnOn)));
        }

        @Override
        public ApiKey<Api.ApiOptions.NoOptions> getApiKey() {
            throw new UnsupportedOperationException("not called by the app");
        }
    }
}
