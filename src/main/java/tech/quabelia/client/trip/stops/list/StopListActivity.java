/*
 * Screen for editing the trip's list of stops. The adapter reports reorders, drag starts and add
 * or edit requests back through the inner callbacks. Add and edit both open StopSearchActivity
 * through a result launcher, and a -1 result makes the presenter reload the list. The presenter
 * keeps the working list and the original list in TripManager. The done button is enabled only
 * when the two differ. Pressing done copies the working list over the original and finishes with
 * result -1. onCreate must wire the touch helper and adapter before attaching the presenter,
 * because attaching immediately pushes stops into the adapter.
 */
package tech.quabelia.client.trip.stops.list;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.VelocityTracker;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tech.quabelia.client.trip.stops.search.StopSearchActivity;
import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.ui.LoadingButton;
import tech.quabelia.shared.entity.ws.RoutePoint;

import unnamed.ActivityResult;
import unnamed.ActivityResultLauncher;
import unnamed.AndroidUtils;
import unnamed.ClickUtils;
import unnamed.EditStopType;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Intrinsics;
import unnamed.ItemTouchHelper;
import unnamed.Lambda;
import unnamed.Layouts;
import unnamed.MvpPresenter;
import unnamed.NavigationClickListener;
import unnamed.StopListContract;
import unnamed.StopListView;
import unnamed.StopsAdapter;
import unnamed.StopsTouchCallback;
import unnamed.Unit;
import unnamed.ViewIds;

public final class StopListActivity extends BaseActivityView implements StopListView {
    public static final int DEFAULT_VALUE = 0;
    public final int layoutId = Layouts.activity_all_stops;
    /**
     * Created with the activity; its constructor registers it with the shared trip registry.
     */
    public final StopListContract presenter = new StopListPresenter();
    /**
     * Built in the constructor with the update, add, drag-start and edit callbacks, in that
     * argument order.
     */
    public final StopsAdapter adapter;
    /**
     * Null until onCreate; StartDragHandler throws if a drag is requested before it is set.
     */
    public ItemTouchHelper touchHelper;
    /**
     * Shared by the add and edit actions; every result they produce goes to ActivityResultHandler.
     */
    public final ActivityResultLauncher<Intent> launcher;

    public StopListActivity() {
        // Registered in the constructor, before the activity is created.
        ActivityResultLauncher<Intent> registerResultLauncher = AndroidUtils.registerResultLauncher(this, new ActivityResultHandler());
        this.launcher = registerResultLauncher;
        this.adapter = new StopsAdapter(this, new StopsUpdateHandler(), new OpenSearchAction(), new StartDragHandler(), new EditStopAction());
    }

