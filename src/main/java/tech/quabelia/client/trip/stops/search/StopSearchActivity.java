/*
 * Lets the user pick an address for a trip point and hands it to the presenter, then finishes with
 * -1 (Activity.RESULT_OK). The address can come from the searched or favorite lists, from a search
 * that runs once typing pauses, or from the map picker. onCreate reads an optional route point and
 * an edit type from the intent, and these set the title, the icon, the timeline lines and the
 * prefilled search text. initViews wires up the lists, the search field and the map button. Every
 * path ends in handleAddressSelected, which adds a stop when no route point was passed and
 * replaces that point otherwise.
 */
package tech.quabelia.client.trip.stops.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import java.io.Serializable;

import tech.quabelia.address.setOnMap.SetOnMapActivity;
import tech.quabelia.client.core.views.PickAddressMarker;
import tech.quabelia.client.core.views.searchAddress.SearchAddressList;
import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.ui.InputField;
import tech.quabelia.shared.entity.geo.Address;
import tech.quabelia.shared.entity.geo.AddressLocation;
import tech.quabelia.shared.entity.ws.RoutePoint;

import unnamed.AddressListType;
import unnamed.ActivityResult;
import unnamed.ActivityResultLauncher;
import unnamed.AndroidUtils;
import unnamed.BackButtonListener;
import unnamed.ClickUtils;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lifecycle;
import unnamed.MvpPresenter;
import unnamed.MvpView;
import unnamed.NoWhenBranchException;
import unnamed.SearchRunnable;
import unnamed.StopEditType;
import unnamed.StopSearchContract;
import unnamed.TripDrawables;
import unnamed.TripIds;
import unnamed.TripLayouts;
import unnamed.TripStrings;
import unnamed.Unit;

public final class StopSearchActivity extends BaseActivityView implements MvpView {

    public static final int DEFAULT_REQUEST_CODE = 0;

    public final int layoutId = TripLayouts.activity_stop_search;
    public final StopSearchContract presenter = new StopSearchPresenter();
    /**
     * Stays ADD_STOP unless the intent carries edit_type. Its ordinal, from 0 to 3, picks the
     * title, the icon, the timeline lines and the map marker type.
     */
    public StopEditType editType = StopEditType.ADD_STOP;
    /**
     * Null means the chosen address becomes a new stop. Non-null means the chosen address replaces
     * this point.
     */
    public RoutePoint routePoint = null;

    /**
     * A Handler made with no Looper uses the Looper of the thread that constructs the activity, so
     * the search runnable runs on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * The text listener posts this runnable 600 ms after the latest edit. It removes the pending
     * copy first, so only one is ever queued.
     */
    public final Runnable searchRunnable = new SearchRunnable(this);

