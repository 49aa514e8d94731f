/*
 * Bottom sheet that loads regions through the injected metadata manager and marks the one whose id
 * matches the region passed in. The loading overlay and a hidden done button cover the wait. Once
 * regions arrive, an adapter shows them and the done button becomes visible. Done forwards the
 * adapter's selection to onRegionSelected and then closes the sheet.
 */
package tech.quabelia.core.app.modules.client.trip.alerts

import android.content.Context
import android.view.View
import javax.inject.Inject
import tech.quabelia.core.app.components.adapters.RegionSelectorAdapter
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.AlertSelectRegionBinding
import tech.quabelia.core.managers.metadata.MetadataManager
import tech.quabelia.core.mvp.BaseBottomSheetDialog
import tech.quabelia.core.network.entity.app.Region

class SelectRegionAlert(
  context: Context,
  private val selectedRegion: Region,
  val onRegionSelected: (Region) -> Unit
) : BaseBottomSheetDialog<AlertSelectRegionBinding>(
  context, AlertSelectRegionBinding.inflate(context.inflater), false, true
) {
  
  @Inject
  lateinit var metadataManager: MetadataManager
  
  init {
    // Fills metadataManager, which initUI needs for fetching regions.
    DependencyInjection.coreComponent.inject(this)
  }
  
  override fun initUI() {
    with(binding) {
      loadingOverlay.applyCustomBackgroundColor(android.R.color.transparent)
      loadingOverlay.showLoadingOverlay()
      done.visibility = View.GONE
      closeButton.clickWithDebounce {
        closeAlert()
      }
    }
    
    metadataManager.fetchRegions { regions ->
      regions.forEach {
        // Matching by id selects a different instance with the same id and clears the flag on all
        // others.
        it.isSelected = it.id == selectedRegion.id
      }
      with(binding) {
        // Done stays hidden until the adapter exists, because its click handler reads the
        // adapter's selection.
        done.visibility = View.VISIBLE
        loadingOverlay.hide()
        
        val adapter = RegionSelectorAdapter(data = regions, itemSelected = {
          binding.done.setEnable(true)
        })
        binding.regionsList.adapter = adapter
        binding.done.clickWithDebounce {
          // If nothing is selected, the callback is skipped but the sheet still closes.
          adapter.selectedRegion?.let {
            onRegionSelected.invoke(it)
          }
          closeAlert()
        }
      }
    }
  }
}
