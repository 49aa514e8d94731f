/*
 * Decides whether and how order popups appear while the app is in the background. Both show
 * methods first require the overlay permission, then act only if BackgroundDetector reports the
 * app is in the background. It keeps at most one force-order popup, updated in place while it
 * stays attached, and one arriving-at-destination popup, replaced on each call. The context,
 * detector and date formatter are requested from the core component in the constructor.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.popups;

import android.content.Context;
import android.provider.Settings;

import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.app.components.util.BackgroundDetector;
import tech.quabelia.core.app.components.util.DateFormatter;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.network.entity.ws.client.Order;

import kotlin.jvm.internal.Intrinsics;

public final class PopupManager {
	public Context applicationContext;
	private ForceOrderPopup forceOrderPopup;
	public BackgroundDetector backgroundDetector;
	private ArrivingAtDestinationPopup arrivingAtDestinationPopup;
	public DateFormatter dateFormatter;

	private final boolean canDrawOverlay(Context context) {
		return Settings.canDrawOverlays(context);
	}

	public final Context getApplicationContext() {
		Context applicationContext = this.applicationContext;
		if (applicationContext == null) {
			// Kotlin lateinit access: reading the field before it is injected throws
			// UninitializedPropertyAccessException naming the field, and the throw null after it
			// is never reached.
			Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
			throw null;
		}

		return applicationContext;
	}

	public final void setApplicationContext(Context applicationContext) {
		Intrinsics.checkNotNullParameter(applicationContext, "<set-?>");
		this.applicationContext = applicationContext;
	}

	public final BackgroundDetector getBackgroundDetector() {
		BackgroundDetector backgroundDetector = this.backgroundDetector;
		if (backgroundDetector == null) {
			Intrinsics.throwUninitializedPropertyAccessException("backgroundDetector");
			throw null;
		}

		return backgroundDetector;
	}

	public final void setBackgroundDetector(BackgroundDetector backgroundDetector) {
		Intrinsics.checkNotNullParameter(backgroundDetector, "<set-?>");
		this.backgroundDetector = backgroundDetector;
	}

	public final DateFormatter getDateFormatter() {
		DateFormatter dateFormatter = this.dateFormatter;
		if (dateFormatter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("dateFormatter");
			throw null;
		}

		return dateFormatter;
	}

	public final void setDateFormatter(DateFormatter dateFormatter) {
		Intrinsics.checkNotNullParameter(dateFormatter, "<set-?>");
		this.dateFormatter = dateFormatter;
	}

	public final void requestOverlayPermission(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		// Opens the permission settings only when the permission is missing, and returns without
		// knowing whether the user grants it.
		if (!this.canDrawOverlay(context)) {
			ContextExtensionsKt.openOverlayPermission(context);
		}
	}

	public final void closeForceOrderPopup() {
		if (this.forceOrderPopup != null) {
			this.forceOrderPopup.close(this.getApplicationContext());
		}

		// The field is cleared even when close fails silently, so the next background
		// showForceOrderPopup builds a new popup.
		this.forceOrderPopup = null;
	}

	public final boolean showForceOrderPopup(Context context, Order order, boolean forced) {
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(order, "order");
		// Permission is checked against the application context, while the popup is built and
		// shown with the caller's context.
		if (!this.canDrawOverlay(this.getApplicationContext())) {
			return false;
		} else {
			if (this.getBackgroundDetector().isInBackground()) {
				// A popup still on screen is updated in place rather than recreated, so the window
				// is added only once; one its own buttons or countdown closed is replaced.
				if (this.forceOrderPopup != null && this.forceOrderPopup.getBinding().getRoot().getParent() != null) {
					this.forceOrderPopup.updateView(order, forced);
				} else {
					ForceOrderPopup popup = new ForceOrderPopup(context, order, forced, this.getDateFormatter());
					popup.show(context);
					this.forceOrderPopup = popup;
				}
			}

			// True means the permission is granted, not that a popup appeared: in the foreground
			// nothing is shown, yet true is still returned.
			return true;
		}
	}

	public final boolean showArrivingAtDestinationPopup(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		if (!this.canDrawOverlay(this.getApplicationContext())) {
			return false;
		} else {
			if (this.getBackgroundDetector().isInBackground()) {
				if (this.arrivingAtDestinationPopup != null) {
					// The previous popup is closed first so only one arriving-at-destination
					// window stays attached. A new one is always built.
					this.arrivingAtDestinationPopup.close(this.getApplicationContext());
				}

				this.arrivingAtDestinationPopup = new ArrivingAtDestinationPopup(context);
				this.arrivingAtDestinationPopup.show(context);
			}

			return true;
		}
	}

	public PopupManager() {
		// Asks the core component to inject this instance; the getters above throw for any field
		// this leaves unset.
		DependencyInjection.INSTANCE.getCoreComponent().inject(this);
	}
}
