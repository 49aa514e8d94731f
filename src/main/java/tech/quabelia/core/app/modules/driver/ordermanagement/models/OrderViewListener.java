/*
 * Callback contract for order view timing events: an order's timer and its timeout each report a
 * start and an end, always with the OrderViewModel concerned. Every method has a default body that
 * forwards to DefaultImpls, so an implementer overrides only the events it needs.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.models;

import kotlin.jvm.internal.Intrinsics;

public interface OrderViewListener {

	default void onTimerStarted(OrderViewModel orderViewModel) {
		// Even when this callback is not overridden, a null model fails here with an exception
		// from the null check.
		DefaultImpls.onTimerStarted(this, orderViewModel);
	}

	default void onTimerEnded(OrderViewModel orderViewModel) {
		DefaultImpls.onTimerEnded(this, orderViewModel);
	}

	default void onTimeoutStarted(OrderViewModel orderViewModel) {
		DefaultImpls.onTimeoutStarted(this, orderViewModel);
	}

	default void onTimeoutEnded(OrderViewModel orderViewModel) {
		DefaultImpls.onTimeoutEnded(this, orderViewModel);
	}

	// Default callback bodies for implementers that don't override them
	final class DefaultImpls {
		public static void onTimerStarted(OrderViewListener listener, OrderViewModel orderViewModel) {
			Intrinsics.checkNotNullParameter(orderViewModel, "orderViewModel");
		}

		public static void onTimerEnded(OrderViewListener listener, OrderViewModel orderViewModel) {
			Intrinsics.checkNotNullParameter(orderViewModel, "orderViewModel");
		}

		public static void onTimeoutStarted(OrderViewListener listener, OrderViewModel orderViewModel) {
			Intrinsics.checkNotNullParameter(orderViewModel, "orderViewModel");
		}

		public static void onTimeoutEnded(OrderViewListener listener, OrderViewModel orderViewModel) {
			Intrinsics.checkNotNullParameter(orderViewModel, "orderViewModel");
		}
	}
}