    /**
     * Handles the map picker's result. A selection happens only when field c is -1 and the intent
     * in d gives a non-null address. Otherwise the result is dropped and this screen stays open.
     */
    public final ActivityResultLauncher<Intent> addressLauncher =
            AndroidUtils.registerForActivityResult(this, new Function1() {
                @Override
                public Object invoke(Object obj) {
                    ActivityResult activityResult = (ActivityResult) obj;
                    Intrinsics.checkNotNullParameter(activityResult, "result");
                    if (activityResult.c == -1) {
                        Intent intent = activityResult.d;
                        Address address = intent == null ? null : AndroidUtils.getAddress(intent);
                        if (address != null) {
                            StopSearchActivity.handleAddressSelected(StopSearchActivity.this, address);
                        }
                    }
                    return Unit.INSTANCE;
                }
            });

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public MvpPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void initViews() {
        ((Toolbar) findViewById(TripIds.toolbar)).setNavigationOnClickListener(new BackButtonListener(this));

        SearchAddressList searchAddressList = (SearchAddressList) findViewById(TripIds.searchAddressList);
        // Paired with unregister() in onDestroy, so the list stays registered for exactly this
        // screen's lifetime.
        searchAddressList.register();
        // Both adapters route clicks through AddressSelectionListener into handleAddressSelected,
        // so a searched address and a favorite are handled the same way.
        searchAddressList.setupSearchedAdapter(new AddressSelectionListener(0, this));
        searchAddressList.setupFavoritesAdapter(new AddressSelectionListener(1, this));
        // The lists load the DESTINATION type whatever editType is.
        searchAddressList.loadAddresses(AddressListType.DESTINATION);

        ((InputField) findViewById(TripIds.searchField)).addAfterTextChangedListener(new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((Editable) obj);
                return Unit.INSTANCE;
            }

            // Restarts the search delay on every edit.
            public final void invoke(Editable editable) {
                StopSearchActivity stopSearchActivity = StopSearchActivity.this;
                // Removing before posting means a burst of typing runs one search. Typing "a" then
                // "b" within 600 ms cancels the search queued after "a", so one search runs 600 ms
                // after "b".
                stopSearchActivity.handler.removeCallbacks(stopSearchActivity.searchRunnable);
                StopSearchActivity activity = StopSearchActivity.this;
                activity.handler.postDelayed(activity.searchRunnable, 600L);
            }
        });

        AppCompatButton appCompatButton = (AppCompatButton) findViewById(TripIds.setOnMapBtn);
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "setOnMapBtn");
        ClickUtils.setDebouncedClick(appCompatButton, 0L, new Function0() {
            @Override
            public Object invoke() {
                PickAddressMarker.MarkerType markerType;
                // Maps ordinal 0 to the PICKUP marker, 1 to DESTINATION, and 2 or 3 to STOP. Any
                // other ordinal throws NoWhenBranchException.
                int ordinal = StopSearchActivity.this.editType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2 || ordinal == 3) {
                            markerType = PickAddressMarker.MarkerType.STOP;
                        } else {
                            throw new NoWhenBranchException();
                        }
                    } else {
                        markerType = PickAddressMarker.MarkerType.DESTINATION;
                    }
                } else {
                    markerType = PickAddressMarker.MarkerType.PICKUP;
                }
                StopSearchActivity stopSearchActivity = StopSearchActivity.this;
                RoutePoint routePoint = stopSearchActivity.routePoint;
                // When a route point is being edited, the picker gets an Address filled only with
                // that point's latitude and longitude. In add mode it gets null.
                Address address = routePoint == null ? null : new Address(
                        null,
                        null,
                        null,
                        new AddressLocation(
                                routePoint.getLatitude(),
                                routePoint.getLongitude()
                        ),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        2039,
                        null
                );
                // The picked address comes back through addressLauncher, not through this
                // callback.
                stopSearchActivity.addressLauncher.launch(SetOnMapActivity.createIntent(stopSearchActivity, address, markerType), null);
                return Unit.INSTANCE;
            }
        }, 1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The route point extra is optional. Without it, routePoint stays null and the screen
        // works in add mode.
        Serializable serializableExtra = getIntent().getSerializableExtra("extra_route_point");
        if (serializableExtra != null) {
            this.routePoint = (RoutePoint) serializableExtra;
        }

        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // -1 marks a missing edit_type. It becomes null so the default editType is kept.
        Number number = intent.getIntExtra("edit_type", -1);
        if (number.intValue() == -1) {
            number = null;
        }
        Enum constant = null;
        if (number != null) {
            int intValue = number.intValue();
            // The int is used as an index into the enum constants, so edit_type 1 selects the
            // second StopEditType. Callers must send a valid ordinal, because an out-of-range
            // value throws ArrayIndexOutOfBoundsException.
            Enum[] enumConstants = (Enum[]) StopEditType.class.getEnumConstants();
            if (enumConstants != null) {
                constant = enumConstants[intValue];
            }
        }
        StopEditType stopEditType = (StopEditType) constant;
        if (stopEditType != null) {
            this.editType = stopEditType;
        }

        int titleRes;
        TextView textView = (TextView) findViewById(TripIds.searchStopTitle);
        // The title follows the same ordinal split as the marker, but ordinals 2 and 3 get
        // separate titles: change trip point and add stop.
        int ordinal = this.editType.ordinal();
        if (ordinal == 0) {
            titleRes = TripStrings.trip_common_change_pickup;
        } else if (ordinal == 1) {
            titleRes = TripStrings.trip_stop_search_change_destination;
        } else if (ordinal == 2) {
            titleRes = TripStrings.trip_stop_search_change_trip_point;
        } else if (ordinal == 3) {
            titleRes = TripStrings.trip_stop_search_add_stop_title;
        } else {
            throw new NoWhenBranchException();
        }
        textView.setText(getString(titleRes));

        // Draws the route timeline beside the icon. Pickup (0) hides the top line, destination (1)
        // hides the bottom line, and middle stops (2, 3) show both. The value 8 is View.GONE and 0
        // is View.VISIBLE.
        int iconOrdinal = this.editType.ordinal();
        if (iconOrdinal == 0) {
            AppCompatImageView stopIcon = (AppCompatImageView) findViewById(TripIds.stopIcon);
            Intrinsics.checkNotNullExpressionValue(stopIcon, "stopIcon");
            ClickUtils.setIcon(stopIcon, TripDrawables.ic_list_pickup);
            View timelineTop = findViewById(TripIds.timelineTop);
            Intrinsics.checkNotNullExpressionValue(timelineTop, "timelineTop");
            timelineTop.setVisibility(8);
            View timelineBottom = findViewById(TripIds.timelineBottom);
            Intrinsics.checkNotNullExpressionValue(timelineBottom, "timelineBottom");
            timelineBottom.setVisibility(0);
        } else if (iconOrdinal == 1) {
            AppCompatImageView stopIcon = (AppCompatImageView) findViewById(TripIds.stopIcon);
            Intrinsics.checkNotNullExpressionValue(stopIcon, "stopIcon");
            ClickUtils.setIcon(stopIcon, TripDrawables.ic_list_destination);
            View timelineTop = findViewById(TripIds.timelineTop);
            Intrinsics.checkNotNullExpressionValue(timelineTop, "timelineTop");
            timelineTop.setVisibility(0);
            View timelineBottom = findViewById(TripIds.timelineBottom);
            Intrinsics.checkNotNullExpressionValue(timelineBottom, "timelineBottom");
            timelineBottom.setVisibility(8);
        } else if (iconOrdinal == 2 || iconOrdinal == 3) {
            AppCompatImageView stopIcon = (AppCompatImageView) findViewById(TripIds.stopIcon);
            Intrinsics.checkNotNullExpressionValue(stopIcon, "stopIcon");
            ClickUtils.setIcon(stopIcon, TripDrawables.ic_list_destination);
            View timelineTop = findViewById(TripIds.timelineTop);
            Intrinsics.checkNotNullExpressionValue(timelineTop, "timelineTop");
            timelineTop.setVisibility(0);
            View timelineBottom = findViewById(TripIds.timelineBottom);
            Intrinsics.checkNotNullExpressionValue(timelineBottom, "timelineBottom");
            timelineBottom.setVisibility(0);
        }

        // In edit mode, the search field is prefilled with the current point's name.
        RoutePoint routePoint = this.routePoint;
        if (routePoint != null) {
            ((InputField) findViewById(TripIds.searchField)).setText(routePoint.getName());
        }

        // The presenter is attached only after the views are configured, and it is tied to this
        // activity's lifecycle.
        MvpPresenter mvpPresenter = this.presenter;
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        mvpPresenter.attach(this, lifecycle);
    }

    @Override
    public void onDestroy() {
        ((SearchAddressList) findViewById(TripIds.searchAddressList)).unregister();
        super.onDestroy();
    }

    /**
     * Static so the list listeners and the picker callback can share it. Both branches finish with
     * -1 and no data right after the presenter call. The caller gets the same result even when the
     * presenter could not build a route point.
     */
    public static final void handleAddressSelected(StopSearchActivity stopSearchActivity, Address address) {
        RoutePoint routePoint = stopSearchActivity.routePoint;
        if (routePoint == null) {
            stopSearchActivity.presenter.addStop(address);
            BaseActivityView.finishWithResult$default(stopSearchActivity, -1, null, 2, null);
            return;
        }
        stopSearchActivity.presenter.replaceStop(routePoint, address);
        BaseActivityView.finishWithResult$default(stopSearchActivity, -1, null, 2, null);
    }
}
