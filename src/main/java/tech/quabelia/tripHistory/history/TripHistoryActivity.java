/*
 * Screen that lists past trips, styled differently for drivers and clients. onCreate applies the
 * theme, attaches the presenter to the activity lifecycle and asks it to load trips. The presenter
 * answers through showLoading, showTrips or showError, which switch between the trip RecyclerView
 * and a LoadingRetryOverlay. The list adapter is built in initViews, so that must run before
 * showTrips receives a result. The theme, the colors and the trip request all branch on
 * AndroidUtils.isDriver.
 */
package tech.quabelia.tripHistory.history;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.ui.LoadingRetryOverlay;
import tech.quabelia.shared.core.ApiError;
import tech.quabelia.shared.entity.history.TripHistory;

import unnamed.AndroidUtils;
import unnamed.ClickUtils;
import unnamed.HistoryPresenter;
import unnamed.HistoryView;
import unnamed.MvpPresenter;
import unnamed.R;
import unnamed.RetryTripsListener;
import unnamed.TripClickListener;
import unnamed.TripListAdapter;

public final class TripHistoryActivity extends BaseActivityView implements HistoryView {
	public final int layoutId = R.layout.activity_trip_history;

	/**
	 * Created with the activity and attached to its lifecycle in onCreate; its historyService and
	 * sessionManager fields must already be set when onCreate calls loadTrips, or that call
	 * throws.
	 */
	public final HistoryPresenter presenter = new TripHistoryPresenter();
	/**
	 * Assigned only in initViews; showTrips throws an uninitialized-property exception if a null
	 * or non-empty list arrives before then.
	 */
	public TripListAdapter listAdapter;

	@Override
	public int getLayoutId() {
		return this.layoutId;
	}

	@Override
	public MvpPresenter getPresenter() {
		return (MvpPresenter)this.presenter;
	}

	@Override
	public void initViews() {
		AppCompatTextView headerTitle;
		AppCompatImageView backArrow;
		// Drivers get a gray palette and clients a black one; both branches tint the same three
		// views: root background, back-arrow icon and header text.
		if (AndroidUtils.isDriver(this)) {
			((ConstraintLayout)this.findViewById(R.id.rootLayout)).setBackgroundColor(
				AndroidUtils.getColor(
					this, R.color.gray12
				)
			);
			backArrow = (AppCompatImageView)this.findViewById(R.id.backArrow);
			backArrow.setColorFilter(
				AndroidUtils.getColor(
					this, R.color.gray2
				), PorterDuff.Mode.SRC_IN
			);
			headerTitle = (AppCompatTextView)this.findViewById(R.id.headerTv);
			headerTitle.setTextColor(
				AndroidUtils.getColor(
					this, R.color.gray2
				)
			);
		} else {
			((ConstraintLayout)this.findViewById(R.id.rootLayout)).setBackgroundColor(
				AndroidUtils.getColor(
					this, R.color.black0
				)
			);
			backArrow = (AppCompatImageView)this.findViewById(R.id.backArrow);
			backArrow.setColorFilter(
				AndroidUtils.getColor(
					this, R.color.black10
				), PorterDuff.Mode.SRC_IN
			);
			headerTitle = (AppCompatTextView)this.findViewById(R.id.headerTv);
			headerTitle.setTextColor(
				AndroidUtils.getColor(
					this, R.color.black10
				)
			);
		}

		RecyclerView tripsList = (RecyclerView)this.findViewById(R.id.tripsList);
		Intrinsics.checkNotNullExpressionValue(
			tripsList, ""
		);
		// The list's layout direction is passed to the adapter once, at construction.
		boolean isRtl = ClickUtils.isRtl((View)tripsList);
		this.listAdapter = new TripListAdapter(
			isRtl, new TripClickListener(this)
		);
		tripsList.setAdapter(this.listAdapter);
		AppCompatImageView backArrowView = (AppCompatImageView)this.findViewById(R.id.backArrow);
		Intrinsics.checkNotNullExpressionValue(
			backArrowView, "backArrow"
		);
		// The back arrow finishes the activity through ClickUtils' throttled click handler rather
		// than a plain OnClickListener.
		ClickUtils.setThrottledClick(
			(View)backArrowView, 0L, (Function0)(new Function0() {
				@Override
				public Object invoke() {
					TripHistoryActivity.this.finish();
					return Unit.INSTANCE;
				}
			}), 1
		);
	}

