/*
 * A view that lists addresses for a pickup or destination field. It shows saved addresses, loaded
 * through addressManager and delivered to the listener callbacks, and runs live searches through
 * geoServiceManager. A RecyclerView and a LoadingRetryOverlay trade visibility to show the
 * loading, results, error and no-results states. Callers must call register before loadAddresses
 * so onAddressesLoaded reaches this view, call unregister when done, and call
 * setupFavoritesAdapter before any list is shown. The last loaded list is cached in addresses and
 * shown again for short queries and for refreshAddresses.
 */
package tech.quabelia.client.core.views.searchAddress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import tech.quabelia.core.ui.LoadingRetryOverlay
import tech.quabelia.shared.core.ApiError
import tech.quabelia.shared.core.ApiStatusCode
import tech.quabelia.shared.entity.address.response.ListAddressResponse
import tech.quabelia.shared.entity.geo.Address
import tech.quabelia.shared.eventBus.post
import tech.quabelia.shared.geoService.GeoServiceManager
import unnamed.AddressCompleteHandler
import unnamed.AddressErrorHandler
import unnamed.AddressEvents
import unnamed.AddressListListener
import unnamed.AddressLoadRequest
import unnamed.AddressManager
import unnamed.AddressResultHandler
import unnamed.AddressScrollListener
import unnamed.App
import unnamed.DrawableRes2
import unnamed.FavoritesAdapter
import unnamed.IdRes
import unnamed.InputFieldType
import unnamed.LayoutRes
import unnamed.LocationService
import unnamed.RouteSubscription
import unnamed.SearchedAdapter
import unnamed.SessionManager
import unnamed.StringRes
import unnamed.inflateLayout

class SearchAddressList : ConstraintLayout, AddressListListener {

    @Inject
    lateinit var addressManager: AddressManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var locationService: LocationService

    @Inject
    lateinit var geoServiceManager: GeoServiceManager

    /**
     * Handle of the most recent geo search; searchAddress disposes it when the query becomes too
     * short.
     */
    private var disposable: RouteSubscription? = null
    /**
     * Replaced only in onAddressesLoaded; read by refreshAddresses and by searchAddress for
     * queries of two characters or fewer.
     */
    private val addresses: MutableList<Address> = mutableListOf()

    /**
     * Stays null until setupFavoritesAdapter is called. displayAddresses assigns it to the
     * RecyclerView even while it is null, which leaves the list with no adapter.
     */
    private var favoritesAdapter: FavoritesAdapter? = null
    private var searchedAdapter: SearchedAdapter? = null


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // This runs before inflation so the @Inject fields are in place before any method can use
        // them.
        App.component.poke(this)

