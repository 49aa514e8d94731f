/*
 * Keeps the region metadata that the rest of the app reads and fetches it from the app service,
 * either by the device's accurate location or by a region id, reporting progress and outcome to
 * bound listeners. Every fetch path goes through performMetadataRequest. It skips the network when
 * a region is already held or a request is in flight; otherwise it stores the response, updates
 * currentRegionId and pushes a central point to the location manager. Getters derive options, car
 * classes, payment types and policy pages from the stored metadata, falling back to empty lists,
 * defaults or false when it is null. A new request needs clear first, which forceMetadataRequest
 * does.
 */
package tech.quabelia.core.managers.metadata

import android.webkit.URLUtil
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.managers.location.LocationManager
import tech.quabelia.core.managers.session.SessionManager
import tech.quabelia.core.network.appService.AppServiceManager
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.Option
import tech.quabelia.core.network.entity.app.PaymentItemType
import tech.quabelia.core.network.entity.app.Region
import tech.quabelia.core.network.entity.app.request.MetadataRequest
import tech.quabelia.core.network.entity.app.response.MetadataResponse
import tech.quabelia.core.network.entity.geo.AddressLocation
import tech.quabelia.core.network.entity.ws.client.CarClass
import tech.quabelia.core.network.entity.ws.client.Order
import tech.quabelia.core.network.entity.ws.client.PaymentType

class MetadataManager {
    @Inject
    lateinit var appService: AppServiceManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var locationService: LocationManager

    /**
     * CopyOnWriteArrayList lets listeners be bound or unbound while a notification loop is
     * iterating, and addIfAbsent keeps each listener only once.
     */
    private val listeners = CopyOnWriteArrayList<MetadataListener>()
    /**
     * Set before the service call and reset only in its onComplete callback; while true, further
     * requests reuse the current metadata instead of calling the service.
     */
    private var isPerformingMetadata = false
    private val defaultTermsUrl = "https://rides.example"
    private val defaultPrivacyUrl = "https://rides.example"
    /**
     * Filled by getRegions; an empty list is what makes fetchRegions query the service.
     */
    internal var rentRegions = ArrayList<Region>()
    private var taxiRegions = ArrayList<Region>()
    /**
     * -1 means no region; otherwise it holds the id from the last region reported available.
     */
    var currentRegionId: Long = -1
    var metadata: MetadataResponse? = null

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    /**
     * Returns false when the listener was already bound.
     */
    fun bindListener(listener: MetadataListener): Boolean {
        return listeners.addIfAbsent(listener)
    }

    /**
     * Region lists are kept; resetting metadata makes hasValidRegion false, so the next fetch goes
     * to the network.
     */
    fun clear() {
        currentRegionId = -1
        metadata = null
    }

    fun fetchMetadata() {
        // The request is built only when the location manager delivers a location, so the fetch
        // completes asynchronously.
        locationService.getAccurateLocation { location ->
            val request = MetadataRequest(
                byAddress = false,
                lat = location.latitude,
                lng = location.longitude
            )

            performMetadataRequest(request)
        }
    }

    fun fetchMetadataForRegion(regionId: Long?) {
        // A null id is sent as -1.
        val request = MetadataRequest(
            regionId = regionId ?: -1
        )

        performMetadataRequest(request)
    }

    fun fetchMetadataForRegion(regionId: Long?, onResult: ((Boolean) -> Unit)?) {
        val request = MetadataRequest(
            regionId = regionId ?: -1
        )

        performMetadataRequest(request, onResult)
    }

    /**
     * The callback runs on both success and error, so callers continue with the lists already
     * held, which an error leaves unchanged.
     */
    private fun getRegions(callback: () -> Unit) {
        appService.getRegions(onSuccess = {
            rentRegions = it.rentRegions
            taxiRegions = it.taxiRegions
            callback()
        }, onError = {
            callback()
        })
    }

    fun fetchRegions(onComplete: (List<Region>) -> Unit) {
        // Acts as a cache: after an error or an empty rent list from the server, the next call
        // asks the service again.
        if (rentRegions.isEmpty()) {
            getRegions {
                onComplete(rentRegions)
            }
        } else {
            onComplete(rentRegions)
        }
    }

    /**
     * Clearing first makes performMetadataRequest skip its held-region shortcut, unless a request
     * is still running.
     */
    fun forceMetadataRequest(regionId: Long?) {
        clear()
        fetchMetadataForRegion(regionId)
    }

    fun forceMetadataRequest() {
        clear()
        fetchMetadata()
    }

    val allOptions: List<Option>
        get() = metadata?.region?.options ?: emptyList()

    fun getAvailableRegions(): List<Region>? {
        return metadata?.regions
    }

    val carClasses: ArrayList<CarClass>?
        get() = metadata?.region?.classes

    val carClassesIds: List<Int>
        get() {
            // Classes with ids 3 and 7 give [3, 7]; null classes give an empty list.
            val carClassesIds = mutableListOf<Int>()
            this.carClasses?.forEach { carClassesIds.add(it.id) }
            return carClassesIds.toList()
        }


