/*
 * Tracks a view's translation during a transition animation. Pause shows the end translation and
 * resume puts back the paused one. End fixes the final translation, and cancel saves the current
 * position as a tag on the target view. The constructor takes any position saved by an earlier
 * cancelled run and clears that tag, so the saved array is reused and rewritten on the next
 * cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

public final class TransitionPositionListener extends AnimatorListenerAdapter implements TransitionCallbacks {
    public float pausedX;
    public float pausedY;
    public final View view;
    public final View targetView;
    public final int startOffsetX;
    public final int startOffsetY;
    public final float endX;
    public final float endY;
    public int[] savedPosition;

    public TransitionPositionListener(View view, View targetView, int x, int y, float endX, float endY) {
        this.view = view;
        this.targetView = targetView;
        // Stores the start position minus the current translation, so adding a later translation
        // gives the absolute position. For example, x 100 with translation 20 stores 80, and a
        // translation of 35 at cancel then saves 115.
        this.startOffsetX = x - Math.round(view.getTranslationX());
        this.startOffsetY = y - Math.round(view.getTranslationY());
        this.endX = endX;
        this.endY = endY;
        int[] position = (int[]) targetView.getTag(TransitionIds.transition_position);
        this.savedPosition = position;
        if (position != null) {
            targetView.setTag(TransitionIds.transition_position, null);
        }
    }

    @Override
    public final void onTransitionCancel() {
    }

    @Override
    public final void onTransitionPause() {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        View view = this.view;
        view.setTranslationX(this.endX);
        view.setTranslationY(this.endY);
        transition.v(this);
    }

    @Override
    public final void onTransitionResume() {
    }

    @Override
    public final void onTransitionStart() {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        if (this.savedPosition == null) {
            // Reuses the array taken from the tag when there was one and allocates only when none
            // existed.
            this.savedPosition = new int[2];
        }
        this.savedPosition[0] = Math.round(((float) this.startOffsetX) + this.view.getTranslationX());
        this.savedPosition[1] = Math.round(((float) this.startOffsetY) + this.view.getTranslationY());
        this.targetView.setTag(TransitionIds.transition_position, this.savedPosition);
    }

    @Override
    public final void onAnimationPause(Animator animator) {
        View view = this.view;
        this.pausedX = view.getTranslationX();
        this.pausedY = view.getTranslationY();
        // While paused, the view shows its end translation. The values saved just above are
        // restored on resume.
        view.setTranslationX(this.endX);
        view.setTranslationY(this.endY);
    }

    @Override
    public final void onAnimationResume(Animator animator) {
        View view = this.view;
        view.setTranslationX(this.pausedX);
        view.setTranslationY(this.pausedY);
    }
}
