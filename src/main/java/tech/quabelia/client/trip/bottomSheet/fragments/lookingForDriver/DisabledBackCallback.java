/*
 * Back-press callback that starts disabled, since the constructor passes false, and whose handler
 * has an empty body.
 */
package tech.quabelia.client.trip.bottomSheet.fragments.lookingForDriver;

import unnamed.OnBackPressedCallback;

public final class DisabledBackCallback extends OnBackPressedCallback {
    public DisabledBackCallback() {
        super(false);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
