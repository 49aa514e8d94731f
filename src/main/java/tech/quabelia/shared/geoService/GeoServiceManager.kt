/*
 * Wraps a lazily built GeoService in callback-style calls: one looks up addresses for a
 * latitude/longitude pair, and two search address text near a coordinate. Each method only builds
 * the request and hands it, with the caller's callbacks, to subscribe or subscribeWithDisposable
 * from BaseApiManager, so results arrive through onSuccess or onError rather than a return value.
 */
package tech.quabelia.shared.geoService

import io.reactivex.disposables.Disposable
import tech.quabelia.shared.core.ApiError
import tech.quabelia.shared.core.BaseApiManager
import tech.quabelia.shared.core.BuildConfigHelper
import tech.quabelia.shared.entity.geo.SearchAddressResponse

class GeoServiceManager(host: String = BuildConfigHelper.getAppApiEndpoint(), apiVersion: Int = 1) :
    BaseApiManager() {

    /**
     * Created on first access, not in the constructor, from the host and apiVersion given at
     * construction.
     */
    private val geoService: GeoService by lazy {
        GeoService.companion.create(host, apiVersion)
    }

    fun addressForLocation(
        lat: Double, lng: Double,
        layers: String = "address,venue",
        onSuccess: (response: SearchAddressResponse) -> Unit,
        onError: (error: ApiError?) -> Unit
    ) {

        subscribe(geoService.addressForLocation(lat, lng, layers), onSuccess, onError)
    }

    fun searchAddress(
        text: String, lat: Double, lng: Double,
        layers: String = "address,venue",
        onSuccess: (response: SearchAddressResponse) -> Unit,
        onError: (error: ApiError?) -> Unit,
        onSubscribed: (subscription: Disposable) -> Unit

    ) {
        // This overload passes the RxJava Disposable to onSubscribed, so the caller can dispose it
        // to drop a pending search.
        subscribeWithDisposable(
            geoService.searchAddress(text, lat, lng, layers),
            onSuccess, onError, onSubscribed
        )
    }


    fun searchAddress(
        text: String, lat: Double, lng: Double,
        layers: String = "address,venue",
        onSuccess: (response: SearchAddressResponse) -> Unit,
        onError: (error: ApiError?) -> Unit,
        onComplete: () -> Unit,
    ) {
        subscribe(
            geoService.searchAddress(text, lat, lng, layers),
            onSuccess, onError, onComplete
        )
    }

}
