/*
 * Shows each region as a row with a selector mark. Tapping a row marks only that region, redraws
 * every row and then reports the region through itemSelected.
 */
package tech.quabelia.core.app.components.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.ItemRegionSelectBinding
import tech.quabelia.core.network.entity.app.Region

/**
 * Single choice list of regions. The selection is kept on the regions themselves (isSelected), so
 * a region marked before the list is shown starts selected.
 */
class RegionSelectorAdapter(
    private val data: List<Region>,
    private val itemSelected: (Region) -> Unit
) : RecyclerView.Adapter<RegionSelectorAdapter.RegionViewHolder>() {

    /**
     * If several regions arrive already marked, the first one in list order wins; with none marked
     * this is null.
     */
    val selectedRegion: Region?
        get() = data.firstOrNull { it.isSelected }

    val selectedRegionId: Long?
        get() = selectedRegion?.id

    inner class RegionViewHolder(
        private val binding: ItemRegionSelectBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("NotifyDataSetChanged")
        fun setData(region: Region, isLastItem: Boolean) {
            with(binding) {
                regionTitle.text = region.name
                regionSelector.isSelected = region.isSelected
                separator.isInvisible = isLastItem

                // The listener is set again on every bind, so a recycled row always acts on the
                // region it now shows.
                root.clickWithDebounce {
                    // Identity, not equality, picks the tapped object, so an equal copy elsewhere
                    // in the list is unmarked.
                    data.forEach { it.isSelected = it === region }
                    // Every row is rebound, since the row that was marked before may be anywhere
                    // in the list.
                    notifyDataSetChanged()

                    itemSelected(region)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder =
        RegionViewHolder(ItemRegionSelectBinding.inflate(parent.inflater, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        holder.setData(data[position], position == data.size - 1)
    }
}
