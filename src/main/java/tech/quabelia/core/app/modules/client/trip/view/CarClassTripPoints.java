/*
 * Custom ConstraintLayout that shows a compact timeline of a trip: a pickup row, an optional
 * middle row for intermediate stops, and a destination row. The constructors inflate the layout
 * binding once and attach it to this view. updateViews then fills the three included item bindings
 * from a list of route points, shows or hides each of them, and returns the binding.
 */
package tech.quabelia.core.app.modules.client.trip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.databinding.CarClassTripPointsBinding;
import tech.quabelia.core.databinding.ItemCarClassPointBinding;
import tech.quabelia.core.network.entity.ws.client.RoutePoint;

public final class CarClassTripPoints extends ConstraintLayout {

    /**
     * Inflated once in the constructor and reused by every updateViews call.
     */
    private final CarClassTripPointsBinding binding;

    public CarClassTripPoints(Context context) {
        this(context, null, 0);
    }

    public CarClassTripPoints(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarClassTripPoints(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CarClassTripPointsBinding.inflate(ContextExtensionsKt.getInflater(context), this, true);
    }

    /**
     * Needs a non-empty list, because points.get(0) throws on an empty one. With 1 point only
     * pickup shows, with 2 pickup and destination show, with 3 the middle row shows the stop's
     * address, and with 4 or more it shows a stop count.
     */
    public CarClassTripPointsBinding updateViews(List<RoutePoint> points) {
        ItemCarClassPointBinding pickup = binding.pickup;
        View pickupTimelineTop = pickup.timelineTop;
        // Pickup is always the first row, so the timeline segment above it is hidden.
        pickupTimelineTop.setVisibility(View.GONE);
        AppCompatImageView pickupItemStatus = pickup.listItemStatus;
        pickupItemStatus.setImageDrawable(ContextExtensionsKt.drawable(getContext(), R.drawable.ic_list_pickup));
        TextView pickupItemTitle = pickup.itemTitle;
        pickupItemTitle.setText(points.get(0).getAddressToShow());
        // Points between the first and the last count as stops. For example, 5 points give 5 - 2 =
        // 3, which is passed to quantityStops.
        if (points.size() > 2) {
            ItemCarClassPointBinding stop = binding.stop;
            // Set to visible explicitly because an earlier call with fewer points may have hidden
            // this row.
            stop.getRoot().setVisibility(View.VISIBLE);
            AppCompatImageView stopItemStatus = stop.listItemStatus;
            stopItemStatus.setImageDrawable(ContextExtensionsKt.drawable(getContext(), R.drawable.ic_list_destination));
            TextView stopItemTitle = stop.itemTitle;
            // A single intermediate stop shows its address, several show their count
            stopItemTitle.setText(
                    points.size() == 3 ? points.get(1).getAddressToShow() :
                            ContextExtensionsKt.quantityStops(getContext(), points.size() - 2)
            );
        } else
            binding.stop.getRoot().setVisibility(View.GONE);
        ItemCarClassPointBinding destination = binding.destination;
        // With a single point, the pickup is also the last point, so no separate destination row
        // is shown.
        if (points.size() == 1)
            destination.getRoot().setVisibility(View.GONE);
        else {
            View destinationRoot = destination.getRoot();
            destinationRoot.setVisibility(View.VISIBLE);
            View timelineBottom = destination.timelineBottom;
            // Destination is the last row, so the timeline segment below it is hidden.
            timelineBottom.setVisibility(View.GONE);
            AppCompatImageView destinationItemStatus = destination.listItemStatus;
            destinationItemStatus.setImageDrawable(ContextExtensionsKt.drawable(getContext(), R.drawable.ic_list_destination));
            TextView destinationItemTitle = destination.itemTitle;
            destinationItemTitle.setText(points.get(points.size() - 1).getAddressToShow());
        }
        // Returns the same binding the view holds, so callers can adjust the rows further.
        return binding;
    }

}
