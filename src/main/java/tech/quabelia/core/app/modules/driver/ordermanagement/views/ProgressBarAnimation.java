/*
 * Counts a ProgressBar down from a starting value to zero over that many milliseconds, then runs a
 * completion callback. The constructor sets up the bar, registers the instance as its own listener
 * and starts the animation at once, so creating an instance is enough to begin the countdown.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.views;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressBarAnimation extends Animation implements Animation.AnimationListener {
	private final ProgressBar progressBar;
	private final int from;
	private final Function0 animationDone;

	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		super.applyTransformation(interpolatedTime, t);
		// Progress falls linearly with interpolated time: starting from 30000, a quarter of the
		// way gives 30000 - 7500 = 22500, and the end gives 0.
		float value = (float) this.from - (float) this.from * interpolatedTime;
		this.progressBar.setProgress((int) value);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.animationDone.invoke();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	public ProgressBarAnimation(ProgressBar progressBar, int from, Function0 animationDone) {
		super();
		Intrinsics.checkNotNullParameter(progressBar, "progressBar");
		Intrinsics.checkNotNullParameter(animationDone, "animationDone");
		this.progressBar = progressBar;
		this.from = from;
		this.animationDone = animationDone;
		this.progressBar.setMax(from);
		this.progressBar.setProgress(from);
		// The starting value doubles as the duration in milliseconds; a negative value becomes a
		// zero-length animation.
		this.setDuration((long) (from >= 0 ? from : 0));
		// Fill-after keeps the final transformation applied after the animation ends.
		this.setFillAfter(true);
		this.setAnimationListener(this);
		this.progressBar.startAnimation(this);
	}

	// Default-arguments constructor: bit 4 of mask selects the no-op callback
	public ProgressBarAnimation(ProgressBar progressBar, int from, Function0 animationDone, int mask, DefaultConstructorMarker marker) {
		this(progressBar, from, (mask & 4) != 0 ? EmptyAnimationDone.INSTANCE : animationDone);
	}
}
