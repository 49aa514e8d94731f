/*
 * Adapter for a RecyclerView that lists trip options, one row per option with its name, an icon
 * and a divider. The isDriver flag is fixed for the whole adapter, so every row picks the same
 * icon variant and background.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripDetails

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.databinding.ItemTripWishesBinding
import tech.quabelia.core.network.entity.app.Option

class TripWishesAdapter(private val items: ArrayList<Option>, private val isDriver: Boolean) : RecyclerView.Adapter<TripWishesAdapter.TripWishViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripWishViewHolder =
            TripWishViewHolder(
                    ItemTripWishesBinding.inflate(
                            parent.inflater,
                            parent,
                            false
                    )
            )

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TripWishViewHolder, position: Int) {
        // The divider is shown on every row but the last: with three items, positions 0 and 1 show
        // it and position 2 hides it.
        holder.setup(items[position], position < items.size - 1)
    }

    inner class TripWishViewHolder(val binding: ItemTripWishesBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The returned binding is ignored by onBindViewHolder.
         */
        fun setup(wish: Option, isDividerVisible: Boolean): ItemTripWishesBinding {
            binding.run {
                this.wishTitle.text = wish.name
                separator.visibility = if (isDividerVisible) View.VISIBLE else View.GONE
                wishIcon.run {
                    // Driver rows load lightIcon with no background. Client rows load icon over
                    // the rounded surface background.
                    if (isDriver) {
                        load(wish.lightIcon)
                    } else {
                        load(wish.icon)
                        setBackgroundResource(R.drawable.bg_rounded_corners_surface)
                    }
                }
            }
            return binding
        }
    }
}
