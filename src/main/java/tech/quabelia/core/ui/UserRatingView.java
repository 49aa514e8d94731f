/*
 * Shows a user's picture and numeric rating using the view_user_rating layout. XML attributes set
 * the image size and placeholder, which default to 70 dp and ic_user_profile. setUserImage loads
 * the picture with that placeholder. setUserRating shows the value with two decimals and hides the
 * label when it is exactly zero. set applies the rating first, then the image.
 */
package tech.quabelia.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;

import unnamed.AndroidUtils;
import unnamed.ClickUtils;
import unnamed.Drawables;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.Styleables;
import unnamed.og5;

public final class UserRatingView extends ConstraintLayout {

    /**
     * Stores the value, then loads it into the image view with placeholderResId as the
     * placeholder.
     */
    public final void setUserImage(String value) {
        og5.e(value, "value");
        this.userImage = value;
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.findViewById(Ids.image);
        og5.d(appCompatImageView, "image");
        ClickUtils.loadImage(appCompatImageView, this.userImage, this.placeholderResId, true, false, false, null, 56);
    }

    public final String getUserImage() {
        return this.userImage;
    }

    /**
     * A null rating is stored but leaves the label untouched, so the previous text and visibility
     * remain. Otherwise 4.5 shows "4.50", and 0.0 sets "0.00" but hides the label (8 is GONE).
     */
    public final void setUserRating(Float rating) {
        this.userRating = rating;

        if(userRating != null) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.findViewById(Ids.rating);
            // a rating of exactly zero is hidden
            appCompatTextView.setVisibility(!(this.getUserRating() != null && this.getUserRating() == 0.0F) ? 0 : 8);
            // Formats with the default locale, so the decimal separator follows the device
            // settings.
            String s = String.format("%.2f", Arrays.copyOf(new Object[]{this.getUserRating()}, 1));
            og5.d(s, "java.lang.String.format(format, *args)");
            appCompatTextView.setText(s);
        }

    }

    public final Float getUserRating() {
        return this.userRating;
    }

    public final void set(String userImage, Float ratings) {
        og5.e(userImage, "userImage");
        this.setUserRating(ratings);
        this.setUserImage(userImage);
    }

    public String userImage;
    public Float userRating;
    public int placeholderResId;

    public UserRatingView(Context context) {
        this(context, null, 0);
    }

    public UserRatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Without attrs, the image keeps the layout's own size and drawable. With attrs, it gets a
     * square size x size layout (70 dp by default) and the placeholder drawable.
     */
    public UserRatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        int placeholderId = Drawables.ic_user_profile;
        this.placeholderResId = Drawables.ic_user_profile;
        this.userImage = "";
        ClickUtils.inflate(this, Layouts.view_user_rating, true);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, Styleables.UserRatingView, 0, 0);
            og5.d(array, "context.obtainStyledAttr\u2026ble.UserRatingView, 0, 0)");
            var placeholder = array.getResourceId(Styleables.UserRatingView_placeholder, placeholderId);
            var size = array.getDimension(Styleables.UserRatingView_size, AndroidUtils.dpToPx(70));
            AppCompatImageView imageView = (AppCompatImageView) this.findViewById(Ids.image);
            // The dimension is truncated to whole pixels, so 70.9 becomes 70.
            var sizePx = (int) size;
            android.view.ViewGroup.LayoutParams layoutParams = (new LayoutParams(sizePx, sizePx));

            imageView.setLayoutParams((android.view.ViewGroup.LayoutParams) layoutParams);
            this.placeholderResId = placeholder;
            ((AppCompatImageView) this.findViewById(Ids.image)).setImageDrawable(AndroidUtils.getDrawable(context, this.placeholderResId));
            array.recycle();
        }

    }
}
