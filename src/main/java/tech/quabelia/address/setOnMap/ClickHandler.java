/*
 * Runs one of three SetOnMapActivity click actions, chosen by the action code given with the
 * target activity: 0 finishes, 1 requests the user location, 2 returns the picked address. The
 * activity's initViews creates one instance per button.
 */
package tech.quabelia.address.setOnMap;

import android.content.Intent;

import tech.quabelia.R;
import tech.quabelia.client.core.views.PickAddressMarker;
import tech.quabelia.shared.entity.geo.Address;

import unnamed.AndroidUtils;
import unnamed.ef5;
import unnamed.fd5;
import unnamed.pg5;

public final class ClickHandler extends pg5 implements ef5 {
    public final int action;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                ((SetOnMapActivity) target).finish();
                return fd5.a;
            case 1:
                ((SetOnMapActivity) target).requestUserLocation();
                return fd5.a;
            // Does nothing while the marker is still loading. Otherwise the result is -1 with the
            // marker's address, or an intent without the extra when the marker holds none, and the
            // activity finishes.
            case 2:
                SetOnMapActivity activity = (SetOnMapActivity) target;
                int pickAddressMarker = R.id.pickAddressMarker;
                if (!((PickAddressMarker) activity.findViewById(pickAddressMarker)).isLoading) {
                    Intent intent = new Intent();
                    Address currentAddress = ((PickAddressMarker) activity.findViewById(pickAddressMarker))
                            .getCurrentAddress();
                    if (currentAddress != null) {
                        AndroidUtils.putAddressExtra(intent, currentAddress);
                    }
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                return fd5.a;
            default:
                throw null;
        }
    }

    public ClickHandler(int action, Object target) {
        super(0);
        this.action = action;
        this.target = target;
    }
}
