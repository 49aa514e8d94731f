/*
 * A RecyclerView adapter lists car classes with exactly one selected entry, which it keeps at the
 * top of the list. Selecting an item swaps it into position 0, calls onItemMoved and rebinds the
 * affected rows. Price estimates are matched by class id and written into the CarClass objects
 * themselves, so the list items are changed in place. The height of the first attached row is
 * reported once through onHeightUpdateRequested, until onFragmentDetached resets that guard and
 * drops the estimates.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.app.components.extension.showStrikeThrough
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.databinding.ItemCarClassBinding
import tech.quabelia.core.network.entity.app.Currency
import tech.quabelia.core.network.entity.ws.client.CarClass
import tech.quabelia.core.network.entity.ws.client.wsEvents.costEstimate.EstimatedPrice

class SelectCarClassAdapter(
        private val onItemMoved: () -> Unit,
        private val onHeightUpdateRequested: (Int, Int) -> Unit
) : RecyclerView.Adapter<SelectCarClassAdapter.ViewHolder>() {
    /**
     * Set by the first height report after attachment and cleared only in onFragmentDetached.
     */
    private var heightChangeTriggered = false
    /**
     * Each bind overwrites this after layout, so it holds the height of whichever row laid out
     * last.
     */
    var itemHeight = 0
    private var carClassList = arrayListOf<CarClass>()

    fun selectItem(position: Int) {
        // Tapping the item that is already selected does nothing: nothing moves and onItemMoved is
        // not called.
        if (carClassList[position].selected) return
        carClassList.forEach {
            it.selected = false
            notifyItemChanged(carClassList.indexOf(it))
        }
        carClassList[position].selected = true
        moveItemToFirstPosition(position)
    }

    private fun moveItemToFirstPosition(position: Int) {
        // This is a swap, not a shift. Selecting index 3 in [A,B,C,D] gives [D,B,C,A], so the old
        // first item lands at index 3.
        Collections.swap(carClassList, position, 0)
        notifyItemMoved(position, 0)
        onItemMoved()
        // Rebinds the row now at the old index (A in the example), so its styling and its
        // position-based click handler match its new place.
        notifyItemChanged(position)
    }

    override fun getItemCount() = carClassList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                    binding = ItemCarClassBinding.inflate(parent.inflater, parent, false)
            )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val carClass = carClassList[position]
        holder.setup(carClass, position)
        holder.getItemHeight()
    }

    fun updateCarClassList(list: ArrayList<CarClass>) {
        // An empty list changes nothing. Other lists are appended to the current items, not
        // swapped in for them.
        if (list.isEmpty()) return
        // Guarantees exactly one selected item when neither the incoming list nor the adapter has one: the first one.
        if (!list.any { it.selected } && !carClassList.any { it.selected }) {
            list.forEach { it.selected = false }
            list.first().selected = true
        }
        list.apply {
            this.forEach {
                this@SelectCarClassAdapter.carClassList.add(it)
                notifyItemInserted(this@SelectCarClassAdapter.carClassList.indexOf(it))
            }
        }
        // first throws if no item is selected. The block above makes sure one is selected before
        // this runs.
        moveItemToFirstPosition(this.carClassList.indexOf(this.carClassList.first { it.selected }))
    }

    inner class ViewHolder(private val binding: ItemCarClassBinding) :
            RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun getItemHeight() = binding.apply {
            // The read is posted because the height is still 0 during binding, before layout.
            root.post {
                itemHeight = root.height
            }
        }

        fun setup(
                carClass: CarClass,
                position: Int,
        ) = binding.apply {
            root.apply {
                // The raised elevation lifts the selected card above the others.
                translationZ = if (carClass.selected) 16f else 0f
                selectedIndicator.visibility = if (carClass.selected) View.VISIBLE else View.GONE
                carClassLogo.load(carClass.icon)
                this@ViewHolder.binding.carClass.text = carClass.name
                maximumPassengers.text = carClass.seatsNumber.toString()
                updatePricing(carClass)
                carClassDescription.text = carClass.shortDescription
                // The handler keeps the position from bind time, which is why each move rebinds
                // the rows it affects.
                clickWithDebounce { selectItem(position) }
            }
        }

        private fun updatePricing(carClass: CarClass) = binding.apply {
            // If priceEstimate is 500 and priceEstimateDiscounted is 400, estimatedPrice shows 400
            // and estimatedPriceFull shows 500 struck through. Without a discount, only 500 is
            // shown.
            estimatedPrice.isVisible = carClass.priceEstimate != null
            estimatedPriceFull.isVisible =
                    carClass.priceEstimateDiscounted != null
            carClass.priceEstimate?.let {
                estimatedPrice.text = this@ViewHolder.context.getString(
                        R.string.trip_car_class_price_estimate_format,
                        carClass.priceEstimateDiscounted ?: it,
                        carClass.currency ?: Currency.defaultCurrency.shortName
                )
                estimatedPriceFull.text = this@ViewHolder.context.getString(
                        R.string.trip_car_class_price_estimate_format,
                        it,
                        carClass.currency ?: Currency.defaultCurrency.shortName
                )
                estimatedPriceFull.showStrikeThrough(true)
            }
        }
    }

    // Reports the height of the first attached item only once until the fragment detaches
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.itemView.post {
            // The flag is checked inside the posted block, so only the first row to run its post
            // sends a report.
            if (heightChangeTriggered) return@post
            heightChangeTriggered = true
            onHeightUpdateRequested(holder.itemView.height, carClassList.size)
        }
    }

    /**
     * Entries whose carClassId matches no listed class are skipped. A null maxPriceDiscount leaves
     * any earlier discounted value in place.
     */
    fun updateEstimatedPricing(estimatedPrices: ArrayList<EstimatedPrice>) {
        estimatedPrices.forEach {
            carClassList.find { carClass ->
                it.carClassId == carClass.id
            }?.apply {
                it.maxPriceDiscount?.let { discount ->
                    priceEstimateDiscounted = discount.toFloat()
                }
                priceEstimate = it.maxPrice.toFloat()
                currency = it.currency.shortName
                notifyItemChanged(carClassList.indexOf(this))
            }
        }
    }

    /**
     * Both fields are cleared and every row is rebound, so both price views become hidden.
     */
    fun clearPricingEstimate() {
        carClassList.forEach {
            it.priceEstimate = null
            it.priceEstimateDiscounted = null
            notifyItemChanged(carClassList.indexOf(it))
        }
    }

    fun getOnItemMoved() = onItemMoved
    fun getOnHeightUpdateRequested() = onHeightUpdateRequested

    /**
     * Throws if no item is selected, for example before updateCarClassList has added any items.
     */
    fun getSelectedItem() = carClassList.first { it.selected }

    /**
     * Only priceEstimate is cleared, and no rows are rebound here. The change shows up the next
     * time each row is bound, when the price views are hidden.
     */
    fun onFragmentDetached() {
        carClassList.forEach {
            it.priceEstimate = null
        }
        heightChangeTriggered = false
    }
}
