/*
 * Base fragment for screens shown inside a BottomSheetBehavior sheet. A host attaches the behavior
 * with addBottomSheetBehavior, which also registers a callback that forwards slide and state
 * changes to the overridable onSlide and onStateChanged hooks. Until then, every expand or
 * collapse does nothing and every state query returns false. Back presses reach onBackPressed only
 * between onResume and onPause. setPeekHeight and doWhenCollapsed hand their work to
 * handleOnResume on the fragment's lifecycle. onDestroyView collapses the sheet and drops the
 * behavior.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.quabelia.core.app.components.extension.ActivityExtensionsKt;
import tech.quabelia.core.app.components.extension.FragmentExtensionsKt;
import tech.quabelia.core.eventBus.BottomSheetEvent;
import tech.quabelia.core.mvp.BaseFragment;
import tech.quabelia.core.network.eventBus.BaseEventKt;

public abstract class BottomSheetFragment<V extends BottomSheetContract.View, P extends BottomSheetContract.Presenter<V>> extends BaseFragment<V, P> implements BottomSheetContract.View {

    /**
     * Null before addBottomSheetBehavior and after onDestroyView, so each use reads it into a
     * local and checks for null first.
     */
    BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    private final BottomSheetCallback bottomSheetCallback = new BottomSheetCallback() {
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            BottomSheetFragment.this.onSlide(slideOffset);
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            BottomSheetFragment.this.onStateChanged(newState);
        }
    };
    /**
     * Created enabled. It is added to the activity dispatcher in onResume and removed in onPause,
     * so it takes back presses only while the fragment is resumed.
     */
    private final OnBackPressedCallback onBackPressedCallback = (new OnBackPressedCallback(true) {
        public void handleOnBackPressed() {
            BottomSheetFragment.this.onBackPressed();
        }
    });

    /**
     * Does nothing by default. Because the callback is enabled, a subclass that does not override
     * this leaves back presses consumed with no effect while resumed.
     */
    public void onBackPressed() {
    }

    @Override
    public void onResume() {
        super.onResume();
        OnBackPressedDispatcher onBackPressedDispatcher = this.requireActivity().getOnBackPressedDispatcher();
        // Registered again on each resume, after onPause has removed it.
        onBackPressedDispatcher.addCallback(this.onBackPressedCallback);
    }

    @Override
    public void onPause() {
        this.onBackPressedCallback.remove();
        super.onPause();
    }

    public void onSlide(float slideOffset) {
    }

    public void onStateChanged(int newState) {
    }

    @Override
    public void onDestroyView() {
        // Collapses while the behavior is still set, then unregisters the forwarding callback
        // before the field is cleared, so later sheet changes no longer reach this fragment.
        this.collapseFragment();
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.removeBottomSheetCallback(this.bottomSheetCallback);
        }

        this.bottomSheetBehavior = null;
        super.onDestroyView();
    }

    @Override
    public boolean isExpanded() {
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            // With no behavior the sheet counts as neither expanded nor collapsed.
            return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
        } else {
            return false;
        }
    }

    @Override
    public boolean isCollapsed() {
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
        } else {
            return false;
        }
    }

    @Override
    public void expandFragment() {
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    @Override
    public void collapseFragment() {
        FragmentExtensionsKt.hideKeyboard(this);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }

    /**
     * Wraps the action in CollapsedAction and gives it to handleOnResume with this fragment's
     * lifecycle, so the collapsed check runs inside that call rather than here.
     */
    public final void doWhenCollapsed(Function0 action) {
        Lifecycle lifecycle = this.getLifecycle();
        ActivityExtensionsKt.handleOnResume(lifecycle, new BottomSheetFragment.CollapsedAction(action));
    }

    /**
     * Skips both the resize and the event when the behavior already has this peek height. With no
     * behavior set, nothing is resized, yet HeightChanged is still posted. For example, heights of
     * 200 then 200 post one event, while 200 then 300 post two.
     */
    private final void changeBottomSheetHeight(int peekHeight) {
        boolean peekHeightUnchanged = this.bottomSheetBehavior != null && peekHeight == this.bottomSheetBehavior.getPeekHeight();
        if (!peekHeightUnchanged) {
            BottomSheetBehavior<FrameLayout> behavior = this.bottomSheetBehavior;
            if (behavior != null) {
                // The true flag animates the sheet to the new peek height instead of jumping.
                behavior.setPeekHeight(peekHeight, true);
            }

            BaseEventKt.post(new BottomSheetEvent.HeightChanged(peekHeight));
        }
    }

    /**
     * Stores the behavior and registers the forwarding callback on it; the sheet methods act on
     * nothing until this runs.
     */
    public final void addBottomSheetBehavior(BottomSheetBehavior<FrameLayout> behavior) {
        this.bottomSheetBehavior = behavior;
        behavior.addBottomSheetCallback(this.bottomSheetCallback);
    }

    public final void setPeekHeight(final int bottomSheetPeekHeight) {
        // A detached fragment ignores the request, so neither a height change nor an event
        // follows.
        if (!this.isDetached()) {
            Lifecycle lifecycle = this.getLifecycle();
            ActivityExtensionsKt.handleOnResume(lifecycle, new Function0() {
                public Object invoke() {
                    this.invokeAction();
                    return Unit.INSTANCE;
                }

                public final void invokeAction() {
                    BottomSheetFragment.this.changeBottomSheetHeight(bottomSheetPeekHeight);
                }
            });
        }
    }

    // Runs the action right away if the sheet is collapsed, otherwise once it reaches the collapsed state.
    private final class CollapsedAction extends Lambda implements Function0 {
        private final Function0 action;

        public final void invokeAction() {
            // An already collapsed sheet runs the action at once.
            if (BottomSheetFragment.this.bottomSheetBehavior != null && BottomSheetFragment.this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                this.action.invoke();
            } else if (BottomSheetFragment.this.bottomSheetBehavior != null) {
                // Captured in a local so the listener removes itself from this behavior even if
                // the field is later replaced or set to null.
                final BottomSheetBehavior<FrameLayout> behavior = BottomSheetFragment.this.bottomSheetBehavior;
                BottomSheetFragment.this.bottomSheetBehavior.addBottomSheetCallback(new BottomSheetCallback() {
                    public void onSlide(View bottomSheet, float slideOffset) {
                    }

                    public void onStateChanged(View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            // Removing the listener before running the action makes it one-shot,
                            // so later collapses do not repeat the action.
                            behavior.removeBottomSheetCallback(this);

                            CollapsedAction.this.action.invoke();
                        }
                    }
                });
            }
        }

        public Object invoke() {
            this.invokeAction();
            return Unit.INSTANCE;
        }

        CollapsedAction(Function0 action) {
            super(0);
            this.action = action;
        }
    }
}
