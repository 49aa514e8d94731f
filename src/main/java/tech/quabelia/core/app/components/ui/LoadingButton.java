/*
 * Composite button built from an inflated layout that holds a text label, an optional icon, an
 * activity count badge and a progress spinner. Each setter stores its value in a field and then
 * pushes it into the matching child view, so fields and views stay in step as long as changes go
 * through the setters. The XML constructor reads the text, enabled flag, icon, text color and
 * background from attributes and applies them once. Loading mode is built on enabling: turning it
 * on disables and dims the button, and turning it off enables it again.
 */
package tech.quabelia.core.app.components.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import tech.quabelia.core.R;

public final class LoadingButton extends ConstraintLayout {
    // Private, so that Kotlin's button.enable / .text / ... go through the setters that update the views.
    private int activity;
    private boolean enable;
    private boolean loading;
    /**
     * Empty by default, so getText returns "" rather than null until setText is called.
     */
    private String text = "";
    /**
     * -1 is the "no icon" value that setIcon checks; any other value is used as a drawable
     * resource id.
     */
    private int icon = -1;

    public LoadingButton(Context context) {
        this(context, null, 0);
    }

    public final int getActivity() {
        return activity;
    }

    public final boolean getEnable() {
        return enable;
    }

    public final int getIcon() {
        return icon;
    }

    public final boolean getLoading() {
        return loading;
    }

    public final boolean isEnable() {
        return enable;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final String getText() {
        return text;
    }

    /**
     * A count of 0 hides the badge; any other value, negative ones included, is shown as its
     * decimal string, so 3 displays "3".
     */
    public final void setActivity(int value) {
        activity = value;
        AppCompatTextView activityText = (AppCompatTextView) findViewById(R.id.activityText);
        activityText.setVisibility(activity != 0 ? View.VISIBLE : View.GONE);
        activityText.setText(String.valueOf(activity));
    }

    /**
     * A disabled button is drawn at half opacity; the field is written last, after the view state
     * it mirrors.
     */
    public final void setEnable(boolean value) {
        setEnabled(value);
        setAlpha(isEnabled() ? 1.0F : 0.5F);
        enable = value;
    }

    public final void setIcon(int value) {
        icon = value;
        View iconView = findViewById(R.id.iconView);
        iconView.setVisibility(icon != -1 ? View.VISIBLE : View.GONE);
        if (icon != -1) {
            ((AppCompatImageView) findViewById(R.id.iconView)).setImageResource(icon);
        }
    }

    /**
     * Clearing loading always enables the button again, even if it was disabled before loading
     * started.
     */
    public final void setLoading(boolean value) {
        setEnable(!value);
        View progress = findViewById(R.id.progress);
        progress.setVisibility(value ? View.VISIBLE : View.GONE);
        loading = value;
    }

    public final void setText(String value) {
        text = value;
        ((AppCompatTextView) findViewById(R.id.loadingButtonBackground).findViewById(R.id.button)).setText(text);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must run before any findViewById below. The text view is looked up inside the inflated
        // layout, since a LoadingButton may itself carry the id "button".
        LayoutInflater.from(getContext()).inflate(R.layout.view_loading_button, this, true);
        View progress = findViewById(R.id.progress);
        progress.setVisibility(View.GONE);
        View iconView = findViewById(R.id.iconView);
        iconView.setVisibility(View.GONE);
        // With null attrs, as from the one- and two-argument constructors when there are no
        // attributes, only the inflation and hiding above run: the field enable stays false and
        // the view keeps its default enabled state and alpha.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton, 0, 0);
            // Without android:enabled in the XML, the button starts disabled and at half opacity.
            boolean enable = typedArray.getBoolean(R.styleable.LoadingButton_android_enabled, false);
            CharSequence text = typedArray.getText(R.styleable.LoadingButton_android_text);
            // The same color is used for the label and, below, the spinner tint, so both match;
            // white when no color is given.
            int textColor = typedArray.getResourceId(R.styleable.LoadingButton_textColor, R.color.white);
            int background = typedArray.getResourceId(R.styleable.LoadingButton_android_background,
                    R.drawable.background_loading_button);
            // Goes through setIcon so that the -1 default keeps the icon view hidden.
            setIcon(typedArray.getResourceId(R.styleable.LoadingButton_icon, -1));
            // The field and the label are set directly here; a missing text attribute leaves the
            // field as an empty string.
            this.text = text != null ? text.toString() : "";
            ((AppCompatTextView) findViewById(R.id.loadingButtonBackground).findViewById(R.id.button)).setText(text);
            setEnable(enable);
            ((ConstraintLayout) findViewById(R.id.loadingButtonBackground))
                    .setBackground(ContextCompat.getDrawable(context, background));
            ((AppCompatTextView) findViewById(R.id.loadingButtonBackground).findViewById(R.id.button)).setTextColor(ContextCompat.getColor(context, textColor));
            ((ProgressBar) findViewById(R.id.progress)).getIndeterminateDrawable()
                    .setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), textColor), PorterDuff.Mode.SRC_IN));
            // Recycled only after every attribute has been read, since a TypedArray must not be
            // used after recycle.
            typedArray.recycle();
        }
    }

    /**
     * Resolves the string resource in the view's context and delegates, so the field holds the
     * resolved text, not the id.
     */
    public final void setText(int resId) {
        setText(getContext().getString(resId));
    }
}
