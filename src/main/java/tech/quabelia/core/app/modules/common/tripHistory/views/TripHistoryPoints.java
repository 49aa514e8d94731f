/*
 * A compound view that draws a trip route as up to three rows: pickup, a stop count and
 * destination. updateViews reads the ordered point list, treating the first point as pickup, the
 * last as destination and any points between as a single counted stop row. The constructor injects
 * the user manager, which decides which address text each row shows. The rows are reused across
 * calls, so each call sets their visibility.
 */
package tech.quabelia.core.app.modules.common.tripHistory.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.databinding.ItemHistoryPointsBinding;
import tech.quabelia.core.databinding.ItemTripPointBinding;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.entity.ws.client.RoutePoint;

public final class TripHistoryPoints extends ConstraintLayout {
    private final ItemHistoryPointsBinding binding;
    public UserManager userManager;

    /**
     * Uses the driver-facing address when the current user is a driver and the general one
     * otherwise; if that address is null, the localized unknown-address string is used, so a row
     * title never ends up null.
     */
    private final String getAddressToShow(RoutePoint routePoint) {
        String address;
        if (getUserManager().isDriver()) {
            address = routePoint.getAddressForDriver();
        } else {
            address = routePoint.getAddressToShow();
        }
        if (address == null) {
            return getContext().getString(R.string.core_common_error_unknown_address);
        }
        return address;
    }

    /**
     * The root is made visible again because an earlier single-point call may have hidden it. The
     * bottom timeline segment is hidden because this is the last row.
     */
    private final ItemHistoryPointsBinding setupDestination(RoutePoint destination) {
        ItemHistoryPointsBinding binding = this.binding;
        ItemTripPointBinding itemTripPointBinding = binding.destinationItem;
        itemTripPointBinding.getRoot().setVisibility(View.VISIBLE);
        View timelineBottom = itemTripPointBinding.timelineBottom;
        timelineBottom.setVisibility(View.GONE);
        AppCompatImageView listItemStatus = itemTripPointBinding.listItemStatus;
        Context context = getContext();
        listItemStatus.setImageDrawable(ContextExtensionsKt.drawable(context, R.drawable.ic_list_destination));
        itemTripPointBinding.itemTitle.setText(getAddressToShow(destination));
        itemTripPointBinding.itemSubtitle.setText(destination.getAddressName());
        return binding;
    }

    /**
     * Only the top timeline segment is hidden, as this is the first row; the root's visibility is
     * never changed because a pickup is always shown.
     */
    private final ItemHistoryPointsBinding setupPickup(RoutePoint pickup) {
        ItemHistoryPointsBinding binding = this.binding;
        ItemTripPointBinding itemTripPointBinding = binding.pickupItem;
        View timelineTop = itemTripPointBinding.timelineTop;
        timelineTop.setVisibility(View.GONE);
        AppCompatImageView listItemStatus = itemTripPointBinding.listItemStatus;
        Context context = getContext();
        listItemStatus.setImageDrawable(ContextExtensionsKt.drawable(context, R.drawable.ic_list_pickup));
        itemTripPointBinding.itemTitle.setText(getAddressToShow(pickup));
        itemTripPointBinding.itemSubtitle.setText(pickup.getAddressName());
        return binding;
    }

    /**
     * The subtitle is hidden and the title becomes the pluralized count from quantityStops, so the
     * stops are summarized and not listed.
     */
    private final ItemHistoryPointsBinding setupStop(int stopsCount) {
        ItemHistoryPointsBinding binding = this.binding;
        ItemTripPointBinding itemTripPointBinding = binding.stopItem;
        itemTripPointBinding.getRoot().setVisibility(View.VISIBLE);
        View itemSubtitle = itemTripPointBinding.itemSubtitle;
        itemSubtitle.setVisibility(View.GONE);
        AppCompatImageView listItemStatus = itemTripPointBinding.listItemStatus;
        Context context = getContext();
        listItemStatus.setImageDrawable(ContextExtensionsKt.drawable(context, R.drawable.ic_list_destination));
        TextView textView = itemTripPointBinding.itemTitle;
        textView.setText(ContextExtensionsKt.quantityStops(getContext(), stopsCount));
        return binding;
    }

    public final UserManager getUserManager() {
        return this.userManager;
    }

    public final void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

    /**
     * The list must not be empty, since get(0) throws on an empty list. With 4 points, the rows
     * are pickup points[0], a stop row with count 2 and destination points[3]. With 2 points the
     * stop row is hidden, and with 1 point only the pickup row stays visible.
     */
    public final void updateViews(List<RoutePoint> points) {
        setupPickup(points.get(0));
        if (points.size() > 2) {
            setupStop(points.size() - 2);
        } else {
            View root = this.binding.stopItem.getRoot();
            root.setVisibility(View.GONE);
        }
        // Returns before setupDestination because the only point is the pickup itself.
        if (points.size() == 1) {
            View root = this.binding.destinationItem.getRoot();
            root.setVisibility(View.GONE);
            return;
        }
        setupDestination(points.get(points.size() - 1));
    }

    public TripHistoryPoints(Context context) {
        this(context, null, 0);
    }

    public TripHistoryPoints(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TripHistoryPoints(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Injection in the constructor means userManager is already set before any updateViews
        // call reaches getAddressToShow.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        // With attachToRoot true, the inflated rows become children of this ConstraintLayout.
        this.binding = ItemHistoryPointsBinding.inflate(ContextExtensionsKt.getInflater(context), this, true);
    }
}
