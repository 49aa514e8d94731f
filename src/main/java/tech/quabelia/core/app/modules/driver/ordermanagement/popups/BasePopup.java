/*
 * Base for overlay popups drawn through WindowManager above other apps. A subclass supplies a view
 * binding and fills it in initUI, and show and close add or remove its root view with one shared
 * set of layout params. Those params give a full-width, content-height window at the bottom of the
 * screen that never takes input focus.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.popups;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.eventBus.ApplicationEvent;
import tech.quabelia.core.network.eventBus.BaseEventKt;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public abstract class BasePopup<B extends ViewBinding> {
	private final B binding;
	private final WindowManager.LayoutParams mParams;

	// Holder for the annotations of the mParams property
	public static void getMParams$annotations() {
	}

	public final B getBinding() {
		return this.binding;
	}

	/**
	 * Hook for subclasses. show runs it on every call, before attaching, so it can refresh a popup
	 * that is already on screen.
	 */
	public void initUI() {
	}

	public final WindowManager.LayoutParams getMParams() {
		return this.mParams;
	}

	public final void bringAppToFront() {
		BaseEventKt.post(ApplicationEvent.BringAppToFront.INSTANCE);
	}

	public void show(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");

		try {
			this.initUI();
			// Adding an already attached view makes WindowManager throw, so the root is added only
			// when it has neither a window token nor a parent. Repeated show calls then only rerun
			// initUI.
			if (this.binding.getRoot().getWindowToken() == null && this.binding.getRoot().getParent() == null) {
				WindowManager windowManager = ContextExtensionsKt.getWindowService(context);
				View root = this.binding.getRoot();
				windowManager.addView(root, this.mParams);
			}
		} catch (Exception e) {
			// Failures while attaching the overlay are ignored
		}
	}

	public void close(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");

		try {
			WindowManager windowManager = ContextExtensionsKt.getWindowService(context);
			View root = this.binding.getRoot();
			// Removing a view that was never added throws, and the catch below swallows it, so
			// calling close twice does nothing more.
			windowManager.removeView(root);
		} catch (Exception e) {
			// Failures while detaching the overlay are ignored
		}
	}

	public BasePopup(B binding) {
		super();
		Intrinsics.checkNotNullParameter(binding, "binding");
		this.binding = binding;
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.format = PixelFormat.TRANSLUCENT;
		params.gravity = Gravity.BOTTOM;
		// Application overlay window on API 26+, system alert window before
		params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		this.mParams = params;
	}
}
