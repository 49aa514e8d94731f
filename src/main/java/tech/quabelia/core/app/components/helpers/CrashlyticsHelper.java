/*
 * Wraps the FirebaseCrashlytics singleton. setExternalId tags later crash reports with a numeric
 * id written as text, logoutUser replaces that id, and logException records a non-fatal exception
 * built from a message string.
 */
package tech.quabelia.core.app.components.helpers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsHelper {
    public final void logoutUser() {
        FirebaseCrashlytics.getInstance().setUserId("");
    }

    public final void setExternalId(long externalId) {
        FirebaseCrashlytics.getInstance().setUserId(String.valueOf(externalId));
    }

    public final void logException(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        FirebaseCrashlytics.getInstance().recordException(new Exception(message));
    }
}
