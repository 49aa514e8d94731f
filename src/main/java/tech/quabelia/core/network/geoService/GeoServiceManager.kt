/*
 * Wraps two geo service requests in callback form: one for a single latitude and longitude, and
 * one for a text search near a point. Each method builds the request and hands it to
 * subscribeWithDisposable from BaseApiManager, together with the success, error and subscription
 * callbacks.
 */
package tech.quabelia.core.network.geoService

import io.reactivex.rxjava3.disposables.Disposable
import tech.quabelia.core.network.core.BaseApiManager
import tech.quabelia.core.network.core.BuildConfigHelper

class GeoServiceManager(host: String = BuildConfigHelper.INSTANCE.appApiEndpoint, apiVersion: Int = 1) : BaseApiManager() {
    /**
     * The service is created on first use, so host and apiVersion are read only at that point.
     */
    private val geoService by lazy { GeoService.INSTANCE.create(host, apiVersion) }

    fun addressForLocation(
            latitude: Double,
            longitude: Double,
            layers: String = "address,venue",
            onSuccess: (GeoAddressResult) -> Unit,
            onError: (ServerError) -> Unit,
            onSubscribed: (Disposable) -> Unit = {}
    ) {
        subscribeWithDisposable(
                geoService.addressForLocation(latitude, longitude, layers),
                onSuccess = onSuccess,
                onError = onError,
                onSubscribed = onSubscribed
        )
    }

    /**
     * Unlike in addressForLocation, onSubscribed has no default here and receives a nullable
     * Disposable.
     */
    fun searchAddress(
            text: String,
            latitude: Double,
            longitude: Double,
            layers: String = "address,venue",
            onSuccess: (GeoAddressResultList) -> Unit,
            onError: (ServerError) -> Unit,
            onSubscribed: (Disposable?) -> Unit
    ) {
        subscribeWithDisposable(
                geoService.searchAddress(text, latitude, longitude, layers),
                onSuccess = onSuccess,
                onError = onError,
                onSubscribed = onSubscribed
        )
    }
}
