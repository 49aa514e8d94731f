/*
 * Decides whether the app may ask a client for feedback, from the login state and role in
 * UserManager and a trip counter kept in AppFeedbackPreferences. Both dependencies are filled in
 * by the core component when an instance is built, and each getter throws if its field is still
 * null. incrementTripCounter raises the stored counter, and checkClientConditions reads it back
 * through hasTripsDone.
 */
package tech.quabelia.core.app.modules.common.feedback.manager;

import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.user.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class AppFeedbackManager {

    public AppFeedbackPreferences appFeedbackPreferences;
    public UserManager userManager;

    {
        // Runs before the constructor body, so both fields are set before any method can reach the
        // getters.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    public final boolean checkClientConditions() {
        // True only for a logged-in user who is not a driver and has at least one counted trip.
        // The checks short-circuit in that order, so the preferences are read only for logged-in
        // non-drivers.
        return getUserManager().isLoggedIn()
                && !getUserManager().isDriver()
                && hasTripsDone();
    }

    public final AppFeedbackPreferences incrementTripCounter() {
        AppFeedbackPreferences prefs = getAppFeedbackPreferences();
        // The counter saturates at 1: a stored 0 becomes 1, and a stored 1 stays 1, so repeated
        // calls write at most once.
        if (prefs.getTripCounter() < 1) {
            prefs.setTripCounter(prefs.getTripCounter() + 1);
        }
        return prefs;
    }

    private final boolean hasTripsDone() {
        return getAppFeedbackPreferences().getTripCounter() >= 1;
    }

    public final AppFeedbackPreferences getAppFeedbackPreferences() {
        AppFeedbackPreferences appFeedbackPreferences = this.appFeedbackPreferences;
        if (appFeedbackPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appFeedbackPreferences");
            // Never reached because the call above throws; it lets the method end without
            // returning null.
            throw null;
        }
        return appFeedbackPreferences;
    }

    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            throw null;
        }
        return userManager;
    }

    public final void setAppFeedbackPreferences(AppFeedbackPreferences appFeedbackPreferences) {
        Intrinsics.checkNotNullParameter(appFeedbackPreferences, "<set-?>");
        this.appFeedbackPreferences = appFeedbackPreferences;
    }

    public final void setUserManager(UserManager userManager) {
        Intrinsics.checkNotNullParameter(userManager, "<set-?>");
        this.userManager = userManager;
    }
}
