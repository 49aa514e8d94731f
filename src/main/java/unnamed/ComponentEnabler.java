/*
 * Turns an app component on or off through the package manager and logs the outcome at debug level
 * under a work-logger tag. Failures are logged, not thrown, so the caller cannot tell from the
 * call whether the change took effect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public abstract class ComponentEnabler {
    public static final String TAG = WorkLogger.tagWithPrefix("PackageManagerHelper");

    public static void setEnabled(Context context, Class<?> cls, boolean enabled) {
        String state;
        try {
            // 1 and 2 are the PackageManager enabled and disabled states, and flag 1 is
            // DONT_KILL_APP, so the app keeps running after the change.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            WorkLogger logger = WorkLogger.get();
            String tag = TAG;
            Object[] args = new Object[2];
            args[0] = cls.getName();
            if (enabled) {
                state = "enabled";
            } else {
                state = "disabled";
            }
            args[1] = state;
            String message = String.format("%s %s", args);
            logger.debug(tag, message);
        } catch (Exception e) {
            WorkLogger logger = WorkLogger.get();
            String tag = TAG;
            Object[] args = new Object[2];
            args[0] = cls.getName();
            String failedState = "enabled";
            if (!enabled) {
                failedState = "disabled";
            }
            args[1] = failedState;
            String message = String.format("%s could not be %s", args);
            logger.debug(tag, message, e);
        }
    }
}
