/*
 * Compound view that shows a trip's route as a short timeline: a pickup row, an optional row
 * counting the intermediate stops, and a destination row. The constructors inflate
 * item_history_points into this layout, and setPoints then fills the rows from a list of
 * RoutePoint and hides the rows that list does not need. Each row setup writes an icon and texts,
 * then hands the row to styleItem for colors. getDisplayAddress picks the address text according
 * to AndroidUtils.isDriver. The stop and destination rows are explicitly re-shown whenever they
 * are filled, so the same view can be refilled with a different route.
 */
package tech.quabelia.tripHistory.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import tech.quabelia.shared.entity.ws.RoutePoint;

import unnamed.AndroidUtils;
import unnamed.ClickUtils;
import unnamed.R;

public final class TripHistoryPoints extends ConstraintLayout {

	/**
	 * Row for the last point. It is made visible again in case an earlier one-point call hid it,
	 * and its lower timeline segment is removed because nothing follows. The title is the display
	 * address and the subtitle is the address name.
	 */
	private final void setupDestination(RoutePoint destination) {
		View item = this.findViewById(R.id.destinationItem);
		Intrinsics.checkNotNullExpressionValue(
			item, ""
		);
		item.setVisibility(View.VISIBLE);
		View timelineBottom = item.findViewById(R.id.timelineBottom);
		Intrinsics.checkNotNullExpressionValue(
			timelineBottom, "timelineBottom"
		);
		timelineBottom.setVisibility(View.GONE);
		Context context = item.getContext();
		Intrinsics.checkNotNullExpressionValue(
			context, "context"
		);
		((AppCompatImageView)item.findViewById(R.id.listItemStatus)).setImageDrawable(AndroidUtils.getDrawable(context, R.drawable.ic_list_destination));

		AppCompatTextView textView = (AppCompatTextView)item.findViewById(R.id.itemTitle);
		textView.setText((CharSequence)this.getDisplayAddress(destination));
		textView = (AppCompatTextView)item.findViewById(R.id.itemSubtitle);
		textView.setText((CharSequence)destination.getAddressName());
		View listItem = this.findViewById(R.id.destinationItem);
		Intrinsics.checkNotNullExpressionValue(
			listItem, "destinationItem"
		);
		AppCompatTextView title = (AppCompatTextView)TripHistoryPoints.this.findViewById(R.id.destinationItem).findViewById(R.id.itemTitle);
		Intrinsics.checkNotNullExpressionValue(
			title, "destinationItem.itemTitle"
		);
		AppCompatTextView subtitle = (AppCompatTextView)TripHistoryPoints.this.findViewById(R.id.destinationItem).findViewById(R.id.itemSubtitle);
		Intrinsics.checkNotNullExpressionValue(
			subtitle, "destinationItem.itemSubtitle"
		);
		TripHistoryPoints.this.styleItem(listItem, title, subtitle);
	}

	/**
	 * Row for the first point. setPoints never hides it, so no visibility reset is needed here.
	 * Its upper timeline segment is removed because nothing precedes the pickup.
	 */
	private final void setupPickup(RoutePoint pickup) {
		View item = this.findViewById(R.id.pickupItem);
		View timelineTop = item.findViewById(R.id.timelineTop);
		Intrinsics.checkNotNullExpressionValue(
			timelineTop, "timelineTop"
		);
		timelineTop.setVisibility(View.GONE);
		Context context = item.getContext();
		Intrinsics.checkNotNullExpressionValue(
			context, "context"
		);
		((AppCompatImageView)item.findViewById(R.id.listItemStatus)).setImageDrawable(AndroidUtils.getDrawable(context, R.drawable.ic_list_pickup));
		AppCompatTextView textView = (AppCompatTextView)item.findViewById(R.id.itemTitle);
		textView.setText((CharSequence)this.getDisplayAddress(pickup));
		textView = (AppCompatTextView)item.findViewById(R.id.itemSubtitle);
		textView.setText((CharSequence)pickup.getAddressName());
		View listItem = this.findViewById(R.id.pickupItem);
		Intrinsics.checkNotNullExpressionValue(
			listItem, "pickupItem"
		);
		AppCompatTextView title = (AppCompatTextView)TripHistoryPoints.this.findViewById(R.id.pickupItem).findViewById(R.id.itemTitle);
		Intrinsics.checkNotNullExpressionValue(
			title, "pickupItem.itemTitle"
		);
		AppCompatTextView subtitle = (AppCompatTextView)TripHistoryPoints.this.findViewById(R.id.pickupItem).findViewById(R.id.itemSubtitle);
		Intrinsics.checkNotNullExpressionValue(
			subtitle, "pickupItem.itemSubtitle"
		);
		TripHistoryPoints.this.styleItem(listItem, title, subtitle);
	}

