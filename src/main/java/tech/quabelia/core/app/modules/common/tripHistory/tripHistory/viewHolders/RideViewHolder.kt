/*
 * Fills one trip history row from a TripHistory, showing drivers and clients different price and
 * date fields. setup writes the price, date, status text and colour, and either the rating or the
 * rate button, plus the route points. It then wires the row click and the rate button to the
 * callbacks passed in, and returns the same trip.
 */
package tech.quabelia.core.app.modules.common.tripHistory.tripHistory.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.quabelia.core.R
import tech.quabelia.core.app.components.entities.DateFormat
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.color
import tech.quabelia.core.app.components.extension.setPriceValue
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.databinding.ItemTripHistoryBinding
import tech.quabelia.core.network.entity.history.TripHistory
import tech.quabelia.core.network.entity.ws.client.OrderStatus

class RideViewHolder(
    private val binding: ItemTripHistoryBinding,
    private val dateFormatter: DateFormatter,
    private val onItemClick: (Long) -> Unit,
    private val rateTrip: (TripHistory) -> Unit,
    private val isDriver: Boolean
) :
    RecyclerView.ViewHolder(binding.root) {

    private val context = binding.root.context

    fun setup(trip: TripHistory): TripHistory {
        if (isDriver) {
            // The driver price falls back from driverPrice to calculatedPrice to 0 and is shown
            // with a plus sign, so a null driverPrice with a calculatedPrice of 12.5 shows 12.5.
            binding.price.setPriceValue(
                trip.driverPrice ?: trip.calculatedPrice ?: 0f,
                trip.currency.shortName,
                addPlus = true
            )

            // A driver trip with no closedAt shows the ongoing label instead of a date.
            binding.dateTime.text = if (trip.closedAt != null) {
                dateFormatter.format(trip.closedAt, DateFormat.FORMAT_HISTORY)
            } else {
                context.string(R.string.trip_history_common_ongoing)
            }
        } else {
            // Clients see finalPrice without a plus sign, dated by createdAt rather than closedAt.
            binding.price.setPriceValue(trip.finalPrice, trip.currency.shortName, addPlus = false)
            binding.dateTime.text = dateFormatter.format(trip.createdAt, DateFormat.FORMAT_HISTORY)
        }


        binding.tripStatus.apply {
            text = trip.status?.name
            setTextColor(
                context.color(if (trip.status?.id == OrderStatus.NOT_COMPLETED) R.color.error else R.color.onSurfaceMedium)
            )
        }

        binding.rating.visibility = if (trip.rating != null) View.VISIBLE else View.GONE
        // The rate button shows only for unrated completed trips, and it is hidden whenever a
        // rating shows, so the two never appear together.
        binding.rateButton.visibility =
            if (trip.rating == null && trip.status?.id == OrderStatus.COMPLETED) View.VISIBLE else View.GONE
        trip.rating?.let { binding.rating.setCount(it.toInt()) }

        binding.addresses.updateViews(trip.routePoints)

        // Both click handlers are set again on every bind, so a recycled holder reports the trip
        // it now shows.
        binding.root.clickWithDebounce { onItemClick(trip.id) }
        binding.rateButton.clickWithDebounce { rateTrip(trip) }
        return trip
    }
}
