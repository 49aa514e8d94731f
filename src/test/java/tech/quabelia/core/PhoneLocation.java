package tech.quabelia.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

/**
 * The phone's position, as its GPS gives it to Android's location service (which Robolectric simulates);
 * the app's fused location provider (stubs/device) reads it from there.
 */
public final class PhoneLocation {
    private PhoneLocation() {
    }

    /** The phone is at the point from now on. */
    public static void at(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager service = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(service).simulateLocation(fix);
    }
}
