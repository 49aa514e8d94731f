/*
 * A ConstraintLayout view that shows addresses in one RecyclerView, switching between geo search
 * results, stored search history and favorites, with one overlay serving as spinner, empty state
 * and error message. Queries enter through searchAddressWithReset: longer ones wait for a location
 * fix, then go to GeoServiceManager, while short ones fall back to history from AddressStorage or
 * to favorites from AddressManager. Favorites come back through the AddressListener callbacks, for
 * which bindView registers this view. searchRequestId works as a generation counter, so callbacks
 * from replaced requests are dropped. After history or favorites load, an AddressDataAvailable
 * event is posted.
 */
package tech.quabelia.core.app.components.views.searchAddress

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.getInputMethodService
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.updateItems
import tech.quabelia.core.app.components.views.searchAddress.managers.AddressListener
import tech.quabelia.core.app.components.views.searchAddress.managers.AddressManager
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.SearchAddressListBinding
import tech.quabelia.core.db.address.AddressStorage
import tech.quabelia.core.eventBus.BottomSheetEvent
import tech.quabelia.core.managers.location.LocationManager
import tech.quabelia.core.managers.session.SessionManager
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.core.ApiStatusCode
import tech.quabelia.core.network.entity.address.response.ListAddressResponse
import tech.quabelia.core.network.entity.geo.Address
import tech.quabelia.core.network.eventBus.post
import tech.quabelia.core.network.geoService.GeoServiceManager

class SearchAddressList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), AddressListener {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this view. It is
     * declared above init, so it exists before setupOnScrollListener reads it.
     */
    private val binding = SearchAddressListBinding.inflate(context.inflater, this, true)

    @Inject
    lateinit var geoServiceManager: GeoServiceManager

    @Inject
    lateinit var addressStorage: AddressStorage

    @Inject
    lateinit var addressManager: AddressManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var locationService: LocationManager

    /**
     * Both adapters stay null until their setup method runs. The show methods use safe calls, so
     * until then they change visibility but fill no rows.
     */
    private var favoriteAddressAdapter: FavoriteAddressAdapter? = null
    private var searchedAddressesAdapter: SearchAddressAdapter? = null

    /**
     * Only history and favorite loads write this, search results never do. It is the list that
     * notifyAddressListAvailable reports on.
     */
    private var currentlyDisplayedAddresses: List<Address> = ArrayList()
    private var favoriteAddressList: MutableList<Address> = ArrayList()

    /**
     * An empty list shows the no-data overlay and never calls display.
     */
    private fun displayListOrEmptyState(list: List<Address>, display: (List<Address>) -> Unit) {
        if (list.isNotEmpty()) {
            display.invoke(list)
        } else {
            showNoDataLabel()
        }
    }

    private var loading = false
    /**
     * A favorite click clears this. The next searchAddressWithReset call then returns at once,
     * with no reset callback and no search, and sets it back to true.
     */
    private var searchEnabled = true
    private var requestDisposable: Disposable? = null
    /**
     * Each search captures the current value, and cancelSearchRequest increments it. Example:
     * "abc" captures 0, then typing "abcd" raises it to 1 and captures 1, so late callbacks for
     * "abc" see 0 != 1 and do nothing.
     */
    private var searchRequestId = 0

    init {
        // Must run before anything reads the lateinit fields. setupOnScrollListener only touches
        // binding.
        DependencyInjection.coreComponent.inject(this)
        setupOnScrollListener()
    }

    private fun getFavoriteAddresses(type: SearchAddressType) {
        addressManager.getFavoriteAddresses(type)
    }

