/*
 * Base for fragments shown inside a bottom sheet. It never moves or resizes the sheet itself.
 * Instead it posts BottomSheetEvent messages on the app event bus for whatever owns the sheet.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.base;

import android.view.View;

import tech.quabelia.core.eventBus.BottomSheetEvent;
import tech.quabelia.core.mvp.BaseFragment;
import tech.quabelia.core.network.eventBus.BaseEventKt;

public abstract class BaseBottomSheetFragment<V extends BaseBottomSheetContract.View, P extends BaseBottomSheetContract.Presenter<V>> extends BaseFragment<V, P> implements BaseBottomSheetContract.View {
    @Override
    public void calculateViewHeight(final View view) {
        // A null view is silently ignored. The height is read when the queued Runnable runs, not
        // at call time, so it reflects the view after that point in the message queue.
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    BaseEventKt.post(new BottomSheetEvent.HeightChanged(view.getHeight()));
                }
            });
        }
    }

    public final void expandBottomSheet() {
        BaseEventKt.post(BottomSheetEvent.Expand.INSTANCE);
    }

    public final void collapseBottomSheet() {
        BaseEventKt.post(BottomSheetEvent.Collapse.INSTANCE);
    }
}
