/*
 * Click callback that MainScreenActivity.initViews attaches to the menu button, the back button
 * and the trip-details panel, with index choosing the action. Index 0 opens the navigation drawer
 * and index 1 asks the presenter to navigate back. Index 2 launches the stop list through
 * rideResultLauncher, so its result arrives in ActivityResultHandler with index 2.
 */
package tech.quabelia.client.presentation.mainscreen;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import tech.quabelia.client.trip.stops.list.StopListActivity;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.NavigationDrawer;
import unnamed.Unit;

public final class ClickHandler extends Lambda implements Function0 {
    public final int index;
    public final Object owner;

    @Override
    public final Object invoke() {
        int i = this.index;
        if (i == 0) {
            // navigationDrawer is assigned in initViews; while it is null the click does nothing
            // and returns Unit.
            NavigationDrawer drawer = ((MainScreenActivity) this.owner).navigationDrawer;
            if (drawer != null) {
                DrawerLayout drawerLayout = drawer.drawerLayout;
                View drawerView = drawerLayout.findDrawerWithGravity(8388611);
                if (drawerView != null) {
                    drawerLayout.openDrawer(drawerView, true);
                    return Unit.INSTANCE;
                }
                // A drawer layout with no drawer at that gravity throws IllegalArgumentException
                // rather than ignoring the click.
                throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(8388611));
            }
            Unit unit = Unit.INSTANCE;
            return unit;
        } else if (i != 1) {
            if (i == 2) {
                ((MainScreenActivity) this.owner).rideResultLauncher.launch(new Intent((MainScreenActivity) this.owner, StopListActivity.class), null);
                return Unit.INSTANCE;
            }
            throw null;
        } else {
            MainScreenActivity mainScreenActivity = (MainScreenActivity) this.owner;
            int i2 = MainScreenActivity.defaultState;
            mainScreenActivity.getPresenter().navigateBack();
            return Unit.INSTANCE;
        }
    }

    public ClickHandler(int i, Object obj) {
        super(0);
        this.index = i;
        this.owner = obj;
    }
}
