/*
 * Shows a trip's route points as a vertical timeline in a RecyclerView. A caller passes a list to
 * setRoutePoints, which copies its elements into the adapter's own list and redraws every row.
 * onCreateViewHolder inflates one row binding per holder, and onBindViewHolder passes the point
 * and its position to ViewHolder.setup. Each row picks its icon from the point number, trims its
 * connecting lines by position, and dims points marked as passed.
 */
package tech.quabelia.core.app.modules.client.trip.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.app.components.extension.ImageViewExtensionsKt;
import tech.quabelia.core.databinding.ItemTripElementBinding;
import tech.quabelia.core.network.entity.ws.client.RoutePoint;

public final class TripTimelineAdapter extends RecyclerView.Adapter<TripTimelineAdapter.ViewHolder> {

    /**
     * Filled only by setRoutePoints, which copies elements into it, so later changes to the
     * caller's list are not seen here.
     */
    private List<RoutePoint> routePoints = new ArrayList<>();

    @Override
    public int getItemCount() {
        return routePoints.size();
    }

    /**
     * Clears, refills, then notifies a full change, because old and new lists are never compared.
     * A null argument throws from addAll after the clear has already emptied the list.
     */
    public final void setRoutePoints(List<RoutePoint> routePoints) {
        this.routePoints.clear();
        this.routePoints.addAll(routePoints);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setup(routePoints.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTripElementBinding binding = ItemTripElementBinding.inflate(ContextExtensionsKt.getInflater(parent), parent, false);
        return new ViewHolder(binding);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemTripElementBinding binding;

        public ViewHolder(ItemTripElementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds in a fixed order: icon, lines, title, subtitle, then passed styling. The passed
         * styling must come after setupStatus because it tints the icon that setupStatus has just
         * set.
         */
        public final ItemTripElementBinding setup(RoutePoint routePoint, int position) {
            ItemTripElementBinding binding = this.binding;
            setupStatus(routePoint.getNumber());
            setupTimeline(position);
            AppCompatTextView title = binding.itemTitle;
            title.setText(routePoint.getAddressToShow());
            // An empty address removes the title row instead of leaving a blank gap.
            title.setVisibility(routePoint.getAddressToShow().length() > 0 ? View.VISIBLE : View.GONE);
            binding.itemSubtitle.setText(routePoint.getAddressName());
            setupPassedPoint(routePoint);
            return binding;
        }

        /**
         * Only point number 1 gets the pickup icon; every other number, including 0 or a negative
         * one, gets the destination icon.
         */
        private final AppCompatImageView setupStatus(int number) {
            AppCompatImageView listItemStatus = this.binding.listItemStatus;
            listItemStatus.setImageResource(number == 1 ? R.drawable.ic_list_pickup : R.drawable.ic_list_destination);
            return listItemStatus;
        }

        private final ItemTripElementBinding setupTimeline(int position) {
            ItemTripElementBinding binding = this.binding;

            // A hidden line end is INVISIBLE, so it still takes its space and the icons stay
            // aligned. The first row has no top line and the last row has no bottom line; a single
            // row has neither.
            binding.timelineTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            // Compares against the current item count, so with three points, positions 0 and 1
            // show a bottom line and position 2 hides it.
            binding.timelineBottom.setVisibility(position != TripTimelineAdapter.this.getItemCount() - 1 ? View.VISIBLE : View.INVISIBLE);
            return binding;
        }

        /**
         * Both branches set the tint and both alphas because holders are recycled. A row last
         * bound to a passed point would otherwise keep its grey icon and half alpha when rebound
         * to a point not yet passed.
         */
        private final ItemTripElementBinding setupPassedPoint(RoutePoint point) {
            ItemTripElementBinding binding = this.binding;
            if (point.isPassed()) {
                AppCompatImageView listItemStatus = binding.listItemStatus;
                ImageViewExtensionsKt.colorFilter(listItemStatus, R.color.onSurfaceMedium);
                binding.itemTitle.setAlpha(0.5f);
                binding.itemSubtitle.setAlpha(0.5f);
            } else {
                binding.listItemStatus.clearColorFilter();
                binding.itemTitle.setAlpha(1f);
                binding.itemSubtitle.setAlpha(1f);
            }
            return binding;
        }
    }
}
