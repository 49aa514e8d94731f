/*
 * Callback class that MainScreenActivity builds three times for its activity-result launchers. The
 * index field picks the reaction and owner holds the activity. Index 0 belongs to the edit-profile
 * launcher: when c is -1 it logs out and restarts at the splash screen. Index 1 belongs to the
 * location-settings launcher: whatever the result, it re-checks the location permission. Index 2
 * belongs to the ride-stops launcher: it posts a stops-changed event when c is -1, then always
 * redraws the route and trip points.
 */
package tech.quabelia.client.presentation.mainscreen;

import android.content.Intent;

import java.util.Objects;

import tech.quabelia.client.presentation.splashscreen.SplashScreenActivity;
import tech.quabelia.shared.eventBus.BaseEventKt;

import unnamed.ActivityResult;
import unnamed.BaseDialog;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.RouteRenderer;
import unnamed.StopEvents;
import unnamed.Unit;

public final class ActivityResultHandler extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke; the MainScreenActivity constructor passes 2, 0 and 1 for the
     * ride, profile and location-settings launchers.
     */
    public final int index;
    public final Object owner;

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        if (i == 0) {
            ActivityResult it = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            // Any other value of c leaves the session and the screen untouched.
            if (it.c == -1) {
                ((MainScreenActivity) this.owner).getPresenter().logout();
                MainScreenActivity mainScreenActivity = (MainScreenActivity) this.owner;
                Objects.requireNonNull(mainScreenActivity);
                Intrinsics.checkNotNullParameter(mainScreenActivity, "context");
                mainScreenActivity.startActivity(new Intent(mainScreenActivity, SplashScreenActivity.class));
                // finish removes the main screen from the back stack, so pressing back from the
                // splash screen does not return to it after logout.
                mainScreenActivity.finish();
            }
            return Unit.INSTANCE;
        } else if (i != 1) {
            if (i == 2) {
                ActivityResult it2 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                if (it2.c == -1) {
                    BaseEventKt.post(StopEvents.StopsChanged.INSTANCE);
                }
                // The route and trip points are redrawn whatever c is, so coming back from the
                // stop list without changes still restores the map drawing.
                RouteRenderer renderer = ((MainScreenActivity) this.owner).routeRenderer;
                if (renderer != null) {
                    renderer.showRoute();
                }
                ((MainScreenActivity) this.owner).showTripPoints();
                return Unit.INSTANCE;
            }
            throw null;
        } else {
            Intrinsics.checkNotNullParameter((ActivityResult) obj, "it");
            MainScreenActivity mainScreenActivity2 = (MainScreenActivity) this.owner;
            int i2 = MainScreenActivity.defaultState;
            // The result itself is not read here; only the permission state after returning
            // decides whether the prompt is dismissed and the camera recentred.
            if (mainScreenActivity2.hasLocationPermission()) {
                BaseDialog dialog = ((MainScreenActivity) this.owner).locationPermissionDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((MainScreenActivity) this.owner).moveToCurrentLocation();
            }
            return Unit.INSTANCE;
        }
    }

    public ActivityResultHandler(int i, Object obj) {
        super(1);
        this.index = i;
        this.owner = obj;
    }
}
