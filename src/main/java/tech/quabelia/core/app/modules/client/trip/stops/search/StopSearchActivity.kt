/*
 * Lets the user choose the address for one trip point by typing a search, picking from the list
 * view's searched or favorites adapters, or placing a marker on a map screen. The launching intent
 * may carry an edit type, stored as its ordinal, and a route point. onCreate reads these extras
 * before it fills in the title, icon and timeline. Every chosen address goes through addStop,
 * which asks the presenter to update the given point or append a new stop, then finishes with
 * RESULT_OK. The toolbar's navigation button finishes with RESULT_CANCELED instead.
 */
package tech.quabelia.core.app.modules.client.trip.stops.search

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.drawable
import tech.quabelia.core.app.components.extension.startForResult
import tech.quabelia.core.app.components.views.PickAddressMarker
import tech.quabelia.core.app.components.views.searchAddress.SearchAddressType
import tech.quabelia.core.app.modules.client.address.extensions.getAddress
import tech.quabelia.core.app.modules.client.address.setOnMap.SetOnMapActivity
import tech.quabelia.core.databinding.ActivityStopSearchBinding
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.entity.geo.Address
import tech.quabelia.core.network.entity.geo.AddressLocation
import tech.quabelia.core.network.entity.ws.client.RoutePoint

class StopSearchActivity : BaseActivity<StopSearchContract.View, StopSearchContract.Presenter>(),
    StopSearchContract.View {

    companion object {
        /**
         * The edit type travels as its ordinal, so getIntentData must index the same EditType
         * order. Leaving out either argument leaves that extra absent, which makes the screen fall
         * back to ADD_STOP with no route point.
         */
        fun getIntent(
            context: AppCompatActivity,
            type: EditType? = null,
            point: RoutePoint? = null
        ): Intent {
            val intent = Intent(context, StopSearchActivity::class.java)
            type?.let {
                intent.putExtra(EXTRA_EDIT_TYPE, it.ordinal)
            }
            point?.let {
                intent.putExtra(EXTRA_ROUTE_POINT, it)
            }
            return intent
        }

        private const val EXTRA_EDIT_TYPE = "edit_type"
        private const val EXTRA_ROUTE_POINT = "extra_route_point"
    }

    /**
     * The lazy delegate defers the lookup until first use, so this must not be read before the
     * layout is inflated as the content view's first child.
     */
    private val binding: ActivityStopSearchBinding by lazy {
        ActivityStopSearchBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * These hold the defaults when the intent has no extras. A null routePoint makes addStop add a
     * new stop rather than update an existing point.
     */
    private var editType: EditType = EditType.ADD_STOP
    private var routePoint: RoutePoint? = null

    override val layout: Int = R.layout.activity_stop_search
    override val presenter: StopSearchPresenter = StopSearchPresenter()

    override fun initUI() {
        binding.toolbar.setNavigationOnClickListener { finishWithResult(RESULT_CANCELED) }

        binding.searchAddressList.also {
            it.bindView()
            it.setupSearchedAdapter { address -> addStop(address) }
            it.setupFavoritesAdapter { address -> addStop(address) }
            it.displayRequiredAddresses(binding.savedAddressToggle.checked, SearchAddressType.DESTINATION)
        }

        binding.searchField.doAfterTextChanged {
            searchAddress(it.toString())
        }

        binding.setOnMapBtn.clickWithDebounce {
            // ADD_STOP reuses the STOP marker, because both describe an intermediate point.
            val markerType = when (editType) {
                EditType.PICKUP -> PickAddressMarker.MarkerType.PICKUP
                EditType.DESTINATION -> PickAddressMarker.MarkerType.DESTINATION
                EditType.STOP -> PickAddressMarker.MarkerType.STOP
                EditType.ADD_STOP -> PickAddressMarker.MarkerType.STOP
            }
            // Only the coordinates of the current point are passed on to the map screen
            val address = routePoint?.let {
                Address(location = AddressLocation(it.latitude, it.longitude))
            }
            setOnMapLauncher.launch(
                SetOnMapActivity.getIntent(
                    this,
                    address,
                    markerType
                )
            )
        }

        binding.savedAddressToggle.setOnCheckedChangeListener {
            binding.searchAddressList.displayRequiredAddresses(it, SearchAddressType.DESTINATION)
        }
    }

    /**
     * A result other than RESULT_OK, or data that yields no address, is ignored and the screen
     * stays open.
     */
    private val setOnMapLauncher = startForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getAddress()?.let { address ->
                addStop(address)
            }
        }
    }

    /**
     * This depends on editType and routePoint, so it only shows the right title, icon and timeline
     * once getIntentData has run. The top line hides for a pickup, the bottom line hides for a
     * destination, and stops show both.
     */
    private fun populateView(): ActivityStopSearchBinding = binding.apply {
        searchStopTitle.text = getString(
            when (editType) {
                EditType.PICKUP -> R.string.trip_common_change_pickup
                EditType.DESTINATION -> R.string.trip_stop_search_change_destination
                EditType.STOP -> R.string.trip_stop_search_change_trip_point
                EditType.ADD_STOP -> R.string.trip_stop_search_add_stop_title
            }
        )
        when (editType) {
            EditType.PICKUP -> {
                stopIcon.drawable(R.drawable.ic_list_pickup)
                timelineTop.visibility = View.GONE
                timelineBottom.visibility = View.VISIBLE
            }
            EditType.DESTINATION -> {
                stopIcon.drawable(R.drawable.ic_list_destination)
                timelineTop.visibility = View.VISIBLE
                timelineBottom.visibility = View.GONE
            }
            EditType.STOP, EditType.ADD_STOP -> {
                stopIcon.drawable(R.drawable.ic_list_destination)
                timelineTop.visibility = View.VISIBLE
                timelineBottom.visibility = View.VISIBLE
            }
        }
        // When editing an existing point, the search field is prefilled with that point's name.
        routePoint?.let { searchField.setText(it.name) }
    }

    private fun getIntentData() {
        intent.also { data ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializableExtra(
                    EXTRA_ROUTE_POINT,
                    RoutePoint::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                data.getSerializableExtra(EXTRA_ROUTE_POINT) as RoutePoint?
            }?.let {
                routePoint = it
            }

            // -1 marks a missing extra and keeps the default. Any other value indexes
            // EditType.values() directly, so 0 selects the first declared constant.
            val editTypeId = data.getIntExtra(EXTRA_EDIT_TYPE, -1)
            if (editTypeId != -1) {
                editType = EditType.values()[editTypeId]
            }
        }
    }

    /**
     * When a point was passed in, that point is replaced with the address. Otherwise the address
     * becomes a new stop. Either way the screen closes with RESULT_OK.
     */
    private fun addStop(address: Address) {
        val point = routePoint
        if (point != null) {
            presenter.updateRoutePoint(point, address)
        } else {
            presenter.addStopToRoute(address)
        }
        finishWithResult(RESULT_OK)
    }

    private fun searchAddress(searchString: String) {
        with(binding.searchAddressList) {
            // The previous request is cancelled before each new query. The text is trimmed first,
            // so "  Main St " is searched as "Main St", and the saved-address toggle state is
            // passed along.
            cancelSearchRequest()
            searchAddress(searchString.trim(), binding.savedAddressToggle.checked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must be read before populateView, which switches on editType and routePoint.
        getIntentData()
        populateView()
        presenter.bindView(this)
    }

    override fun onDestroy() {
        // The list view is unbound while the activity is still alive, before the base class tears
        // down.
        binding.searchAddressList.unbindView()
        super.onDestroy()
    }
}
