/*
 * Row view that pairs an icon, a title and an optional subtitle with a SwitchView, set from XML
 * attributes at inflation and from setters afterwards. setChecked pushes the state to the switch.
 * setOnCheckedChangedListener adapts a one-argument callback into the switch's listener, so
 * callers receive only the new checked value. The subtitle view collapses whenever its text is
 * empty.
 */
package tech.quabelia.client.core.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.ui.SwitchView;

import unnamed.ContextExtensions;
import unnamed.CoreIds;
import unnamed.CoreLayouts;
import unnamed.CoreStyleables;
import unnamed.ViewExtensions;
import unnamed.fd5;
import unnamed.pf5;

public final class CheckboxView extends ConstraintLayout {

    /**
     * Written only by setChecked within this class.
     */
    public boolean checked;

    public SwitchView.OnCheckedChangeListener checkedChangedListener;

    public String icon;

    public String subtitle;

    public String title;

    public CheckboxView(Context context) {
        this(context, null, 0);
    }

    public CheckboxView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public CheckboxView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        // The title and subtitle read below go only to the text views, so the title and subtitle
        // fields stay null until their setters run; icon starts as an empty string.
        CharSequence subtitle = "";
        icon = "";
        ViewExtensions.inflate(this, CoreLayouts.view_checkbox_view, true);
        if (attr != null) {
            TypedArray attributes = context.obtainStyledAttributes(attr, CoreStyleables.CheckboxView, 0, 0);

            // -1 marks an absent resource attribute, so the icon and its background are set only
            // when the XML supplies them.
            int iconRes = attributes.getResourceId(CoreStyleables.CheckboxView_icon, -1);
            String title = attributes.getString(CoreStyleables.CheckboxView_title);
            if (title == null) {
                title = "";
            }
            CharSequence subtitleAttr = attributes.getString(CoreStyleables.CheckboxView_subtitle);
            if (subtitleAttr != null) {
                subtitle = subtitleAttr;
            }
            int iconBg = attributes.getResourceId(CoreStyleables.CheckboxView_iconBackground, -1);
            float iconPadding = attributes.getDimension(CoreStyleables.CheckboxView_iconPadding, 0.0F);
            if (iconBg != -1) {
                ((AppCompatImageView) findViewById(CoreIds.checkboxIcon))
                        .setBackground(ContextExtensions.getDrawableCompat(context, iconBg));
            }
            if (iconRes != -1) {
                ((AppCompatImageView) findViewById(CoreIds.checkboxIcon))
                        .setImageDrawable(ContextExtensions.getDrawableCompat(context, iconRes));
            }
            // The cast truncates toward zero, so 12.7 px becomes 12 px on every side; with no
            // attribute the padding is 0.
            int padding = (int) iconPadding;
            findViewById(CoreIds.checkboxIcon).setPadding(padding, padding, padding, padding);
            ((AppCompatTextView) findViewById(CoreIds.checkboxTitle)).setText(title);
            ((AppCompatTextView) findViewById(CoreIds.checkboxSubtitle)).setText(subtitle);
            // A subtitle attribute that is absent or empty hides the subtitle view.
            findViewById(CoreIds.checkboxSubtitle).setVisibility(subtitle.length() > 0 ? View.VISIBLE : View.GONE);
            // The TypedArray must be recycled after use, so every attribute read happens before
            // this line.
            attributes.recycle();
        }
    }

    public final boolean getChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
        ((SwitchView) findViewById(CoreIds.checkboxSwitcher)).setChecked(this.checked);
    }

    public final SwitchView.OnCheckedChangeListener getCheckedChangedListener() {
        return checkedChangedListener;
    }

    public final void setCheckedChangedListener(SwitchView.OnCheckedChangeListener checkedChangedListener) {
        // Only stores the listener; unlike setOnCheckedChangedListener, it does not attach it to
        // the switch.
        this.checkedChangedListener = checkedChangedListener;
    }

    public final String getIcon() {
        return icon;
    }

    public final void setIcon(String value) {
        icon = value;
        AppCompatImageView iconView = (AppCompatImageView) findViewById(CoreIds.checkboxIcon);
        // The string is handed to ViewExtensions.loadPicture for the icon image view, and the
        // remaining arguments are fixed.
        ViewExtensions.loadPicture(iconView, icon, null, false, false, false, null, 62);
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(String value) {
        this.subtitle = value;
        // A null or empty value hides the view but keeps its old text, which shows again only
        // after a later non-empty value overwrites it.
        if (value == null || value.length() == 0) {
            findViewById(CoreIds.checkboxSubtitle).setVisibility(View.GONE);
            return;
        }
        ((AppCompatTextView) findViewById(CoreIds.checkboxSubtitle)).setText(value);
        findViewById(CoreIds.checkboxSubtitle).setVisibility(View.VISIBLE);
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        this.title = value;
        ((AppCompatTextView) findViewById(CoreIds.checkboxTitle)).setText(value == null ? "" : value);
    }

    public final void setOnCheckedChangedListener(pf5<? super Boolean, fd5> onCheckedChanged) {
        // The adapter drops the view argument and passes on only the new state, and it replaces
        // any listener stored earlier through setCheckedChangedListener.
        checkedChangedListener = (view, isChecked) -> onCheckedChanged.invoke(isChecked);
        ((SwitchView) findViewById(CoreIds.checkboxSwitcher)).setOnCheckedChangeListener(checkedChangedListener);
    }
}
