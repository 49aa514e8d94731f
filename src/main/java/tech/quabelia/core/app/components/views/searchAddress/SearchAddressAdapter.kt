/*
 * Feeds a RecyclerView with address results that are either search history or fresh search
 * matches, depending on the Type passed to updateItems. The type is a single adapter-wide value,
 * so every row shows the same pin icon, and each click reports the type together with the address.
 * Clicks pass through a timestamp shared by all rows, which drops taps that come less than 300 ms
 * after the last accepted one.
 */
package tech.quabelia.core.app.components.views.searchAddress

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.drawable
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.AddressViewBinding
import tech.quabelia.core.network.entity.geo.Address

class SearchAddressAdapter(private val onItemClick: (Address, Type) -> Unit) :
    RecyclerView.Adapter<SearchAddressAdapter.ViewHolder>() {

    /**
     * Because this starts at creation time, taps within 300 ms of building the adapter are
     * dropped.
     */
    private var lastClickTime: Long = System.currentTimeMillis()
    private val clickThreshold = 300
    /**
     * Read both at bind time and when a click fires, so a click reports the type that is current
     * at click time, not at bind time.
     */
    private var type: Type = Type.HISTORY
    private val searchedAddresses: MutableList<Address> = mutableListOf()

    enum class Type {
        HISTORY,
        SEARCHED
    }

    override fun getItemCount(): Int {
        return searchedAddresses.size
    }

    /**
     * Leaving out type resets it to HISTORY; the whole list is replaced and every row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(
        updatedAddresses: List<Address>,
        type: Type = Type.HISTORY
    ) {
        this.type = type

        searchedAddresses.clear()
        searchedAddresses.addAll(updatedAddresses)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address: Address = searchedAddresses[position]

        holder.setup(address)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AddressViewBinding.inflate(parent.inflater, parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: AddressViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        fun setup(address: Address): AddressViewBinding {
            // Both branches set the same background and differ only in the pin image.
            when (type) {
                Type.SEARCHED -> {
                    binding.addressIcon.background = context.drawable(R.drawable.bg_circle_on_background_faded)
                    binding.addressIcon.setImageDrawable(context.drawable(R.drawable.ic_pin_set_on_map_resized_26px))
                }
                Type.HISTORY  -> {
                    binding.addressIcon.background = context.drawable(R.drawable.bg_circle_on_background_faded)
                    binding.addressIcon.setImageDrawable(context.drawable(R.drawable.ic_pin_history))
                }
            }

            binding.addressName.text = address.title

            binding.addressSubtitle.text = address.subtitle

            binding.root.clickWithDebounce {
                val currentClickTime = System.currentTimeMillis()
                // Example: after a click accepted at 1000 ms, a tap at 1200 is ignored and a tap
                // at 1300 passes and becomes the new lastClickTime.
                if (currentClickTime - lastClickTime < clickThreshold) {
                    return@clickWithDebounce
                }
                lastClickTime = currentClickTime

                onItemClick(address, type)
            }

            return binding
        }
    }
}
