/*
 * Snaps a device position to one of the user's saved addresses when the fix's reported accuracy
 * radius covers it, and otherwise passes the position or the lookup through unchanged. On
 * construction it injects its dependencies and requests the saved address list. Until that list
 * arrives it stays null, and no snapping happens. getCurrentLocation records each fix's accuracy,
 * which reverseGeocode reuses for its own nearest-address search before falling back to the
 * geocoder. Both paths share snapLocation, which every search clears and then refills.
 */
package tech.quabelia.core.app.modules.client.main

import android.location.Location
import javax.inject.Inject
import tech.quabelia.core.app.components.helpers.Geocoder
import tech.quabelia.core.app.components.views.searchAddress.managers.AddressListener
import tech.quabelia.core.app.modules.common.map.mapbox.MapboxUtils
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.managers.location.LocationManager
import tech.quabelia.core.managers.session.SessionManager
import tech.quabelia.core.network.addressService.AddressServiceManager
import tech.quabelia.core.network.entity.geo.Address

class SnapLocationManager : AddressListener {

    @Inject
    lateinit var addressService: AddressServiceManager

    @Inject
    lateinit var geocoder: Geocoder

    @Inject
    lateinit var locationService: LocationManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var mapboxUtils: MapboxUtils

    /**
     * Stays null until listAddress answers; a failed request sets an empty list, so snapping then
     * never matches.
     */
    private var addressesList: List<Address>? = null
    private var snapLocation: Address? = null
    /**
     * -1 marks that no fix has been seen yet; while it stays -1, every address is rejected, so
     * reverseGeocode called before any getCurrentLocation always reaches the geocoder.
     */
    private var lastKnownAccuracy = -1f

    init {
        // Injection must come first, because fetchAddresses reads the lateinit addressService and
        // sessionManager.
        DependencyInjection.coreComponent.inject(this)
        fetchAddresses()
    }

    /**
     * Example: with accuracy 20 and addresses 12 m and 8 m away, both pass and the 8 m one wins;
     * with accuracy 5, neither passes and snapLocation stays null.
     */
    private fun calculateNearestLocation(lat: Double, lng: Double, accuracy: Float) {
        // Cleared first so that a match from an earlier call can't survive a search that finds
        // nothing.
        snapLocation = null
        var nearestDistance = Float.MAX_VALUE
        addressesList?.forEach { address ->
            val addressLocation = address.location
            val deviceToAddressDistanceInMeters = mapboxUtils
                .distance(lat, lng, addressLocation.lat, addressLocation.lng).toFloat()
            // The comparison is strict, so an address exactly at the accuracy distance doesn't
            // snap, and an accuracy of 0 never snaps.
            if (deviceToAddressDistanceInMeters < accuracy && accuracy != -1f &&
                deviceToAddressDistanceInMeters < nearestDistance
            ) {
                // The nearest address within the accuracy radius wins
                nearestDistance = deviceToAddressDistanceInMeters
                snapLocation = address.copy()
            }
        }
    }

    fun getCurrentLocation(location: Location): Location {
        lastKnownAccuracy = location.accuracy
        calculateNearestLocation(
            lat = location.latitude,
            lng = location.longitude,
            accuracy = lastKnownAccuracy
        )
        val addressLocation = snapLocation?.location
        if (addressLocation != null) {
            // The returned Location carries only the address's coordinates; the device fix's
            // accuracy and other fields aren't copied.
            val result = Location("")
            result.latitude = addressLocation.lat
            result.longitude = addressLocation.lng
            return result
        }
        return location
    }

    fun reverseGeocode(
        lat: Double,
        lng: Double,
        onAddressFound: (Address) -> Unit,
        onError: () -> Unit,
    ) {
        // Uses the accuracy of the last fix passed to getCurrentLocation, not one measured for
        // these coordinates.
        calculateNearestLocation(lat, lng, lastKnownAccuracy)
        snapLocation?.let {
            // Returns early, so on a snap the geocoder isn't called and onError never fires.
            onAddressFound.invoke(it)
            return
        }

        geocoder.reverseGeocode(
            lat,
            lng,
            onAddressFound,
            onError
        )
    }

    /**
     * Public, so it can be called again to refresh the list; it reads authToken at call time, and
     * on failure it replaces any earlier list with an empty one.
     */
    fun fetchAddresses() {
        addressService.listAddress(
            sessionManager.authToken,
            { addressesList = it.addressList },
            { addressesList = mutableListOf() }
        )
    }
}
