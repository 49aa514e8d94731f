/*
 * Reverse-geocodes coordinates through `GeoServiceManager`, keeping at most one request in flight.
 * Each new call disposes the previous subscription, so only the latest request's callbacks are
 * expected to fire.
 */
package tech.quabelia.core.app.components.helpers

import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.network.entity.geo.Address
import tech.quabelia.core.network.geoService.GeoServiceManager

class Geocoder {
    @Inject
    lateinit var geoService: GeoServiceManager

    private var geoDisposable: Disposable? = null

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    fun reverseGeocode(lat: Double, lon: Double, onAddressFound: (Address) -> Unit, onError: () -> Unit) {
        geoDisposable?.dispose()

        geoService.addressForLocation(
            latitude = lat,
            longitude = lon,
            onSuccess = { response ->
                if (response.data.addressList.isEmpty()) onError()
                else onAddressFound(response.data.addressList.first())
            },
            onError = { onError() },
            onSubscribed = { geoDisposable = it }
        )
    }
}
