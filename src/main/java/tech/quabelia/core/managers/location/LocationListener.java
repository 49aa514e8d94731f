/*
 * Callback interface for location events; every method has an empty default body, so an
 * implementer overrides only the events it cares about.
 */
package tech.quabelia.core.managers.location;

import android.location.Location;

import com.google.android.gms.common.api.ResolvableApiException;

public interface LocationListener {

    default void onLocationUpdated(Location location) {}

    default void isMockEnabled() {}

    default void isLocationAvailable(boolean available) {}

    default void enableLocationAlert(ResolvableApiException resolvableApiException) {}
}
