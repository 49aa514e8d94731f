package tech.quabelia.core.app.components.extension;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityResultLauncher;
import unnamed.DefaultLifecycleObserver;
import unnamed.Function0;
import unnamed.Function11;
import unnamed.Intrinsics;
import unnamed.Lifecycle;
import unnamed.LifecycleOwner;
import unnamed.LifecycleRegistry;
import unnamed.LifecycleState;
import unnamed.StartActivityForResult;
import unnamed.StartIntentSenderForResult;
import unnamed.StringsKt;

public final class ActivityExtensionsKt {
    /**
     * Builds an intent that opens this app's details page in system settings. The data URI is
     * "package:" followed by this app's package name.
     */
    public static final Intent getSettingsIntent(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        final Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        return intent;
    }

    /**
     * Runs performAction at once if the lifecycle is already RESUMED. Otherwise it runs exactly
     * once, on the next resume. The cast means the lifecycle must be a LifecycleRegistry; any
     * other Lifecycle throws ClassCastException.
     */
    public static final void handleOnResume(final Lifecycle lifecycle, final Function0 performAction) {
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        Intrinsics.checkNotNullParameter(performAction, "performAction");
        if (((LifecycleRegistry) lifecycle).state.isAtLeast(LifecycleState.RESUMED)) {
            performAction.invoke();
        } else {
            // Run the action once on the next resume, then stop observing.
            lifecycle.addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(LifecycleOwner owner) {
                    Intrinsics.checkNotNullParameter(owner, "owner");
                }

                @Override
                public void onDestroy(LifecycleOwner owner) {
                    Intrinsics.checkNotNullParameter(owner, "owner");
                }

                @Override
                public void onPause(LifecycleOwner lifecycleOwner) {
                    Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
                }

                @Override
                public void onResume(LifecycleOwner lifecycleOwner) {
                    Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
                    // The observer is removed before the action runs. A later resume cannot fire
                    // it again, even if the action throws.
                    lifecycle.removeObserver(this);
                    performAction.invoke();
                }

                @Override
                public void onStart(LifecycleOwner owner) {
                    Intrinsics.checkNotNullParameter(owner, "owner");
                }

                @Override
                public void onStop(LifecycleOwner owner) {
                    Intrinsics.checkNotNullParameter(owner, "owner");
                }
            });
        }
    }

    /**
     * Hides the soft keyboard for whichever view has focus, clearing that focus first.
     */
    public static final void hideKeyboard(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        // With nothing focused, a new View is created only to read a window token. It is not
        // attached, so getWindowToken returns null.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        InputMethodManager inputMethodService = ContextExtensionsKt.getInputMethodService(activity);
        inputMethodService.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    /**
     * Registers a launcher that hands each result to `result`. AndroidX requires this to be called
     * before the activity reaches STARTED, so call it during initialisation or onCreate.
     */
    public static final ActivityResultLauncher startForResult(final AppCompatActivity appCompatActivity, final Function11 result) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "<this>");
        Intrinsics.checkNotNullParameter(result, "result");
        ActivityResultLauncher registerForActivityResult = appCompatActivity.registerForActivityResult(new StartActivityForResult(), new ActivityExtensionsKt$sam$androidx_activity_result_ActivityResultCallback$0(result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026ivityForResult(), result)");
        return registerForActivityResult;
    }

    /**
     * Same as startForResult, but for launches that use an IntentSender request.
     */
    public static final ActivityResultLauncher startForResultIntentSender(final AppCompatActivity appCompatActivity, final Function11 result) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "<this>");
        Intrinsics.checkNotNullParameter(result, "result");
        ActivityResultLauncher registerForActivityResult = appCompatActivity.registerForActivityResult(new StartIntentSenderForResult(), new ActivityExtensionsKt$sam$androidx_activity_result_ActivityResultCallback$0(result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026enderForResult(), result)");
        return registerForActivityResult;
    }

    /**
     * Shows a short toast (0 is Toast.LENGTH_SHORT). A null, empty or whitespace-only message
     * shows nothing.
     */
    public static final void toast(final Activity activity, String message) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        if (!StringsKt.isBlank(message == null ? "" : message)) {
            Toast.makeText(activity, message, 0).show();
        }
    }
}