    @Override
    public void showStops(ArrayList<RoutePoint> routePoints) {
        Intrinsics.checkNotNullParameter(routePoints, "routePoints");
        StopsAdapter stopsAdapter = this.adapter;
        // The adapter's items are replaced with the given list, then the whole list is redrawn,
        // not just the changed rows.
        AndroidUtils.replaceItems(stopsAdapter.items, routePoints);
        stopsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDoneEnabled(boolean z) {
        ((LoadingButton) findViewById(ViewIds.doneButton)).setEnable(z);
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public MvpPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ItemTouchHelper itemTouchHelper;
        super.onCreate(bundle);
        ((Toolbar) findViewById(ViewIds.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this));
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.routeList);
        // Row dragging is handled by StopsTouchCallback, which works on this adapter.
        itemTouchHelper = new ItemTouchHelper(new StopsTouchCallback(this.adapter));
        this.touchHelper = itemTouchHelper;
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(this.adapter);
            ((RecyclerView) findViewById(ViewIds.routeList)).setAdapter(this.adapter);
            ItemTouchHelper helper = this.touchHelper;
            if (helper != null) {
                helper.attachToRecyclerView((RecyclerView) findViewById(ViewIds.routeList));
                // Attaching only after the adapter is set matters, because attachView resets the
                // working stops and immediately calls showStops on this activity.
                getPresenter().attachView(this, getLifecycle());
                LoadingButton loadingButton = (LoadingButton) findViewById(ViewIds.doneButton);
                Intrinsics.checkNotNullExpressionValue(loadingButton, "doneButton");
                // Done clicks are debounced, and each accepted click runs DoneClickAction.
                ClickUtils.debounceClick$default(loadingButton, 0L, new DoneClickAction(), 1);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("touchHelper");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("touchHelper");
        throw null;
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the activity's own teardown runs.
        this.presenter.detachView();
        super.onDestroy();
    }

    public final class ActivityResultHandler extends Lambda implements Function1<ActivityResult, Unit> {
        public ActivityResultHandler() {
            super(1);
        }

        @Override
        public Unit invoke(ActivityResult result) {
            ActivityResult it = result;
            Intrinsics.checkNotNullParameter(it, "it");
            // The list reloads only when field c equals -1; any other value leaves the displayed
            // stops unchanged.
            if (it.c == -1) {
                StopListActivity.this.presenter.refreshView();
            }
            return Unit.INSTANCE;
        }
    }

    public final class StartDragHandler extends Lambda implements Function1<StopsAdapter.StopViewHolder, Unit> {
        public StartDragHandler() {
            super(1);
        }

        @Override
        public Unit invoke(StopsAdapter.StopViewHolder stopViewHolder) {
            StopsAdapter.StopViewHolder holder = stopViewHolder;
            Intrinsics.checkNotNullParameter(holder, "holder");
            ItemTouchHelper helper = StopListActivity.this.touchHelper;
            if (helper != null) {
                // Begin dragging the row only if dragging is allowed and the row belongs to the attached list
                if (!helper.mCallback.hasDragFlag(helper.mRecyclerView, holder)) {
                    Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
                } else if (holder.itemView.getParent() != helper.mRecyclerView) {
                    Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                } else {
                    // Any earlier tracker is recycled before a new one is obtained, so the drag
                    // starts without motion samples from a previous gesture.
                    VelocityTracker velocityTracker = helper.mVelocityTracker;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    helper.mVelocityTracker = VelocityTracker.obtain();
                    helper.i = 0.0f;
                    helper.h = 0.0f;
                    // Selecting the holder with state 2 hands the row to the touch helper, which
                    // then moves it.
                    helper.select(holder, 2);
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("touchHelper");
            throw null;
        }
    }

    public final class OpenSearchAction extends Lambda implements Function0 {
        public OpenSearchAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // A bare intent with no extras, as opposed to EditStopAction, which adds an edit type
            // and a route point.
            StopListActivity.this.launcher.launch(new Intent(StopListActivity.this, StopSearchActivity.class), null);
            return Unit.INSTANCE;
        }
    }

    public final class EditStopAction extends Lambda implements Function2<RoutePoint, EditStopType, Unit> {
        public EditStopAction() {
            super(2);
        }

        @Override
        public Unit invoke(RoutePoint routePoint, EditStopType editStopType) {
            RoutePoint routePoint2 = routePoint;
            EditStopType type = editStopType;
            Intrinsics.checkNotNullParameter(routePoint2, "routePoint");
            Intrinsics.checkNotNullParameter(type, "type");
            Intent intent = new Intent(StopListActivity.this, StopSearchActivity.class);
            // Only the enum's ordinal is sent, so the receiving screen must decode it with the
            // same constant order; reordering EditStopType constants would change the meaning of
            // saved requests.
            Intrinsics.checkNotNullExpressionValue(intent.putExtra("edit_type", type.ordinal()), "putExtra(key, victim.ordinal)");
            intent.putExtra("extra_route_point", routePoint2);
            // The launch goes through the same launcher, so a -1 result from editing also reloads
            // the list.
            StopListActivity.this.launcher.launch(intent, null);
            return Unit.INSTANCE;
        }
    }

    public final class DoneClickAction extends Lambda implements Function0 {
        public DoneClickAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            // Despite its name, discardChanges copies the working stops into originalStops. For
            // example, if the original is A,B and the user reorders it to B,A, the original
            // becomes B,A before the screen finishes with -1.
            StopListActivity.this.presenter.discardChanges();
            BaseActivityView.finishWithResult$default(StopListActivity.this, -1, null, 2, null);
            return Unit.INSTANCE;
        }
    }

    public final class StopsUpdateHandler extends Lambda implements Function1<ArrayList<RoutePoint>, Unit> {
        public StopsUpdateHandler() {
            super(1);
        }

        @Override
        public Unit invoke(ArrayList<RoutePoint> arrayList) {
            ArrayList<RoutePoint> it = arrayList;
            Intrinsics.checkNotNullParameter(it, "it");
            // The adapter passes its full new list, not a difference. The presenter replaces the
            // working stops with it and refreshes, which also recomputes whether done is enabled.
            StopListActivity.this.presenter.onStopsUpdated(it);
            return Unit.INSTANCE;
        }
    }
}