    fun getCashPaymentMethod(): PaymentType? {
        return metadata?.region?.paymentTypes?.find { it.key == PaymentItemType.CASH }
    }

    fun getCurrentRegion(): Region {
        // Without metadata this yields id 1 and an empty name rather than null.
        return Region(metadata?.region?.id ?: 1L, metadata?.region?.name ?: "")
    }

    fun getPrivacyPolicyLink(): String {
        var link = metadata?.region?.privacyUrl
        // A null URL, or one that URLUtil.isValidUrl rejects, falls back to the default.
        if (link == null || !URLUtil.isValidUrl(link)) {
            link = defaultPrivacyUrl
        }
        return link
    }

    fun getSelectedOptions(): List<Option> {
        return allOptions.filter { it.isSelected }
    }

    fun getTermsAndConditionsLink(): String {
        var link = metadata?.region?.termsUrl

        if (link == null || !URLUtil.isValidUrl(link)) {
            link = defaultTermsUrl
        }

        return link
    }

    fun hasValidRegion(): Boolean {
        return metadata?.region != null
    }

    fun priceIsEditable(): Boolean {
        return metadata?.region?.allowEditPrice ?: false
    }

    /**
     * Selection flags live on objects inside the stored metadata, so they last until clear or a
     * new response replaces it.
     */
    fun resetSelectedCarClass() = carClasses?.forEach { it.selected = false }

    fun resetSelectedOptions() {
        allOptions.forEach { it.isSelected = false }
    }

    /**
     * selectCarClass sets the order's class without unselecting others, while
     * updateSelectedOptions resets every option before reselecting.
     */
    fun restoreOptionsOnTimeout(activeOrder: Order) {
        selectCarClass(activeOrder.carClass.id)
        updateSelectedOptions(activeOrder.options)
    }

    fun unbindListener(listener: MetadataListener): Boolean {
        return listeners.remove(listener)
    }

    private fun onComplete() {
        listeners.forEach { it.onComplete() }
    }

    private fun onError(error: ApiError) {
        listeners.forEach { it.onError(error, RetryViewAction.METADATA) }
    }

    private fun onMetadataRequestStarted() {
        listeners.forEach { it.onMetadataRequestStarted() }
    }

    private fun onRegionAvailable(response: MetadataResponse?) {
        listeners.forEach { it.onRegionAvailable(response) }
    }

    private fun onRegionError(response: MetadataResponse?) {
        listeners.forEach { it.onRegionError(response) }
    }

    private fun performMetadataRequest(
        metadataRequest: MetadataRequest,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        // Also taken while a request is in flight, so the caller gets the current metadata,
        // possibly null, and onResult(true) at once.
        if (hasValidRegion() || isPerformingMetadata) {
            regionAvailable(metadata)
            onResult?.invoke(true)
        } else {
            onMetadataRequestStarted()
            isPerformingMetadata = true
            // Kept so a failed request can restore the prior metadata.
            val oldMetadata = metadata

            // In onSuccess, clear resets currentRegionId, and only the available branch sets it
            // again through regionAvailable.
            appService.getMetadata(sessionManager.getAuthToken(),
                metadataRequest,
                onSuccess = { response ->
                    clear()
                    metadata = response

                    // A response that lists regions is reported as a region error
                    val isRegionAvailable = response.regions.isNullOrEmpty()

                    if (isRegionAvailable) {
                        regionAvailable(response)

                        onResult?.invoke(true)
                    } else {
                        onRegionError(response)

                        // Uses the response's own central point, since no region was chosen.
                        updateLocation(response.centralPoint)

                        onResult?.invoke(false)
                    }
                },
                onError = { error ->
                    metadata = oldMetadata
                    onError(error)

                    onResult?.invoke(false)
                },
                onComplete = {
                    isPerformingMetadata = false
                    onComplete()
                })
        }
    }

    /**
     * Listeners are notified before currentRegionId is updated, so during the callback they still
     * read the previous id.
     */
    private fun regionAvailable(metadata: MetadataResponse?) {
        onRegionAvailable(metadata)

        val centralPoint = metadata?.region?.centralPoint
        updateLocation(centralPoint)

        currentRegionId = metadata?.region?.id ?: -1
    }

    private fun selectCarClass(classId: Int) {
        // An unknown id leaves every class unchanged.
        this.carClasses?.find { carClass ->
            carClass.id == classId
        }?.selected = true
    }

    private fun updateLocation(centralPoint: AddressLocation?) {
        if (centralPoint != null) {
            locationService.updateLastLocation(
                centralPoint.lat,
                centralPoint.lng
            )
        }
    }

    private fun updateSelectedOptions(options: ArrayList<Option>?) {
        resetSelectedOptions()

        // Matches by id; order options that the current region lacks are skipped.
        options?.forEach { option ->
            allOptions.find { it.id == option.id }?.isSelected = true
        }
    }
}
