/*
 * Turns a flat list of addresses into RecyclerView rows: a HOME slot, a WORK slot, then one row
 * for each CUSTOM address. Each row is an AddressItemAdapter that pairs a ViewType with an
 * address, which is null when the slot is empty. adaptedAddresses holds the rows in display order
 * and drives counting, typing and binding. Every row uses AddressHolder, which draws either a
 * placeholder or the address and passes debounced taps to the listener while isClickable is true.
 * removeAddress edits the rows in place: it clears a HOME or WORK slot but drops a CUSTOM row.
 */
package tech.quabelia.core.app.modules.client.address.favorites.list.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.databinding.ListItemFavoriteAddressGeneralBinding
import tech.quabelia.core.network.entity.geo.Address
import tech.quabelia.core.network.entity.geo.AddressTypeValue

class FavoriteAddressesAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	var listener : AddressActionListener? = null
	/**
	 * Rebuilt in full by setAddresses and edited in place by removeAddress; its indexes are the
	 * adapter positions.
	 */
	private val adaptedAddresses = mutableListOf<AddressItemAdapter>()
	/**
	 * Read when a tap happens, not at bind time, so a change takes effect without rebinding.
	 */
	var isClickable = true

	private fun filterCustomFavorites(addresses: List<Address>): List<AddressItemAdapter> {
		return addresses.filter { it.type.value == AddressTypeValue.CUSTOM }
			.map { AddressItemAdapter(ViewType.ADDRESS, it) }
	}

	/**
	 * Always puts the two slot rows first, so positions 0 and 1 are HOME and WORK; e.g. [work W,
	 * custom A, custom B] becomes [HOME(null), WORK(W), ADDRESS(A), ADDRESS(B)]. Returns the
	 * backing list itself.
	 */
	private fun generateAddressesWithViewTypes(data: List<Address>): List<AddressItemAdapter> {
		adaptedAddresses.clear()

		adaptedAddresses.add(getAddAddressType(data, ViewType.HOME, AddressTypeValue.HOME))
		adaptedAddresses.add(getAddAddressType(data, ViewType.WORK, AddressTypeValue.WORK))
		if (data.any { it.type.value == AddressTypeValue.CUSTOM })
			adaptedAddresses.addAll(filterCustomFavorites(data))

		return adaptedAddresses
	}

	private fun getAddAddressType(
		data: List<Address>,
		viewType: ViewType,
		addressType: AddressTypeValue
	): AddressItemAdapter {
		// Only the first match fills the slot, and later addresses of the same type get no row at
		// all.
		val filteredList = data.filter { it.type.value == addressType }
		return AddressItemAdapter(viewType, filteredList.firstOrNull())
	}

	@DrawableRes
	private fun getAddressIcon(adaptedAddress: AddressItemAdapter): Int {
		return when (adaptedAddress.type) {
			ViewType.HOME -> R.drawable.ic_home
			ViewType.WORK -> R.drawable.ic_work
			ViewType.ADDRESS -> R.drawable.ic_star_white_24px
		}
	}

	override fun getItemCount(): Int {
		return adaptedAddresses.size
	}

	override fun getItemViewType(position: Int): Int {
		// Returns the ordinal of the row type, but onCreateViewHolder inflates the same layout for
		// every type.
		return adaptedAddresses[position].type.ordinal
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val adaptedAddress = adaptedAddresses[position]
		if (holder is Addressable) {
			holder.setupAddress(adaptedAddress)
		}
	}

	fun setAddresses(addresses: List<Address>) {
		generateAddressesWithViewTypes(addresses)

		// Refreshes the whole list, since any row may have changed.
		notifyDataSetChanged()
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressHolder {
		return AddressHolder(ListItemFavoriteAddressGeneralBinding.inflate(parent.inflater, parent, false))

	}

	fun removeAddress(deletedAddressId: Long) {
		// The id must belong to a row that has an address, or first throws NoSuchElementException.
		val adaptedAddress = adaptedAddresses.first { it.address?.id == deletedAddressId }
		removeAddress(adaptedAddress)
	}

	private fun removeAddress(addressToDelete: AddressItemAdapter) {
		// AddressItemAdapter does not override equals, so this finds the row by identity.
		val indexOfAddress = adaptedAddresses.indexOf(addressToDelete)
		val addressType = addressToDelete.address?.type?.value

		// The branch follows the address's own type value, not the row's ViewType. A slot row
		// stays and is redrawn as a placeholder, while a CUSTOM row is removed and every later
		// position shifts down by one.
		if (addressType == AddressTypeValue.HOME || addressType == AddressTypeValue.WORK) {
			val fakeAddress = removeHomeOrWorkAddress(addressToDelete)
			adaptedAddresses[indexOfAddress] = fakeAddress
			notifyItemChanged(indexOfAddress)
		} else {
			adaptedAddresses.removeAt(indexOfAddress)
			notifyItemRemoved(indexOfAddress)
		}
	}

	private fun removeHomeOrWorkAddress(adaptedAddress: AddressItemAdapter): AddressItemAdapter {
		when (adaptedAddress.type) {
			ViewType.HOME -> context.getString(R.string.address_home_default_value)
			else -> context.getString(R.string.address_work_default_value)
		}
		// Clearing the address on the same instance is what makes the row draw as a placeholder
		// when it is next bound.
		adaptedAddress.address = null

		return adaptedAddress
	}

	inner class AddressHolder(private val binding: ListItemFavoriteAddressGeneralBinding) :
		RecyclerView.ViewHolder(binding.root), Addressable {
		private lateinit var adaptedAddress: AddressItemAdapter

		init {
			// Set once per holder; it reads adaptedAddress when the tap happens, so it reports
			// whichever row is bound at that moment.
			binding.root.clickWithDebounce {
				if(!isClickable)  return@clickWithDebounce
				listener?.onAddressClick(adaptedAddress.address, adaptedAddress.type, bindingAdapterPosition)
			}
		}

		@SuppressLint("SwitchIntDef")
		override fun setupAddress(adaptedAddress: AddressItemAdapter) {
			this.adaptedAddress = adaptedAddress
			// With a null address the row shows the placeholder icon, the slot's default title and
			// a fixed subtitle that is always visible.
			if (adaptedAddress.address == null) {
				binding.typeImage.setImageResource(getAddressIcon(adaptedAddress))
				binding.addressTitle.text = context.string(
					when (adaptedAddress.type) {
						ViewType.HOME -> R.string.address_home_default_value
						ViewType.WORK -> R.string.address_work_default_value
						else -> -1
					}
				)

				binding.addressSubtitle.text = context.string(R.string.address_favorites_list_location_default_subtitle)
				binding.addressSubtitle.isVisible = true
			} else {
				adaptedAddress.address?.apply {
					binding.addressTitle.text = alias
					binding.typeImage.setImageResource(getAddressIcon(adaptedAddress))

					binding.addressSubtitle.apply {
						// Text and visibility are set on every bind, so a recycled view never
						// keeps the previous row's subtitle.
						isVisible = !subtitle.isNullOrBlank()
						text = subtitle.orEmpty()
					}
				}
			}
		}
	}

	/**
	 * address is var so that removeAddress can empty a HOME or WORK slot in place.
	 */
	inner class AddressItemAdapter(
		val type: ViewType,
		var address: Address? = null
	)

	/**
	 * onBindViewHolder binds only holders that implement this, and AddressHolder does.
	 */
	interface Addressable {

		fun setupAddress(adaptedAddress: AddressItemAdapter)
	}
}