	/**
	 * stops is the number of points between pickup and destination, for example 2 for a four-point
	 * route. The row has no subtitle, uses the destination icon and is re-shown in case an earlier
	 * call hid it.
	 */
	private final void setupStop(int stops) {
		View item = this.findViewById(R.id.stopItem);
		Intrinsics.checkNotNullExpressionValue(
			item, ""
		);
		item.setVisibility(View.VISIBLE);

		AppCompatTextView textView = (AppCompatTextView)item.findViewById(R.id.itemSubtitle);
		Intrinsics.checkNotNullExpressionValue(
			textView, "itemSubtitle"
		);
		textView.setVisibility(View.GONE);
		Context iconContext = item.getContext();
		Intrinsics.checkNotNullExpressionValue(
			iconContext, "context"
		);
		((AppCompatImageView)item.findViewById(R.id.listItemStatus)).setImageDrawable(AndroidUtils.getDrawable(iconContext, R.drawable.ic_list_destination));

		textView = (AppCompatTextView)item.findViewById(R.id.itemTitle);
		Context context = item.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "context");
		// getQuantityString picks the plural form from stops, so counts such as 1 and 3 can use
		// different wording.
		textView.setText((CharSequence)AndroidUtils.getQuantityString(context, R.plurals.core_order_stops, stops));
		textView = (AppCompatTextView)item.findViewById(R.id.itemTitle);
		context = item.getContext();

