/*
 * Bottom-sheet screen shown while a driver is being searched for. Each fragment builds its own
 * presenter, a disabled back callback and a no-op sheet callback, and hands them to the base sheet
 * through the getters. Once the content is ready, the fragment attaches itself to the presenter,
 * which pushes the car icon at once. It then locks the sheet against dragging, starts an
 * indeterminate spinner and wires the cancel button to post a cancel request. Later, on a
 * CancelEnabled event, the presenter calls enableCancelButton.
 */
package tech.quabelia.client.trip.bottomSheet.fragments.lookingForDriver;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tech.quabelia.client.trip.bottomSheet.fragments.base.BottomSheetFragment;

import unnamed.ClickUtils;
import unnamed.ExpandSheetRunnable;
import unnamed.Intrinsics;
import unnamed.Layouts;
import unnamed.LookingForDriverContract;
import unnamed.LookingForDriverView;
import unnamed.MvpPresenter;
import unnamed.OnBackPressedCallback;
import unnamed.ViewIds;

public final class LookingForDriverFragment extends BottomSheetFragment implements LookingForDriverView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * getBackPressedCallback returns this field, and as constructed it is disabled.
     */
    public OnBackPressedCallback backPressCallback = new DisabledBackCallback();
    public final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetStateCallback();
    public final int layoutId = Layouts.fragment_looking_for_driver;
    /**
     * Creating the presenter here registers it with the shared trip registry at the same moment
     * the fragment is created.
     */
    public final LookingForDriverContract presenter = new LookingForDriverPresenter();

    @Override
    public void enableCancelButton() {
        View view = getView();
        ((LinearLayoutCompat) (view == null ? null : view.findViewById(ViewIds.cancelRequestButton))).setClickable(true);
    }

    @Override
    public void showCarIcon(String value) {
        // The value can be null when the current order or its car class is missing, because the
        // presenter passes null in those cases.
        View view = getView();
        View carLogo = view == null ? null : view.findViewById(ViewIds.carLogo);
        ClickUtils.loadImage((ImageView) carLogo, value, null, false, false, false, null, 62);
    }

    @Override
    public void onContentReady() {
        // Attaching first makes the presenter show the car icon before the rest of the content is
        // configured.
        getPresenter().attachView(this, getLifecycle());
        BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            // Dragging is turned off so the user cannot move the sheet while the search runs.
            bottomSheetBehavior.setDraggable(false);
        }
        View view = getView();
        View cancelRequestButton = view == null ? null : view.findViewById(ViewIds.cancelRequestButton);
        Intrinsics.checkNotNullExpressionValue(cancelRequestButton, "cancelRequestButton");
        // Each click that gets through the debounce runs CancelRequestAction, which posts
        // TripEvents.CancelRequested.
        ClickUtils.debounceClick$default(cancelRequestButton, 0L, CancelRequestAction.instance, 1);
        View rootView = getView();
        ProgressBar progressIndicator = (ProgressBar) (rootView == null ? null : rootView.findViewById(ViewIds.progressIndicator));
        // The bar is indeterminate because the search reports no progress value.
        progressIndicator.setIndeterminate(true);
    }

    @Override
    public int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    public MvpPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public BottomSheetBehavior.BottomSheetCallback getBottomSheetCallback() {
        return this.sheetCallback;
    }

    @Override
    public OnBackPressedCallback getBackPressedCallback() {
        return this.backPressCallback;
    }

    @Override
    public void setupBottomSheet() {
        // Posting through the measure view runs ExpandSheetRunnable on that view's message queue
        // 200 ms later instead of during this call.
        View view = getView();
        (view == null ? null : view.findViewById(ViewIds.measure)).postDelayed(new ExpandSheetRunnable(this), 200L);
    }
}
