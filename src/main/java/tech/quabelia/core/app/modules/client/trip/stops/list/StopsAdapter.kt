/*
 * Shows the trip's route points as a reorderable RecyclerView list in which the first row is the
 * pickup, the last is the destination and every row between is a stop. The adapter owns
 * `routePoints` and changes it in place for drag moves, the pickup/destination swap and stop
 * removal, then reports the list through `routePointsChanged`. A drag runs through the
 * touch-helper contract: `onRowSelected` dims the row, `onRowMoved` reorders it step by step, and
 * `onRowClear` restores the row and publishes the final order. A row's role, hint, icon and extra
 * button all come from its position at bind time, so a change of position needs a rebind to show
 * correctly.
 */
package tech.quabelia.core.app.modules.client.trip.stops.list

import android.view.HapticFeedbackConstants
import android.view.MotionEvent.ACTION_DOWN
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.colorFilter
import tech.quabelia.core.app.components.extension.gone
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.extension.updateItems
import tech.quabelia.core.app.components.extension.visible
import tech.quabelia.core.app.modules.client.trip.stops.search.EditType
import tech.quabelia.core.databinding.ItemStopBinding
import tech.quabelia.core.network.entity.ws.client.RoutePoint

class StopsAdapter(
    val routePointsChanged: (ArrayList<RoutePoint>) -> Unit,
    val onAddStopTriggered: () -> Unit,
    val onItemDragged: (ViewHolder) -> Unit,
    val onAddressClicked: (RoutePoint, EditType) -> Unit,
) : RecyclerView.Adapter<StopsAdapter.ViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {

    /**
     * The setter never reassigns the backing list. It passes the new value to `updateItems` and
     * redraws every row.
     */
    var routePoints = arrayListOf<RoutePoint>()
        set(value) {
            field.updateItems(value)
            notifyDataSetChanged()
        }

    /**
     * Rebinds all rows, because swapping the first and last points changes the role of both rows,
     * and then reports the new order.
     */
    internal fun routePointsUpdate() {
        updateData()
        routePointsChanged(routePoints)
    }

    private fun updateData() {
        notifyItemRangeChanged(0, routePoints.size)
    }

    override fun getItemCount() = routePoints.size

    /**
     * Runs when a drag ends, so the order is reported once per drag rather than once per step.
     */
    override fun onRowClear(holder: ViewHolder) {
        holder.selectItem(false)
        routePointsChanged(routePoints)
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {

        // `points` holds the rows ahead of the target. For example, a move from 3 to 1 gives end 2
        // and rows 0 and 1, and a move from 1 to 3 gives rows 0 to 2. If every one of these is
        // passed, the move is refused.
        val points = when {
            fromPosition > toPosition -> {
                val end = toPosition + 1
                // Clamps the end so that `subList` stays within the list's bounds.
                routePoints.subList(0, if (end > routePoints.size) routePoints.size else end)
            }

            else -> routePoints.subList(0, toPosition)
        }
        val isAllPassed = points.all { it.isPassed }
        // Disallow moving to first position and moving the first item, because we cannot replace (swap) pickup
        // Disallow swapping drivers passed point
        if (toPosition != 0 && fromPosition != 0 && !routePoints[fromPosition].isPassed && !isAllPassed) {
            // Walks the item one slot at a time. A move from 1 to 3 swaps (1,2) and then (2,3),
            // which leaves the item at 3 and shifts the old rows 2 and 3 up to 1 and 2.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition)
                    Collections.swap(routePoints, i, i + 1)
            } else {
                for (i in fromPosition downTo toPosition + 1)
                    Collections.swap(routePoints, i, i - 1)
            }
            // Only the move is announced, so the moved rows are not rebound here.
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    override fun onRowSelected(holder: ViewHolder) {
        holder.selectItem(true)
    }

    inner class ViewHolder(private val binding: ItemStopBinding) : RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        fun selectItem(isSelected: Boolean) {
            binding.root.alpha = if (isSelected) .75f else 1f
        }

        fun setup(routePoint: RoutePoint, position: Int): ItemStopBinding {
            val holder = this

            // A press anywhere on the container starts the drag. Returning false leaves the touch
            // unconsumed, so clicks inside the row still fire. The listener is set again on every
            // bind, so a recycled holder uses its new row.
            binding.container.setOnTouchListener { _, event ->
                when (event.action) {
                    ACTION_DOWN -> {
                        onItemDragged(holder)
                        binding.root.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    }
                }
                false
            }

            binding.addressField.setText(routePoint.addressToShow)
            // Recycled holders keep their old view state, so each branch below sets every view it
            // touches.
            binding.draggableIndicator.visibility = View.VISIBLE
            val type: EditType
            // Position 0 is tested first, so a one-item list shows that item as the pickup.
            when (position) {
                0 -> {
                    type = EditType.PICKUP
                    binding.draggableIndicator.visibility = View.INVISIBLE
                    binding.timelineBottom.visible()
                    binding.timelineTop.gone()
                    binding.addressField.hint = context.string(R.string.trip_common_pickup)

                    binding.extraButton.run {
                        setImageResource(R.drawable.ic_swap)

                        // Swaps the pickup with the last point. With a single point the indices
                        // are equal and nothing changes.
                        clickWithDebounce {
                            Collections.swap(
                                routePoints,
                                0,
                                routePoints.size - 1
                            )
                            routePointsUpdate()
                        }
                    }

                    binding.listItemStatus.setImageResource(R.drawable.ic_list_pickup)
                }
                routePoints.size - 1 -> {
                    type = EditType.DESTINATION
                    binding.draggableIndicator.visibility = View.VISIBLE
                    binding.timelineBottom.gone()
                    binding.timelineTop.visible()
                    binding.addressField.hint = context.string(R.string.trip_common_destination)

                    binding.extraButton.run {
                        setImageResource(R.drawable.ic_add)
                        clickWithDebounce(1000) {
                            onAddStopTriggered()
                        }
                    }

                    binding.listItemStatus.setImageResource(R.drawable.ic_list_destination)
                }
                else -> {
                    type = EditType.STOP
                    binding.draggableIndicator.visibility = View.VISIBLE
                    binding.timelineBottom.visible()
                    binding.timelineTop.visible()
                    binding.addressField.hint = context.string(R.string.trip_stop_search_stop)

                    binding.extraButton.run {
                        setImageResource(R.drawable.ic_close)
                        clickWithDebounce {
                            // The index is looked up when the click happens, not taken from bind
                            // time, because rows may have moved since then. `indexOf` matches by
                            // equality, so the first equal point is the one removed.
                            val index = routePoints.indexOf(routePoint)
                            if (index != -1) {
                                routePoints.removeAt(index)
                                notifyItemRemoved(index)
                            }
                            routePointsChanged(routePoints)
                        }
                    }

                    binding.listItemStatus.setImageResource(R.drawable.ic_list_destination)
                }
            }

            // Clicks on passed points are ignored. `type` is the role the row had when it was
            // bound.
            binding.clickableArea.clickWithDebounce {
                if (!routePoint.isPassed) {
                    onAddressClicked(routePoint, type)
                }
            }

            setupPassedPoint(routePoint)
            return binding
        }

        /**
         * A passed point is disabled, greyed out and loses its drag handle and extra button. The
         * else branch leaves `draggableIndicator` alone because `setup` has already set it for the
         * row's role.
         */
        private fun setupPassedPoint(point: RoutePoint) = binding.apply {
            if (point.isPassed) {
                root.isEnabled = false
                listItemStatus.colorFilter(R.color.onSurfaceMedium)
                draggableIndicator.visibility = View.INVISIBLE
                addressField.alpha = .5f
                extraButton.gone()
            } else {
                root.isEnabled = true
                listItemStatus.clearColorFilter()
                addressField.alpha = 1f
                extraButton.visible()
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is passed along because it decides whether the row is pickup, stop or
        // destination.
        holder.setup(routePoints[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The binding is not attached to `parent`, because the RecyclerView attaches the row
        // itself.
        val binding = ItemStopBinding.inflate(
            parent.inflater,
            parent,
            false
        )
        return ViewHolder(binding)
    }
}