    /**
     * Starting a load hides the list, but ending one does not show it again. showAddressList does
     * that.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.addressList.isVisible = false
            binding.loadingOverlay.showLoadingOverlay()
        } else {
            binding.loadingOverlay.hide()
        }

        this.loading = loading
    }

    private fun setupOnScrollListener() {
        binding.addressList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Hide the keyboard once the user starts dragging the list
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    // Uses this view's window token, so the keyboard is closed for whichever field
                    // owns it in this window.
                    context.getInputMethodService().hideSoftInputFromWindow(windowToken, 0)
            }
        })
    }

    private fun showAddressList() {
        setLoading(false)
        // The overlay is hidden outright here, after setLoading(false) has already dismissed the
        // spinner.
        binding.loadingOverlay.isVisible = false
        binding.addressList.isVisible = true
    }

    private fun showFavoriteAddresses(list: List<Address>, type: SearchAddressType) {
        showAddressList()
        // The adapter is reassigned only when the list currently holds the other type, so repeated
        // updates reuse the one already attached.
        if (binding.addressList.adapter !is FavoriteAddressAdapter) {
            binding.addressList.adapter = favoriteAddressAdapter
        }

        favoriteAddressAdapter?.updateItems(list, type)
    }

    private fun showSearchedAddresses(list: List<Address>) {
        showAddressList()
        if (binding.addressList.adapter !is SearchAddressAdapter) {
            binding.addressList.adapter = searchedAddressesAdapter
        }

        searchedAddressesAdapter?.updateItems(list, SearchAddressAdapter.Type.SEARCHED)
    }

    /**
     * History and search results share one adapter. The Type argument tells it which kind of rows
     * these are, and the click handler uses it to decide what gets stored.
     */
    private fun showHistoryAddresses(list: List<Address>) {
        showAddressList()
        if (binding.addressList.adapter !is SearchAddressAdapter) {
            binding.addressList.adapter = searchedAddressesAdapter
        }

        searchedAddressesAdapter?.updateItems(list, SearchAddressAdapter.Type.HISTORY)
    }

    private fun showNoDataLabel() {
        setLoading(false)
        binding.addressList.isVisible = false
        binding.loadingOverlay.showNoDataOverlay(
            R.string.core_search_address_list_no_results,
            R.string.core_search_address_list_no_address_found,
            R.drawable.ic_close
        )
    }

    private fun showErrorLabel(e: ApiError) {
        setLoading(false)
        binding.addressList.isVisible = false
        // NETWORK_ERROR gets the connection-lost message. Every other status gets the generic
        // retry message.
        if (e.statusCode == ApiStatusCode.NETWORK_ERROR) {
            binding.loadingOverlay.showNoDataOverlay(
                R.string.core_common_connection_lost,
                R.string.core_common_check_internet,
                R.drawable.ic_warning
            )
        } else {
            binding.loadingOverlay.showNoDataOverlay(
                R.string.core_search_address_list_no_results,
                R.string.core_search_address_list_error_retry,
                R.drawable.ic_warning
            )
        }
    }

    fun notifyAddressListAvailable() {
        // Reports whether the last history or favorite list had entries. Search results do not
        // affect it.
        post(BottomSheetEvent.AddressDataAvailable(currentlyDisplayedAddresses.isNotEmpty()))
    }

    fun displayRequiredAddresses(
        favoriteEnabled: Boolean = false,
        type: SearchAddressType
    ) {
        // The favorites path only starts a request, and its result arrives later via
        // onAddressListRequestSuccessful. The history path loads straight from storage.
        if (favoriteEnabled) {
            getFavoriteAddresses(type)
        } else {
            getAddressSearchHistory()
        }
    }

    fun getAddressSearchHistory() {
        addressStorage.getItemsForDisplay { addresses ->
            currentlyDisplayedAddresses = addresses
            // currentlyDisplayedAddresses is set even for an empty list, so the event posted next
            // reports false.
            displayListOrEmptyState(addresses) { showHistoryAddresses(addresses) }

            notifyAddressListAvailable()
        }
    }

    fun searchAddress(query: String) {
        searchAddress(query, false)
    }

    fun searchAddress(query: String, favoriteEnabled: Boolean) {
        // NONE runs no reset callback. A short query then falls to history, or to favorites of
        // type NONE when favoriteEnabled is true.
        searchAddressWithReset(query, SearchAddressType.NONE, favoriteEnabled, {}, {}, {})
    }

