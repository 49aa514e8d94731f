/*
 * Builds a reusable settings row from an inflated layout: a title, an optional subtitle, an
 * optional icon, a separator and an optional switch, configured from XML attributes. The switch
 * state is mirrored in switchChecked. setChecked writes both the field and the widget.
 * switchListener, once attached to the inner switch, first invokes onSwitchChangedListener and
 * then records the new state. Owners read the state with getSwitchChecked and may replace the
 * callback, which starts as the shared no-op listener.
 */
package tech.quabelia.client.settings.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.ui.SwitchView;

import unnamed.AndroidUtils;
import unnamed.ClickUtils;
import unnamed.ColorIds;
import unnamed.Function1;
import unnamed.LayoutIds;
import unnamed.StyleableIds;
import unnamed.Unit;
import unnamed.ViewIds;

public final class SettingView extends ConstraintLayout {
    /**
     * Cached switch state; setSwitchChecked changes only this field, not the widget.
     */
    public boolean switchChecked;
    public String titleText;
    public String subtitleText;
    /**
     * Starts as the no-op listener, so switchListener can invoke it without a null check.
     */
    public Function1<? super Boolean, Unit> onSwitchChangedListener;
    /**
     * Public so an owner that detaches it from the switch can reattach it, as
     * PriceEstimateActivity does.
     */
    public final SwitchView.OnCheckedChangeListener switchListener;

    public SettingView(Context context) {
        this(context, null, 0);
    }

    @SuppressWarnings("unchecked")
    public final Function1<Boolean, Unit> getOnSwitchChangedListener() {
        // The cast holds because a function accepting any supertype of Boolean accepts a Boolean.
        return (Function1<Boolean, Unit>) onSwitchChangedListener;
    }

    public final String getSubtitleText() {
        return subtitleText;
    }

    public final boolean getSwitchChecked() {
        return switchChecked;
    }

    public final String getTitleText() {
        return titleText;
    }

    public final void setChecked(boolean checked) {
        switchChecked = checked;
        ((SwitchView) findViewById(ViewIds.switchView)).setChecked(checked);
    }

    public final void setOnSwitchChangedListener(Function1<? super Boolean, Unit> listener) {
        this.onSwitchChangedListener = listener;
    }

    public final void setSubtitleText(String value) {
        subtitleText = value;
        // An empty string hides the subtitle, and any other value shows it with that text. The
        // value must not be null; the constructor turns a missing attribute into an empty string
        // first.
        if (value.isEmpty()) {
            View subtitleView = (AppCompatTextView) findViewById(ViewIds.subtitle);
            subtitleView.setVisibility(View.GONE);
            return;
        }
        int subtitle = ViewIds.subtitle;
        View subtitleView = (AppCompatTextView) findViewById(subtitle);
        subtitleView.setVisibility(View.VISIBLE);
        ((AppCompatTextView) findViewById(subtitle)).setText(value);
    }

    public final void setSwitchChecked(boolean checked) {
        switchChecked = checked;
    }

    public final void setTitleText(String value) {
        titleText = value;
        ((AppCompatTextView) findViewById(ViewIds.title)).setText(value);
    }

    public SettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String fallback = "";
        titleText = "";
        subtitleText = "";
        this.onSwitchChangedListener = NoOpSwitchListener.DEFAULT_LISTENER;
        // The callback runs before setSwitchChecked, so inside the callback getSwitchChecked still
        // returns the previous state.
        switchListener = new SwitchView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchView view, boolean isChecked) {
                SettingView.this.getOnSwitchChangedListener().invoke(isChecked);
                SettingView.this.setSwitchChecked(isChecked);
            }
        };
        // Inflation must come before every findViewById call below.
        ClickUtils.inflate(this, LayoutIds.element_settings, true);
        // Without attributes no setup runs. The views keep their layout defaults, and
        // switchListener is never attached, so taps reach neither the callback nor switchChecked
        // until an owner attaches it.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableIds.SettingView, 0, 0);
            // Both flags default to false, so the switch stays hidden unless showSwitch is set.
            boolean showSwitch = array.getBoolean(StyleableIds.SettingView_showSwitch, false);
            boolean showSeparator = array.getBoolean(StyleableIds.SettingView_showSeparator, false);
            String title = array.getString(StyleableIds.SettingView_title);
            setTitleText(title == null ? "" : title);
            String subtitle = array.getString(StyleableIds.SettingView_subtitle);
            setSubtitleText(subtitle != null ? subtitle : fallback);
            // -1 marks a missing icon. Example: no icon attribute gives -1, and the icon view is
            // hidden.
            int iconResId = array.getResourceId(StyleableIds.SettingView_icon, -1);
            int switchViewId = ViewIds.switchView;
            View switchView = (SwitchView) findViewById(switchViewId);
            switchView.setVisibility(showSwitch ? View.VISIBLE : View.GONE);
            // Only the background colour changes, so the separator keeps its space even when it is
            // transparent.
            int colorResId = showSeparator ? ColorIds.black2 : android.R.color.transparent;
            findViewById(ViewIds.separator).setBackgroundColor(AndroidUtils.getColorCompat(context, colorResId));
            ((SwitchView) findViewById(switchViewId)).setOnCheckedChangeListener(switchListener);
            if (iconResId != -1) {
                int iconId = ViewIds.icon;
                View iconView = (AppCompatImageView) findViewById(iconId);
                iconView.setVisibility(View.VISIBLE);
                ((AppCompatImageView) findViewById(iconId)).setImageResource(iconResId);
            } else {
                View iconView = (AppCompatImageView) findViewById(ViewIds.icon);
                iconView.setVisibility(View.GONE);
            }
            // The TypedArray is released only after every attribute has been read.
            array.recycle();
        }
    }
}
