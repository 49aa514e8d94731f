/*
 * Lets the user reorder stop rows by long-press drag, vertically only, and forwards each drag
 * event to an ItemTouchHelperContract. onSelectedChanged reports the row when a drag starts,
 * onMove reports the from/to positions on each step, and clearView reports the row once it is
 * released. Swiping is disabled by both the movement flags and isItemViewSwipeEnabled, so onSwiped
 * has nothing to do.
 */
package tech.quabelia.core.app.modules.client.trip.stops.list;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item move callback class for the [StopsAdapter]
 */
public final class ItemMoveCallback extends ItemTouchHelper.Callback {
    /**
     * Receiver of the row callbacks, normally the adapter, which applies the moves to its data.
     */
    private final ItemTouchHelperContract mAdapter;

    public ItemMoveCallback(ItemTouchHelperContract mAdapter) {
        super();
        Intrinsics.checkNotNullParameter(mAdapter, "mAdapter");
        this.mAdapter = mAdapter;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.clearView(recyclerView, viewHolder);
        // Only StopsAdapter rows are forwarded; other holder types are ignored.
        if (viewHolder instanceof StopsAdapter.ViewHolder) {
            this.mAdapter.onRowClear((StopsAdapter.ViewHolder) viewHolder);
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Vertical drag only. A swipe value of 0 disables swiping.
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Dragging starts on long press without the adapter calling startDrag itself.
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        // Positions come straight from the holders and may be RecyclerView.NO_POSITION if a holder
        // is unbound. Returning true tells ItemTouchHelper the move was accepted so the drag
        // continues.
        this.mAdapter.onRowMoved(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // In the idle state viewHolder is null. A row is reported only when a drag starts.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && (viewHolder instanceof StopsAdapter.ViewHolder)) {
            this.mAdapter.onRowSelected((StopsAdapter.ViewHolder) viewHolder);
        }
        // The row is reported first, then the base class applies its own selection handling.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Left empty because swiping cannot start with a swipe flag of 0.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }


    public interface ItemTouchHelperContract {

        /**
         * Called after a drag ends and the row's view has been reset by the base class.
         */
        void onRowClear(StopsAdapter.ViewHolder viewHolder);

        /**
         * Called when the row is moved to another position
         */
        void onRowMoved(int fromPosition, int toPosition);

        /**
         * Called when the row is selected by the user (for example, by long press)
         */
        void onRowSelected(StopsAdapter.ViewHolder viewHolder);

    }

}