    fun searchAddressWithReset(
        query: String,
        fieldType: SearchAddressType,
        favoriteEnabled: Boolean,
        onPickupReset: () -> Unit,
        onDestinationReset: () -> Unit,
        onDeliveryReset: () -> Unit
    ) {

        if (!searchEnabled) {
            searchEnabled = true
            return
        }
        // The reset callback for the field runs before the length check, so it fires on every call
        // that is not suppressed.
        when (fieldType) {
            SearchAddressType.PICKUP -> onPickupReset()

            SearchAddressType.DESTINATION -> onDestinationReset()

            SearchAddressType.DELIVERY -> onDeliveryReset()

            else -> {}
        }

        // At least three characters are needed. For example, "ab" shows history or favorites
        // instead.
        if (query.length > 2) {
            // Cancelling first raises the counter, so any earlier location or network callback
            // still in flight is ignored.
            cancelSearchRequest()
            val requestId = searchRequestId
            locationService.getAccurateLocation {
                // The location fix can arrive after a newer query or a cancel. Checking here keeps
                // a stale request from showing the spinner or reaching the network.
                if (requestId != searchRequestId) return@getAccurateLocation
                setLoading(true)
                geoServiceManager.searchAddress(
                    text = query,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    onSuccess = {
                        if (requestId != searchRequestId) {
                            // A newer query or a cancel has replaced this request.
                        } else if (it.data.addressList.isEmpty()) {
                            showNoDataLabel()
                        } else {
                            // Results are drawn only while a disposable is stored. If none is
                            // stored, this branch just ends the spinner.
                            setLoading(false)

                            if (requestDisposable != null)
                                showSearchedAddresses(it.data.addressList)
                        }
                    },
                    onError = {
                        if (requestId == searchRequestId) showErrorLabel(it)
                    },
                    onSubscribed = {
                        if (requestId == searchRequestId) requestDisposable = it else it?.dispose()
                    }
                )
            }
        } else {
            // Cancelling keeps a late search result from replacing the history or favorites shown
            // next.
            cancelSearchRequest()
            displayRequiredAddresses(favoriteEnabled, fieldType)
        }
    }

    fun cancelSearchRequest() {
        // Incremented before disposing, so callbacks already queued for the old request fail the
        // id check.
        searchRequestId++
        requestDisposable?.dispose()
        requestDisposable = null
    }

    override fun onRequestStarted() {
        setLoading(true)
    }

    override fun onAddressRequestError(error: ApiError) {
        showErrorLabel(error)
    }

    override fun onAddressListRequestSuccessful(response: ListAddressResponse?, addressType: SearchAddressType) {
        // The list is made visible first, but an empty result then hides it again through
        // showNoDataLabel.
        binding.addressList.isVisible = true
        // A null response is treated as an empty list, which leads to the no-data overlay.
        currentlyDisplayedAddresses = response?.addressList ?: ArrayList()
        favoriteAddressList.updateItems(currentlyDisplayedAddresses)

        displayListOrEmptyState(currentlyDisplayedAddresses) {
            showFavoriteAddresses(it, addressType)
        }

        notifyAddressListAvailable()
    }

    fun setupSearchedAdapter(onSearchedClick: (Address) -> Unit) {
        // Every click is forwarded to the caller. Only SEARCHED rows are written to storage, so
        // picking a history entry does not store it again.
        searchedAddressesAdapter = SearchAddressAdapter { address, type ->
            onSearchedClick.invoke(address)
            if (type == SearchAddressAdapter.Type.SEARCHED) {
                addressStorage.insertItem(address)
            }
        }
    }

    fun setupFavoritesAdapter(onFavoriteClick: (Address) -> Unit) {
        // Clearing searchEnabled suppresses the one search call that follows a favorite pick.
        favoriteAddressAdapter = FavoriteAddressAdapter {
            searchEnabled = false
            onFavoriteClick.invoke(it)
        }
    }

    fun bindView(): Boolean {
        // Returns whatever AddressManager reports for registering this view as its listener.
        return addressManager.bindListener(this)
    }

    fun unbindView(): Boolean {
        return addressManager.unbindListener(this)
    }
}
