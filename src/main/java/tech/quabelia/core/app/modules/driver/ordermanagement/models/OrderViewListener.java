package tech.quabelia.core.app.modules.driver.ordermanagement.models;

import unnamed.Intrinsics;

/**
 * Callbacks for the timer and timeout phases of an order view. Each one receives the model whose
 * phase changed.
 */
public interface OrderViewListener {

	void onTimerStarted(OrderViewModel orderViewModel);

	void onTimerEnded(OrderViewModel orderViewModel);

	void onTimeoutStarted(OrderViewModel orderViewModel);

	void onTimeoutEnded(OrderViewModel orderViewModel);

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
