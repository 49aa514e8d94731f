/*
 * Holds the views of one row in a country picker list and styles them once, at construction, from
 * the settings of the CountryCodePicker that the adapter owns. Text color, ripple background and
 * typeface are each applied only when the picker has a value for them. Otherwise the row keeps the
 * defaults from its layout.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;

public final class CountryViewHolder extends androidx.recyclerview.widget.x {

    public final CountryAdapter adapter;
    public final RelativeLayout root;
    public final TextView nameView;
    public final TextView codeView;
    public final ImageView flagView;
    public final LinearLayout flagHolder;
    public final View divider;

    public CountryViewHolder(CountryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The item view must be a RelativeLayout; any other root type makes this cast throw
        // ClassCastException.
        this.root = (RelativeLayout) view;
        this.nameView = (TextView) this.root.findViewById(CountryPickerIds.textView_countryName);
        this.codeView = (TextView) this.root.findViewById(CountryPickerIds.textView_code);
        this.flagView = (ImageView) this.root.findViewById(CountryPickerIds.image_flag);
        this.flagHolder = (LinearLayout) this.root.findViewById(CountryPickerIds.linear_flag_holder);
        this.divider = this.root.findViewById(CountryPickerIds.preferenceDivider);
        CountryCodePicker countryCodePicker = adapter.codePicker;
        // A dialog text color of 0 counts as unset. When a color is set, it also tints the divider
        // so the divider matches the text.
        if (countryCodePicker.getDialogTextColor() != 0) {
            this.nameView.setTextColor(countryCodePicker.getDialogTextColor());
            this.codeView.setTextColor(countryCodePicker.getDialogTextColor());
            this.divider.setBackgroundColor(countryCodePicker.getDialogTextColor());
        }
        if (countryCodePicker.getCcpDialogRippleEnable()) {
            TypedValue typedValue = new TypedValue();
            // Resolving with resolveRefs true yields either a resource id or, when the attribute
            // resolves to a plain value, that value in data. The else branch below handles the
            // second case.
            adapter.context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            int resourceId = typedValue.resourceId;
            if (resourceId != 0) {
                this.root.setBackgroundResource(resourceId);
            } else {
                this.root.setBackgroundResource(typedValue.data);
            }
        }
        try {
            if (countryCodePicker.getDialogTypeFace() != null) {
                // A style of -99 means no style was chosen, so the one-argument setTypeface is
                // used instead. The early return only skips the rest of the try block, which is
                // also the end of the constructor.
                if (countryCodePicker.getDialogTypeFaceStyle() != -99) {
                    this.codeView.setTypeface(countryCodePicker.getDialogTypeFace(), countryCodePicker.getDialogTypeFaceStyle());
                    this.nameView.setTypeface(countryCodePicker.getDialogTypeFace(), countryCodePicker.getDialogTypeFaceStyle());
                    return;
                }
                this.codeView.setTypeface(countryCodePicker.getDialogTypeFace());
                this.nameView.setTypeface(countryCodePicker.getDialogTypeFace());
            }
        } catch (Exception e) {
            // Typeface failures are printed and swallowed, so an Exception here does not stop the
            // row from being built.
            e.printStackTrace();
        }
    }
}
