/*
 * Extends the Material bottom sheet behavior so that one flag can freeze the sheet against user
 * gestures. While isLocked is true, each touch and nested-scroll override either returns false or
 * skips the base call, so the sheet neither takes drags nor reacts to scrolling content. While it
 * is false, every callback passes to BottomSheetBehavior unchanged.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BottomSheetBehavior<V>(context, attrs) {

    /**
     * Every callback reads this flag, so a change takes effect from the next touch or scroll
     * event.
     */
    var isLocked: Boolean = false

    companion object {
        /**
         * The cast throws ClassCastException when the view's behavior is a plain
         * BottomSheetBehavior, so the view must declare this class as its layout behavior.
         */
        fun <V : View> from(view: V): LockableBottomSheetBehavior<V> =
            @Suppress("UNCHECKED_CAST")
            (BottomSheetBehavior.from(view) as LockableBottomSheetBehavior<V>)
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        if (isLocked) false else super.onInterceptTouchEvent(parent, child, event)

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float,
    ): Boolean = if (isLocked) false else super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        // Leaving consumed untouched passes the whole scroll delta on to the scrolling child, so
        // the content scrolls and the sheet stays put.
        if (!isLocked) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean = if (isLocked) false else super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        if (!isLocked) super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        if (isLocked) false else super.onTouchEvent(parent, child, event)
}