        inflateLayout(LayoutRes.search_address_list, true)
        findViewById<RecyclerView>(IdRes.addressList)
            .addOnScrollListener(AddressScrollListener(this))
    }

    // Turned off after a favorite is picked so the query change it causes doesn't start a search.
    private var searchEnabled = true


    /**
     * Hides the list and shows the overlay's message with the cancel icon.
     */
    fun showNoResults() {
        setLoading(false)

        val recycler = findViewById<RecyclerView>(IdRes.addressList)
        recycler.visibility = View.GONE
        val overlay = findViewById<LoadingRetryOverlay>(IdRes.loadingOverlay)
        overlay.showRetryMessage(
            StringRes.core_search_address_list_no_results,
            StringRes.core_search_address_list_no_address_found,
            DrawableRes2.ic_cancel
        )
    }

    /**
     * Passing false only hides the overlay; it never shows the list again, so showResults and
     * onAddressesLoaded set the list to VISIBLE themselves.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            findViewById<RecyclerView>(IdRes.addressList).visibility = View.GONE
            findViewById<LoadingRetryOverlay>(IdRes.loadingOverlay).showLoadingState()
        } else {
            findViewById<LoadingRetryOverlay>(IdRes.loadingOverlay).hideOverlay()
        }
    }

    /**
     * NONE does nothing and shows no spinner. Any other type shows loading and runs the request;
     * its result arrives through onAddressesLoaded or onError only while registered.
     */
    fun loadAddresses(addressType: InputFieldType) {
        when (addressType) {
            InputFieldType.NONE -> {}
            else -> {
                setLoading(true)
                addressManager.execute(AddressLoadRequest(addressManager, addressType))
            }
        }
    }

    fun register() {
        addressManager.addListener(this)
    }

    fun unregister() {
        addressManager.removeListener(this)
    }

    /**
     * Shows the cached list again under a new field type without loading anything.
     */
    fun refreshAddresses(addressType: InputFieldType) {
        displayAddresses(addresses, addressType)
    }

    /**
     * The click first clears searchEnabled, so the query change that picking a favourite causes is
     * swallowed by searchAddress.
     */
    fun setupFavoritesAdapter(onFavoriteClick: (Address) -> Unit) {
        favoritesAdapter = FavoritesAdapter(
            onClick = { searchEnabled = false; onFavoriteClick(it)}
        )
    }

    fun setupSearchedAdapter(onSearchedClick: (Address) -> Unit) {
        searchedAdapter = SearchedAdapter(
            onClick = { onSearchedClick(it) }
        )
    }

    /**
     * Swaps in favoritesAdapter if the RecyclerView holds anything else, then replaces that
     * adapter's whole list. notifyDataSetChanged rebinds every row because the contents are
     * replaced wholesale.
     */
    private fun displayAddresses(addresses: List<Address>, addressType: InputFieldType) {
        showResults()
        val recycler = findViewById<RecyclerView>(IdRes.addressList)

        if (recycler.adapter !is FavoritesAdapter) {
            recycler.adapter = favoritesAdapter
        }
        val adapter = favoritesAdapter
        if (adapter != null) {
            adapter.addresses.clear()
            adapter.addresses.addAll(addresses)
            adapter.inputFieldType = addressType
            adapter.notifyDataSetChanged()
        }
    }

    fun search(query: String) {
        // With NONE and empty lambdas, no field is reset.
        searchAddress(query, InputFieldType.NONE, {}, {})
    }

    fun searchAddress(query: String, inputFieldType: InputFieldType, onPickupReset: () -> Unit, onDestinationReset: () -> Unit) {

        // This skip lasts for one call only. For example, a favourite click sets the flag false;
        // the query change that follows sets it back to true and returns; the next keystroke then
        // searches normally.
        if (!searchEnabled) {
            searchEnabled = true
            return
        }

        // Resets happen before the length check, so even a one-character query clears the matching
        // field.
        when (inputFieldType) {
            InputFieldType.PICKUP -> onPickupReset()
            InputFieldType.DESTINATION -> onDestinationReset()
            else -> {}
        }

        // "abc" (3 characters) starts a search, while "ab" shows the cached list. The spinner
        // appears only after a location arrives. Results, errors and completion come back through
        // handler objects built around this view.
        if (query.length > 2) {
            locationService.requestLocation { location ->
                setLoading(true)

                disposable = geoServiceManager.searchAddress(
                    searchQuery = query,
                    currentLatitude = location.latitude,
                    currentLongitude = location.longitude,
                    onAutocompleteResult = AddressResultHandler(this),
                    onError = AddressErrorHandler(this),
                    onComplete = AddressCompleteHandler(this)
                )
            }
        } else {
            // The running search is disposed and its handle dropped before the cached list is
            // redisplayed.
            disposable?.dispose()
            disposable = null
            displayAddresses(addresses, inputFieldType)
        }
    }

    fun showResults() {
        // The overlay is both hidden and set to GONE, then the list is made visible.
        setLoading(false)
        val overlay = findViewById<LoadingRetryOverlay>(IdRes.loadingOverlay)
        overlay.visibility = View.GONE

        val recycler = findViewById<RecyclerView>(IdRes.addressList)
        recycler.visibility = View.VISIBLE
    }

    fun showError(error: ApiError) {
        setLoading(false)

        val recycler = findViewById<RecyclerView>(IdRes.addressList)
        recycler.visibility = View.GONE

        // NETWORK_ERROR shows the connection-lost text, and any other status shows the generic
        // retry text. Both use the warning icon.
        if (error.statusCode == ApiStatusCode.NETWORK_ERROR) {
            val overlay = findViewById<LoadingRetryOverlay>(IdRes.loadingOverlay)
            overlay.showRetryMessage(
                StringRes.core_common_connection_lost,
                StringRes.core_common_check_internet,
                DrawableRes2.ic_warning
            )
        } else {
            val overlay = findViewById<LoadingRetryOverlay>(IdRes.loadingOverlay)
            overlay.showRetryMessage(
                StringRes.core_search_address_list_no_results,
                StringRes.core_search_address_list_error_retry,
                DrawableRes2.ic_warning
            )
        }
    }

    /**
     * These listener events leave the view unchanged.
     */
    override fun onFavoritesLoaded(response: ListAddressResponse?) {}
    override fun onAddressesCleared() {}
    override fun onLoadStarted() {}
    override fun onRefresh() {}

    /**
     * A null response is treated as an empty list, which replaces the cache and posts
     * HasResults(false). Three addresses would post HasResults(true).
     */
    override fun onAddressesLoaded(response: ListAddressResponse?, addressType: InputFieldType) {
        setLoading(false)
        findViewById<RecyclerView>(IdRes.addressList).visibility = View.VISIBLE
        val list = response?.addressList ?: mutableListOf()
        addresses.clear()
        addresses.addAll(list)
        displayAddresses(list, addressType)
        post(AddressEvents.HasResults(hasResults = list.isNotEmpty()))
    }

    /**
     * Load errors from addressManager go to the same overlay messages as search errors.
     */
    override fun onError(error: ApiError) { showError(error) }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
