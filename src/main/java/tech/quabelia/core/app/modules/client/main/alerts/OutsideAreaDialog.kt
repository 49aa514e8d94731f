/*
 * Shows a bottom sheet with two views in a view switcher: a prompt to choose a region, and a
 * region list with done and close buttons. Choosing done asks MetadataManager to refresh metadata
 * for the selected region. The dialog listens for the manager's callbacks to show or clear the
 * loading state. On success it passes the region's central point to onRegionUpdated and closes
 * itself. The listener is bound in initUI and unbound either on that success or when the dialog is
 * dismissed.
 */
package tech.quabelia.core.app.modules.client.main.alerts

import android.content.Context
import javax.inject.Inject
import tech.quabelia.core.app.components.adapters.RegionSelectorAdapter
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.AlertOutsideAreaBinding
import tech.quabelia.core.managers.metadata.MetadataListener
import tech.quabelia.core.managers.metadata.MetadataManager
import tech.quabelia.core.managers.metadata.RetryViewAction
import tech.quabelia.core.mvp.BaseBottomSheetDialog
import tech.quabelia.core.network.core.ApiError
import tech.quabelia.core.network.entity.app.response.MetadataResponse
import tech.quabelia.core.network.entity.geo.AddressLocation

class OutsideAreaDialog(
    context: Context,
    private val onRegionUpdated: (centralPoint: AddressLocation) -> Unit
) : BaseBottomSheetDialog<AlertOutsideAreaBinding>(
    context,
    AlertOutsideAreaBinding.inflate(context.inflater)
), MetadataListener {

    /**
     * Set by the inject call in init; as a lateinit property, any read before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var metadataManager: MetadataManager
    /**
     * Built on the first region click and then reused, so the list and its selection carry over
     * when the user moves between the two views.
     */
    private var regionAdapter: RegionSelectorAdapter? = null

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    override fun initUI() {
        metadataManager.bindListener(this)
        binding.apply {
            selectRegion.clickWithDebounce {
                setRegionAdapter()
                viewSwitcher.showNext()
            }
            listSelector.done.clickWithDebounce {
                // If the adapter was never built or nothing is selected, selectedRegionId may be
                // null, and that null is passed on unchanged.
                metadataManager.forceMetadataRequest(regionAdapter?.selectedRegionId)
            }
            listSelector.closeButton.clickWithDebounce {
                viewSwitcher.showPrevious()
            }
            setOnDismissListener {
                metadataManager.unbindListener(this@OutsideAreaDialog)
            }

            // Each show returns to the first view and clears any loading spinner left over from an
            // earlier attempt.
            setOnShowListener {
                viewSwitcher.displayedChild = 0
                listSelector.done.setLoading(false)
            }
        }
    }

    private fun setRegionAdapter() {
        binding.listSelector.apply {
            if (regionAdapter == null) {
                regionAdapter =
                    RegionSelectorAdapter(
                        metadataManager.getAvailableRegions() ?: arrayListOf()
                    ) {
                        // The done button is enabled only once the adapter reports a selection.
                        done.setEnable(true)
                    }
            }
            regionList.adapter = regionAdapter
        }
    }

    override fun onComplete() {
        binding.listSelector.done.setLoading(false)
    }

    override fun onError(apiError: ApiError, retryViewAction: RetryViewAction) {
        // Runs the MetadataListener default body; the interface is named explicitly so the super
        // call resolves to that supertype.
        super<MetadataListener>.onError(apiError, retryViewAction)
    }

    override fun onMetadataRequestStarted() {
        binding.listSelector.done.setLoading(true)
    }

    override fun onRegionAvailable(response: MetadataResponse?) {
        // If the response or its central point is null, the callback is skipped, but the dialog
        // still unbinds and closes.
        val latLong = response?.region?.centralPoint
        if (latLong != null) {
            onRegionUpdated(latLong)
        }
        metadataManager.unbindListener(this)
        closeAlert()
    }

    override fun onRegionError(response: MetadataResponse?) {
        super<MetadataListener>.onRegionError(response)
    }

}
