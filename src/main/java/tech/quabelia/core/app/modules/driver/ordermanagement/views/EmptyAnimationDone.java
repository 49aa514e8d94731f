/*
 * Shared do-nothing Function0 that ProgressBarAnimation's default-arguments constructor uses when
 * no completion callback is given; invoking it only returns Unit.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.views;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// No-op callback used when ProgressBarAnimation gets no completion callback
final class EmptyAnimationDone extends Lambda implements Function0 {
	public static final EmptyAnimationDone INSTANCE = new EmptyAnimationDone();

	public final void invokeEmpty() {
	}

	@Override
	public Object invoke() {
		this.invokeEmpty();
		return Unit.INSTANCE;
	}

	public EmptyAnimationDone() {
		super(0);
	}
}