	@Override
	public void showTrips(@Nullable ArrayList<TripHistory> list) {
		RecyclerView tripsList = (RecyclerView)this.findViewById(R.id.tripsList);
		Intrinsics.checkNotNullExpressionValue(
			tripsList, "tripsList"
		);
		// Start from the list-showing state with the overlay hidden; the empty branch below
		// reverses this.
		tripsList.setVisibility(View.VISIBLE);
		((LoadingRetryOverlay)this.findViewById(R.id.errorOverlay)).setVisibility(View.GONE);

		((LoadingRetryOverlay)this.findViewById(R.id.errorOverlay)).hideOverlay();
		boolean isEmpty;
		// isEmpty is true only for a non-null empty list. A null list counts as non-empty and
		// reaches the adapter branch, where it changes nothing. Example: an empty list shows the
		// no-trips overlay, while null keeps the list visible with whatever rows it already held.
		if (list == null || !list.isEmpty()) {
			isEmpty = false;
		} else {
			isEmpty = true;
		}

		if (isEmpty) {
			tripsList = (RecyclerView)this.findViewById(R.id.tripsList);
			Intrinsics.checkNotNullExpressionValue(
				tripsList, "tripsList"
			);
			tripsList.setVisibility(View.GONE);
			LoadingRetryOverlay errorOverlay = (LoadingRetryOverlay)this.findViewById(R.id.errorOverlay);
			Intrinsics.checkNotNullExpressionValue(
				errorOverlay, "errorOverlay"
			);
			// Only clients get the third text resource (first trip); for drivers null is passed in
			// that position.
			errorOverlay.setVisibility(View.VISIBLE);

			((LoadingRetryOverlay)this.findViewById(R.id.errorOverlay)).showRetryResources(
				R.string.trip_history_list_no_trips_title, R.string.trip_history_list_no_trips_description, !AndroidUtils.isDriver(
					this
				) ? R.string.trip_history_list_first_trip : null, R.drawable.ic_history
			);
			((LoadingRetryOverlay)this.findViewById(R.id.errorOverlay)).setOnRetryClickEvent(
				new RetryTripsListener(this)
			);
		} else {
			TripListAdapter adapter = this.listAdapter;
			if (adapter == null) {
				Intrinsics.throwUninitializedPropertyAccessException(
					"listAdapter"
				);
			}

			Objects.requireNonNull(adapter);
			if (list != null) {
				// The adapter's contents are replaced in full and every row is redrawn, so a
				// repeated load does not append duplicates.
				adapter.trips.clear();
				adapter.trips.addAll(list);
				adapter.notifyDataSetChanged();
			}

		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		int themeId;
		if (AndroidUtils.isDriver(this)) {
			themeId = R.style.DriverLoginTheme;
		} else {
			themeId = R.style.ClientSpecificTheme;
		}

		// The theme must be set before super.onCreate so that views created during creation pick
		// it up.
		this.setTheme(themeId);
		super.onCreate(savedInstanceState);
		MvpPresenter mvpPresenter = this.presenter;
		Lifecycle lifecycle = this.getLifecycle();
		Intrinsics.checkNotNullExpressionValue(
			lifecycle, "lifecycle"
		);
		// Attaching comes before loadTrips, because loadTrips calls showLoading only when the
		// presenter holds a view.
		mvpPresenter.attach(this, lifecycle);
		this.presenter.loadTrips(AndroidUtils.isDriver(this));
	}

	@Override
	public void onDestroy() {
		// The presenter is torn down before the base activity's own destroy runs.
		this.presenter.destroy();
		super.onDestroy();
	}

	@Override
	public void showLoading() {
		RecyclerView tripsList = (RecyclerView)this.findViewById(R.id.tripsList);
		Intrinsics.checkNotNullExpressionValue(
			tripsList, "tripsList"
		);
		// Loading hides the list and shows the overlay in its loading state; showTrips or
		// showError replaces this state later.
		tripsList.setVisibility(View.GONE);
		((LoadingRetryOverlay)this.findViewById(R.id.errorOverlay)).setVisibility(View.VISIBLE);
		((LoadingRetryOverlay)this.findViewById(R.id.errorOverlay)).showLoadingState();
	}

	@Override
	public void showError(ApiError error) {
		// The error reuses the same overlay and leaves the list's visibility as it was. Its retry
		// button calls loadTrips again with the current driver flag.
		Intrinsics.checkNotNullParameter(
			error, "error"
		);
		((LoadingRetryOverlay)this.findViewById(R.id.errorOverlay)).showErrorState(
			error.getStatusCode(), error.getMessage()
		);
		((LoadingRetryOverlay)this.findViewById(R.id.errorOverlay)).setVisibility(View.VISIBLE);

		((LoadingRetryOverlay)this.findViewById(R.id.errorOverlay)).setOnRetryClickEvent((Function0)(new Function0() {
			@Override
			public Object invoke() {
				TripHistoryActivity.this.presenter.loadTrips(AndroidUtils.isDriver(TripHistoryActivity.this));
				return Unit.INSTANCE;
			}
		}));
	}
}