		Intrinsics.checkNotNullExpressionValue(context, "context");
		textView.setTextColor(AndroidUtils.getColor(context, R.color.black6));
		View listItem = this.findViewById(R.id.stopItem);
		Intrinsics.checkNotNullExpressionValue(
			listItem, "stopItem"
		);
		AppCompatTextView title = (AppCompatTextView)TripHistoryPoints.this.findViewById(R.id.stopItem).findViewById(R.id.itemTitle);
		Intrinsics.checkNotNullExpressionValue(
			title, "stopItem.itemTitle"
		);
		AppCompatTextView subtitle = (AppCompatTextView)TripHistoryPoints.this.findViewById(R.id.stopItem).findViewById(R.id.itemSubtitle);
		Intrinsics.checkNotNullExpressionValue(
			subtitle, "stopItem.itemSubtitle"
		);
		TripHistoryPoints.this.styleItem(listItem, title, subtitle);
	}

	/**
	 * Both shorter constructors delegate to the three-argument one with defStyleAttr 0, so the
	 * layout is inflated exactly once in every case.
	 */
	public TripHistoryPoints(@NonNull Context context) {
		this(context, null, 0);
		Intrinsics.checkNotNullParameter(
			context, "context"
		);
	}

	public TripHistoryPoints(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
		Intrinsics.checkNotNullParameter(
			context, "context"
		);
	}

	public TripHistoryPoints(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Intrinsics.checkNotNullParameter(
			context, "context"
		);
		// The rows are inflated into this view itself (the attach flag is true), which is why the
		// setup methods can find them by id on this.
		ClickUtils.inflateLayout(
			(View)this, R.layout.item_history_points, true
		);
	}

	/**
	 * Drivers see getAddressForDriver and everyone else sees getAddressToShow. A null result is
	 * replaced by the localized unknown-address string, so the method never returns null.
	 */
	public final String getDisplayAddress(RoutePoint point) {
		Context context = this.getContext();
		Intrinsics.checkNotNullExpressionValue(
			context, "context"
		);
		String address = AndroidUtils.isDriver(context) ? point.getAddressForDriver() : point.getAddressToShow();
		if (address == null) {
			address = this.getContext().getString(R.string.core_common_error_unknown_address);
			Intrinsics.checkNotNullExpressionValue(
				address, "context.getString(R.stri…on_error_unknown_address)"
			);
		}

		return address;
	}

	/**
	 * Colors one row. When ClickUtils.isRtl is true for this view, the row gets a gray11
	 * background with gray2 title and gray4 subtitle; otherwise it gets white with black10 and
	 * black8. Each setup method calls this last, so the title color set here replaces any color
	 * set earlier in that method.
	 */
	public final void styleItem(View listItem, AppCompatTextView title, AppCompatTextView subtitle) {
		Context context;
		if (ClickUtils.isRtl((View)this)) {
			context = this.getContext();
			Intrinsics.checkNotNullExpressionValue(
				context, "context"
			);
			listItem.setBackgroundColor(AndroidUtils.getColor(context, R.color.gray11));
			context = this.getContext();
			Intrinsics.checkNotNullExpressionValue(
				context, "context"
			);
			title.setTextColor(AndroidUtils.getColor(context, R.color.gray2));
			context = this.getContext();
			Intrinsics.checkNotNullExpressionValue(
				context, "context"
			);
			subtitle.setTextColor(AndroidUtils.getColor(context, R.color.gray4));
		} else {
			context = this.getContext();
			Intrinsics.checkNotNullExpressionValue(
				context, "context"
			);
			listItem.setBackgroundColor(AndroidUtils.getColor(context, R.color.white));
			context = this.getContext();
			Intrinsics.checkNotNullExpressionValue(
				context, "context"
			);
			title.setTextColor(AndroidUtils.getColor(context, R.color.black10));
			context = this.getContext();
			Intrinsics.checkNotNullExpressionValue(
				context, "context"
			);
			subtitle.setTextColor(AndroidUtils.getColor(context, R.color.black8));
		}

	}

	// The first point is the pickup, the last one the destination; points in between are shown as a stop count.
	public final void setPoints(@NonNull List<RoutePoint> points) {
		Intrinsics.checkNotNullParameter(
			points, "points"
		);
		// On an empty list CollectionsKt.first throws NoSuchElementException, so callers must pass
		// at least one point.
		this.setupPickup((RoutePoint)CollectionsKt.first(points));
		// Worked cases: 4 points give the pickup row, a stop row for 2 and the fourth point as
		// destination. 2 points give pickup and destination with the stop row hidden. 1 point
		// gives only the pickup row.
		if (points.size() > 2) {
			this.setupStop(points.size() - 2);
		} else {
			View stopItem = TripHistoryPoints.this.findViewById(R.id.stopItem);
			Intrinsics.checkNotNullExpressionValue(
				stopItem, "stopItem"
			);
			stopItem.setVisibility(View.GONE);
		}

		// With a single point the pickup is also the last point, so the destination row is hidden
		// rather than showing that point twice.
		if (points.size() == 1) {
			View destinationItem = TripHistoryPoints.this.findViewById(R.id.destinationItem);
			Intrinsics.checkNotNullExpressionValue(
				destinationItem, "destinationItem"
			);
			destinationItem.setVisibility(View.GONE);
		} else {
			this.setupDestination((RoutePoint)CollectionsKt.last(points));
		}

	}

}
