/*
 * Gives typed access to a small car card: an image, a plate, a title and a section heading under a
 * ConstraintLayout root. It works standalone through inflate, and also from
 * ActivityEditProfileBinding.bind, which passes it the included view with ID carProfile. bind
 * looks up the four children in declaration order, casts each one, and throws NullPointerException
 * naming the first ID it cannot find.
 */
package tech.quabelia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import tech.quabelia.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEditProfileCarBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final RoundedImageView carImage;

    public final AppCompatTextView carPlate;

    public final AppCompatTextView carTitle;

    public final AppCompatTextView editProfileCarTitle;

    /**
     * Private, so instances exist only after bind has found all four children.
     */
    private ActivityEditProfileCarBinding(ConstraintLayout rootView, RoundedImageView carImage,
                                          AppCompatTextView carPlate, AppCompatTextView carTitle,
                                          AppCompatTextView editProfileCarTitle) {
        this.rootView = rootView;
        this.carImage = carImage;
        this.carPlate = carPlate;
        this.carTitle = carTitle;
        this.editProfileCarTitle = editProfileCarTitle;
    }

    public static ActivityEditProfileCarBinding bind(View view) {
        // i follows the lookup sequence so that the final error reports the ID that was missing.
        int i = R.id.carImage;
        // Only descendants of view are searched; a widget of another type under this ID throws
        // ClassCastException rather than the missing-view error.
        RoundedImageView carImage = (RoundedImageView) ViewBindings.findChildViewById(view, i);
        if (carImage != null) {
            i = R.id.carPlate;
            AppCompatTextView carPlate = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (carPlate != null) {
                i = R.id.carTitle;
                AppCompatTextView carTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (carTitle != null) {
                    i = R.id.editProfileCarTitle;
                    AppCompatTextView editProfileCarTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (editProfileCarTitle != null) {
                        // The cast means any view passed in, including the include root from
                        // ActivityEditProfileBinding, must be a ConstraintLayout.
                        return new ActivityEditProfileCarBinding((ConstraintLayout) view, carImage, carPlate, carTitle,
                                editProfileCarTitle);
                    }
                }
            }
        }
        // For example, if carImage and carPlate are found but carTitle is not, the message names
        // R.id.carTitle, in the form package:id/carTitle.
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(i)));
    }

    public static ActivityEditProfileCarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityEditProfileCarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                                        boolean z) {
        // attachToRoot is always false, so any attaching is done by addView below, and that needs
        // a non-null viewGroup when the flag is true.
        View inflate = layoutInflater.inflate(R.layout.activity_edit_profile_car, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
