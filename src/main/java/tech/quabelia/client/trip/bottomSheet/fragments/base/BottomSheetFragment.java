/*
 * Base fragment for trip bottom sheets. Subclasses supply the BottomSheetBehavior setup, its state
 * callback and a back-press callback, and this class runs the shared lifecycle around them.
 * setupBottomSheet runs right after the view is created. The back callback is registered with the
 * activity's dispatcher on every resume and removed on every pause. When the view is destroyed,
 * the sheet is collapsed, its callback is detached and the behavior reference is dropped.
 */
package tech.quabelia.client.trip.bottomSheet.fragments.base;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import tech.quabelia.core.mvp.BaseFragmentView;
import tech.quabelia.shared.eventBus.BaseEventKt;

import unnamed.AndroidUtils;
import unnamed.AnimatorEndListener;
import unnamed.BottomSheetEvents;
import unnamed.BottomSheetView;
import unnamed.ClickUtils;
import unnamed.OnAnimationEnd;
import unnamed.k2;

public abstract class BottomSheetFragment<V extends BottomSheetView, P> extends BaseFragmentView<V, P> implements BottomSheetView {
    public BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior;

    public abstract k2 getBackPressedCallback();
    public abstract BottomSheetBehavior.BottomSheetCallback getBottomSheetCallback();
    public abstract void setupBottomSheet();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBottomSheet();
    }

    @Override
    public void collapseSheet() {
        // The keyboard is hidden first; with no behavior, for example after onDestroyView, only
        // that step runs.
        ClickUtils.hideKeyboard(this);
        BottomSheetBehavior<ConstraintLayout> behavior = bottomSheetBehavior;
        if(behavior != null)
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public final void animatePeekHeight(final int height) {
        BottomSheetBehavior<ConstraintLayout> behavior = bottomSheetBehavior;
        if (behavior != null) {
            OnAnimationEnd onEnd = OnAnimationEnd.INSTANCE;
            // Animates the behavior's peekHeight property over 200 ms through its setter.
            ObjectAnimator animator = ObjectAnimator.ofInt(behavior, "peekHeight", height);
            animator.setDuration(200L);
            animator.addListener(new AnimatorEndListener(onEnd));
            animator.start();
        }

        // The event is posted even when there is no behavior, and it carries the height less 8 dp
        // converted to pixels.
        BaseEventKt.post(new BottomSheetEvents.PeekHeightChanged(height - AndroidUtils.dpToPx(8)));
    }

    @Override
    public void onDestroyView() {
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottomSheetBehavior.removeBottomSheetCallback(getBottomSheetCallback());
        }

        // Cleared after the callback is removed, so collapseSheet and animatePeekHeight skip the
        // behavior afterwards.
        bottomSheetBehavior = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        getBackPressedCallback().remove();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();

        k2 onBackPressedCallback = getBackPressedCallback();

        // Register the callback with the dispatcher so it can be removed again in onPause
        dispatcher.b.add(onBackPressedCallback);
        onBackPressedCallback.addCancellable(dispatcher.new a(onBackPressedCallback));
    }
}
