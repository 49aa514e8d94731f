/*
 * Lets the user pick an address by moving a map under a fixed marker, and returns the chosen
 * address to the calling screen as an activity result. The intent carries an optional starting
 * address and a marker type, and onCreate reads both before the base class creates the screen.
 * Once the map fragment reports ready, the map is centred on the starting address or on the device
 * location. The presenter then reverse-geocodes the centre coordinates and reports back through
 * onAddressFound or onAddressFoundError. The marker's loading state decides whether the save
 * button is enabled.
 */
package tech.quabelia.core.app.modules.client.address.setOnMap

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.views.PickAddressMarker
import tech.quabelia.core.app.modules.client.address.extensions.getAddress
import tech.quabelia.core.app.modules.client.address.extensions.putAddress
import tech.quabelia.core.app.modules.common.map.entity.Location
import tech.quabelia.core.app.modules.common.map.interfaces.QuabeliaMap
import tech.quabelia.core.app.modules.common.map.interfaces.MapListener
import tech.quabelia.core.app.modules.common.map.mapbox.QuabeliaMapboxMap
import tech.quabelia.core.databinding.ActivitySetOnMapBinding
import tech.quabelia.core.managers.permissions.PermissionStatus
import tech.quabelia.core.managers.permissions.PermissionsManager
import tech.quabelia.core.mvp.BaseActivity
import tech.quabelia.core.network.entity.geo.Address
import tech.quabelia.core.rxTimers.SingleTimer

class SetOnMapActivity : BaseActivity<SetOnMapContract.View, SetOnMapContract.Presenter>(),
    SetOnMapContract.View, MapListener {

    private lateinit var markerType: PickAddressMarker.MarkerType

    override val presenter: SetOnMapPresenter = SetOnMapPresenter()
    override val layout = R.layout.activity_set_on_map
    private val binding by lazy { ActivitySetOnMapBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }
    private var oldAddress: Address? = null
    /**
     * Reacts only to an approved fine-location permission; denials and other permissions are
     * ignored.
     */
    private val permissionManager = PermissionsManager(this) { status, permission ->
        if (permission == Manifest.permission.ACCESS_FINE_LOCATION && status == PermissionStatus.APPROVED) {
            handleLocationPermissionsGranted()
        }
    }

    private lateinit var map: QuabeliaMap

    companion object {
        fun getIntent(
            context: Activity,
            address: Address?,
            type: PickAddressMarker.MarkerType
        ): Intent {
            val intent = Intent(context, SetOnMapActivity::class.java)
            address?.let { intent.putAddress(it) }
            // The enum is passed by ordinal and decoded by index in onCreate, so reordering
            // MarkerType changes what existing intents mean.
            intent.putExtra(SetOnMapActivityKt.MARKER_TYPE, type.ordinal)
            return intent
        }
    }

    private fun animateToCurrentLocation() {
        // The map arrives asynchronously through onMapReady, so a button tap before then does
        // nothing.
        if (!::map.isInitialized) return
        // Puts the marker into its moving state and refreshes the save button before the camera
        // starts to animate.
        onMapMoveStarted()
        map.moveToCurrentLocation(true)
        startReverseGeocoding()
    }

    /**
     * Without permission this only sends a request, and the granted path continues in
     * handleLocationPermissionsGranted. With permission but location services off, it asks the
     * user to turn them on.
     */
    private fun handleLocation() {
        if (permissionManager.hasLocationPermission()) {
            if (presenter.isLocationEnabled()) {
                animateToCurrentLocation()
            } else {
                requestEnableLocation()
            }
        } else {
            permissionManager.requestLocationPermission()
        }
    }

    private fun handleLocationPermissionsGranted() {
        if (presenter.isLocationEnabled()) {
            if (::map.isInitialized) map.moveToCurrentLocation()
        } else {
            requestEnableLocation()
        }
    }

    private fun startReverseGeocoding() {
        // Runs 500 ms later and reads the map centre at that moment. If there are no coordinates,
        // no lookup happens. Callers assign map before calling this.
        SingleTimer {
            map.getCoordinates()?.let { presenter.reverseGeocode(it) }
        }.start(500)
    }

    private fun toggleButtonEnabled() {
        // Save is enabled exactly when the marker is not loading.
        binding.saveButton.setEnable(!binding.pickAddressMarker.isLoading)
    }

    override fun initUI() {
        toggleButtonEnabled()
        addFragment(QuabeliaMapboxMap(this), R.id.mapContainer)
        binding.pickAddressMarker.setMarkerType(markerType)
        binding.backButton.clickWithDebounce { finish() }
        binding.locationButton.clickWithDebounce {
            handleLocation()
        }
        binding.pickAddressMarker.setLoadingListener { isLoading ->
            binding.saveButton.setEnable(
                !isLoading
            )
        }
        binding.saveButton.clickWithDebounce {
            // A tap while loading is ignored. If no address was resolved, the result is still
            // RESULT_OK but carries no address extra.
            if (!binding.pickAddressMarker.isLoading) {
                val resultIntent = Intent()
                binding.pickAddressMarker.currentAddress?.let { resultIntent.putAddress(it) }
                finishWithResult(Activity.RESULT_OK, resultIntent)
            }
        }
    }

    override fun onAddressFound(address: Address) {
        binding.pickAddressMarker.currentAddress = address
        toggleButtonEnabled()
    }

    override fun onAddressFoundError() {
        // Clearing the address means a save can't return a stale one. The button stays disabled
        // until the loading listener or a later map move re-enables it.
        binding.pickAddressMarker.currentAddress = null
        binding.pickAddressMarker.showError()
        binding.saveButton.setEnable(
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter.bindView(this)
        oldAddress = intent.getAddress()
        // A missing extra gives -1 and falls back to PICKUP. Ordinal 0 maps to values()[0], and an
        // index outside the enum throws.
        val markerIndex = intent.getIntExtra(SetOnMapActivityKt.MARKER_TYPE, -1)
        markerType = if (markerIndex == -1) PickAddressMarker.MarkerType.PICKUP
        else PickAddressMarker.MarkerType.values()[markerIndex]

        // The presenter is bound and markerType is set before the base onCreate runs, so the UI
        // setup can use them.
        super.onCreate(savedInstanceState)
    }

    override fun onMapMoveStarted() {
        binding.pickAddressMarker.onMapMoveStarted()
        toggleButtonEnabled()
    }

    override fun onMapMoveStopped() {
        if (::map.isInitialized) {
            map.getCoordinates()?.let { presenter.reverseGeocode(it) }
        }
    }

    override fun onMapReady(map: QuabeliaMap) {
        this.map = map
        val location = oldAddress?.location

        // A saved address centres the map directly. Otherwise the map moves to the device
        // location, and handleLocation may also request permission or ask for location services.
        if (location != null) {
            map.setLocation(Location(location.lat, location.lng))
        } else {
            map.moveToCurrentLocation()
            handleLocation()
        }
        startReverseGeocoding()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwards results to the PermissionsManager, which invokes the callback declared on the
        // permissionManager field.
        permissionManager.onRequestPermissionResult(permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
