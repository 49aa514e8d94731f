/*
 * Base dialog that shows a view binding's root as its content over a transparent window
 * background. A single cancelable flag, false unless given, controls both back-press cancelling
 * and cancelling on touches outside. Subclasses put their view setup in initUI, which runs when
 * the dialog is attached to a window.
 */
package tech.quabelia.core.mvp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAlert<B extends ViewBinding> extends AppCompatDialog {
    private final B binding;
    private final boolean cancelable;

    // Bit 4 of the mask marks "cancelable" as omitted, which then defaults to false.
    public BaseAlert(Context context, ViewBinding viewBinding, boolean cancelable, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (B) viewBinding, (mask & 4) != 0 ? false : cancelable);
    }

    /**
     * Clears FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so input views inside the dialog can
     * take focus and raise the soft keyboard; if there is no window, nothing changes.
     */
    private final Window setWindowOptions() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        return window;
    }

    public final B getBinding() {
        return this.binding;
    }

    public void initUI() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        initUI();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setWindowOptions();
        // Both calls use the same flag, so the dialog is either dismissable by back and outside
        // taps or by neither.
        setCancelable(this.cancelable);
        setCanceledOnTouchOutside(this.cancelable);
        setContentView(this.binding.getRoot());
    }

    // cancelable left out: false, as with the mask constructor above.
    public BaseAlert(Context context, B viewBinding) {
        this(context, viewBinding, false);
    }

    public BaseAlert(Context context, B viewBinding, boolean cancelable) {
        // Theme id 0 makes AppCompatDialog resolve its default dialog theme from the context.
        super(context, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        this.binding = viewBinding;
        this.cancelable = cancelable;
    }
}
