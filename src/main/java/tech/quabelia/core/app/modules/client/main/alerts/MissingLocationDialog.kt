/*
 * Bottom sheet that offers either to enable location through the enableLocation callback or to
 * pick a region by hand. Picking a region switches a ViewSwitcher to a region list. Done then
 * registers the dialog as a MetadataListener and forces a metadata request for the chosen region
 * id. The listener callbacks drive Done's loading state, and a region response passes its central
 * point to onRegionUpdated and closes the alert. The listener is unbound again on completion and
 * on dismiss.
 */
package tech.quabelia.core.app.modules.client.main.alerts

import android.content.Context
import javax.inject.Inject
import tech.quabelia.core.app.components.adapters.RegionSelectorAdapter
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.AlertNoLocationPermissionBinding
import tech.quabelia.core.managers.metadata.MetadataListener
import tech.quabelia.core.managers.metadata.MetadataManager
import tech.quabelia.core.mvp.BaseBottomSheetDialog
import tech.quabelia.core.network.entity.app.response.MetadataResponse
import tech.quabelia.core.network.entity.geo.AddressLocation

class MissingLocationDialog(
    context: Context,
    val enableLocation: () -> Unit,
    private val onRegionUpdated: (location: AddressLocation) -> Unit
) : BaseBottomSheetDialog<AlertNoLocationPermissionBinding>(
    context,
    AlertNoLocationPermissionBinding.inflate(context.inflater)
), MetadataListener{

    /**
     * Created on the first opening of the region list and reused after that, so the adapter
     * instance is kept within one dialog.
     */
    private var regionAdapter:RegionSelectorAdapter? = null

    @Inject
    lateinit var metadataManager: MetadataManager

    init {
        // Fills metadataManager, which the click handlers and listener callbacks all use.
        DependencyInjection.coreComponent.inject(this)
    }

    override fun initUI() {
        binding.allow.clickWithDebounce {
            enableLocation()
        }
        binding.selectRegionButton.clickWithDebounce {
            // The adapter is attached before showNext, so the list has its items when it appears.
            setRegionAdapter()
            binding.viewSwitcher.showNext()
            binding.listSelector.done.setLoading(false)
        }
        binding.listSelector.done.clickWithDebounce {
            // Binding happens before the forced request, so the started and region callbacks reach
            // this dialog.
            metadataManager.bindListener(this)
            metadataManager.forceMetadataRequest(regionAdapter?.selectedRegionId)
        }
        binding.listSelector.closeButton.clickWithDebounce {
            binding.viewSwitcher.showPrevious()
        }
        // Unbinding on dismiss also covers closing the sheet while a request is still running.
        setOnDismissListener {
            metadataManager.unbindListener(this)
        }
        setOnShowListener {
            // Each show returns to the first child and clears the spinner, so reopening never
            // starts on the list.
            binding.viewSwitcher.displayedChild = 0
            binding.listSelector.done.setLoading(false)
        }
    }



    override fun onComplete() {
        binding.listSelector.done.setLoading(false)
        // Unbinding here means that only requests started by Done report back to this dialog.
        metadataManager.unbindListener(this)
    }

    override fun onMetadataRequestStarted() {
        binding.listSelector.done.setLoading(true)
    }

    /**
     * A null response, or one missing a region or central point, skips onRegionUpdated, but the
     * alert closes either way.
     */
    override fun onRegionAvailable(response: MetadataResponse?) {
        response?.region?.centralPoint?.let {
            onRegionUpdated(it)
        }
        closeAlert()
    }

    private fun setRegionAdapter(){
        with(binding.listSelector){
            if (regionAdapter==null) {
                regionAdapter = RegionSelectorAdapter(
                metadataManager.getAvailableRegions() ?: arrayListOf(),
                {
                    // The adapter's callback enables Done.
                    done.setEnable(true)
                })
            }
            regionList.adapter = regionAdapter
        }
    }

}
