/*
 * Switches an activity's status bar between light and dark icon styles and reports whether the
 * application context is in night mode. Below API 30 it changes the decor view's system UI
 * visibility bits; from API 30 on it uses the WindowInsetsController. The constructor injects
 * applicationContext, which only isDarkModeEnabled reads.
 */
package tech.quabelia.core.app.components.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.WindowInsetsController;

import tech.quabelia.core.dagger.DependencyInjection;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeHelper {
    public Context applicationContext;

    public ThemeHelper() {
        // Injection fills applicationContext; until then getApplicationContext throws.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    public final void setLightStatusBar(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (Build.VERSION.SDK_INT < 30) {
            View decorView = activity.getWindow().getDecorView();
            // The flag is ORed in, so other system UI flags already set on the decor view are
            // kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return;
        }
        WindowInsetsController windowInsetsController = activity.getWindow().getDecorView().getWindowInsetsController();
        if (windowInsetsController != null) {
            // Value and mask are both APPEARANCE_LIGHT_STATUS_BARS, so only that bit is set. If
            // the decor view returns no controller, nothing changes.
            windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
    }

    public final void clearLightStatusBar(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (Build.VERSION.SDK_INT < 30) {
            View decorView = activity.getWindow().getDecorView();
            // Only the light status bar bit is cleared and other flags stay.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return;
        }
        WindowInsetsController windowInsetsController = activity.getWindow().getDecorView().getWindowInsetsController();
        if (windowInsetsController != null) {
            // A value of 0 under the same mask clears only that bit and leaves other appearance
            // bits as they were.
            windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
    }

    public final Context getApplicationContext() {
        Context context = this.applicationContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        throw null;
    }

    public final void setApplicationContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.applicationContext = context;
    }

    public final boolean isDarkModeEnabled() {
        Resources resources = getApplicationContext().getResources();
        // For example, uiMode 0x21 masked with 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES, so
        // this returns true. A uiMode of 0x11 gives 0x10 and returns false.
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
