/*
 * Gives typed access to the three value labels of the driver stats header, whose root is a
 * LinearLayoutCompat. ActivityEditProfileBinding.bind calls it on the included view with ID
 * driverStats, and inflate can also create it standalone. bind checks the labels in order and
 * throws NullPointerException naming the first one that is missing. The root is stored twice, as
 * rootView and as the public driverStats field, so both refer to the same object.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEditProfileDriverHeaderBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final AppCompatTextView activityValue;

    /**
     * Same object as rootView. findChildViewById never matches the view it is given, so bind takes
     * this straight from the root instead of looking it up.
     */
    public final LinearLayoutCompat driverStats;

    public final AppCompatTextView ratingValue;

    public final AppCompatTextView ridesValue;

    /**
     * Only bind calls this, and it passes the root cast to LinearLayoutCompat as both the first
     * and the third argument.
     */
    private ActivityEditProfileDriverHeaderBinding(LinearLayoutCompat rootView,
                                                   AppCompatTextView activityValue,
                                                   LinearLayoutCompat driverStats,
                                                   AppCompatTextView ratingValue,
                                                   AppCompatTextView ridesValue) {
        this.rootView = rootView;
        this.activityValue = activityValue;
        this.driverStats = driverStats;
        this.ratingValue = ratingValue;
        this.ridesValue = ridesValue;
    }

    public static ActivityEditProfileDriverHeaderBinding bind(View view) {
        // i is set before each lookup so the error can name the ID that failed.
        int i = R.id.activityValue;
        AppCompatTextView activityValue = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (activityValue != null) {
            // The root view itself is the driverStats layout
            LinearLayoutCompat driverStats = (LinearLayoutCompat) view;
            i = R.id.ratingValue;
            AppCompatTextView ratingValue = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (ratingValue != null) {
                i = R.id.ridesValue;
                AppCompatTextView ridesValue = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (ridesValue != null) {
                    // driverStats is passed twice, filling both rootView and the public field,
                    // which keeps getRoot() and driverStats identical.
                    return new ActivityEditProfileDriverHeaderBinding(driverStats, activityValue, driverStats,
                            ratingValue, ridesValue);
                }
            }
        }
        // For example, if activityValue is found but ratingValue is not, i is R.id.ratingValue and
        // the message names it, in the form package:id/ratingValue.
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    public static ActivityEditProfileDriverHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityEditProfileDriverHeaderBinding inflate(LayoutInflater layoutInflater,
                                                                 ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false; when the flag is true, the addView call below attaches the
        // view and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_edit_profile_driver_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
