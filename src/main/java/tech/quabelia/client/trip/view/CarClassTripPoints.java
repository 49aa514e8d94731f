/*
 * A ConstraintLayout whose content comes from the car_class_trip_points layout, set up through
 * ClickUtils.setupLayout in the three-argument constructor. The other two constructors call that
 * one with a null attribute set and style 0.
 */
package tech.quabelia.client.trip.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ClickUtils;
import unnamed.Intrinsics;
import unnamed.TripLayouts;

public final class CarClassTripPoints extends ConstraintLayout {
    public CarClassTripPoints(Context context) {
        this(context, null, 0);
    }

    public CarClassTripPoints(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CarClassTripPoints(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        ClickUtils.setupLayout(this, TripLayouts.car_class_trip_points, true);
    }
}
