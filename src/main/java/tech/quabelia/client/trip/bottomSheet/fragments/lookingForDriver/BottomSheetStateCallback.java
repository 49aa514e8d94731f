/*
 * Bottom-sheet callback whose two handlers only check that the sheet view is non-null, so sheet
 * slides and state changes cause no further action.
 */
package tech.quabelia.client.trip.bottomSheet.fragments.lookingForDriver;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import unnamed.Intrinsics;

public final class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public void onStateChanged(View bottomSheet, int i) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }

    @Override
    public void onSlide(View bottomSheet, float f) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }
}
