/*
 * Builds a row from an inflated layout, reading its title, subtitle, icon, switch visibility and
 * separator colour from XML attributes. Switch toggles go through one inner listener. That
 * listener runs the replaceable onSwitchChangedListener and then records the new state in
 * switchChecked. setChecked updates both the field and the switch. forceCheck does the same with
 * the inner listener detached, so it does not notify the callback. setSwitchChecked changes only
 * the field.
 */
package tech.quabelia.core.app.components.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.databinding.ElementSettingsCheckboxBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsCheckboxView extends ConstraintLayout {

	private final ElementSettingsCheckboxBinding binding;

	private String titleText;

	private String subtitleText;

	private Function1 onSwitchChangedListener;

	private boolean switchChecked;
	/**
	 * The constructor and forceCheck share this instance, so forceCheck can detach it and then
	 * reattach the same listener.
	 */
	private final SwitchView.OnCheckedChangeListener onCheckedChangedListener;

	public SettingsCheckboxView(Context context) {
		this(context, null, 0, 6, null);
	}

	public SettingsCheckboxView(Context context, AttributeSet attrs) {
		this(context, attrs, 0, 4, null);
	}

	public SettingsCheckboxView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// attachToRoot true makes the inflated layout a child of this view, so binding's views are
		// on screen without a separate addView.
		ElementSettingsCheckboxBinding inflated = ElementSettingsCheckboxBinding.inflate(ContextExtensionsKt.getInflater(context), this, true);
		Intrinsics.checkNotNullExpressionValue(inflated, "inflate(context.inflater, this, true)");
		this.binding = inflated;
		this.titleText = "";
		this.subtitleText = "";
		this.onSwitchChangedListener = SettingsCheckboxViewSwitchChangedListener.INSTANCE;
		this.onCheckedChangedListener = new SwitchView.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(SwitchView switchView, boolean isChecked) {
				// The callback runs before the field is updated, so getSwitchChecked still returns
				// the previous state while the callback runs.
				SettingsCheckboxView.this.getOnSwitchChangedListener().invoke(isChecked);
				SettingsCheckboxView.this.setSwitchChecked(isChecked);
			}
		};
		// With no attributes none of the setup below runs: title, subtitle and icon keep their
		// layout state, and the switch gets its listener only when forceCheck is called.
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsView, 0, 0);
			Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026eable.SettingsView, 0, 0)");

			// Absent attributes read as false, so the switch and the separator colour stay off
			// unless the XML sets them.
			boolean showSwitch = typedArray.getBoolean(R.styleable.SettingsView_showSwitch, false);
			boolean showSeparator = typedArray.getBoolean(R.styleable.SettingsView_showSeparator, false);
			String title = typedArray.getString(R.styleable.SettingsView_title);
			setTitleText(title != null ? title : "");
			String subtitle = typedArray.getString(R.styleable.SettingsView_subtitle);
			setSubtitleText(subtitle != null ? subtitle : "");
			// -1 is the value returned when the icon attribute is absent, and the branch below
			// tests for it.
			int icon = typedArray.getResourceId(R.styleable.SettingsView_icon, -1);

			// For example, showSeparator false picks transparent, so the separator keeps its place
			// in the layout but shows nothing.
			int separatorColor = showSeparator ? R.color.border : android.R.color.transparent;

			View switchView = binding.switchView;
			Intrinsics.checkNotNullExpressionValue(switchView, "switchView");
			switchView.setVisibility(showSwitch ? View.VISIBLE : View.GONE);
			binding.separator.setBackgroundColor(ContextExtensionsKt.color(context, separatorColor));
			binding.switchView.setOnCheckedChangeListener(onCheckedChangedListener);

			if (icon != -1) {
				View iconView = binding.icon;
				Intrinsics.checkNotNullExpressionValue(iconView, "icon");
				iconView.setVisibility(View.VISIBLE);
				binding.icon.setImageResource(icon);
			} else {
				View iconView = binding.icon;
				Intrinsics.checkNotNullExpressionValue(iconView, "icon");
				iconView.setVisibility(View.GONE);
			}
			// Returns the TypedArray once the last value has been read; it must not be read after
			// this.
			typedArray.recycle();
		}
	}

	/**
	 * Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0. Callers
	 * pass 6 (both defaulted) or 4 (only defStyleAttr).
	 */
	public SettingsCheckboxView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
	}

	private final void setTitleText(String value) {
		this.titleText = value;
		binding.title.setText(value);
	}

	public final void forceCheck(boolean checked) {
		SwitchView switchView = binding.switchView;
		// Detaching first means any change event the switch raises during setChecked never reaches
		// onSwitchChangedListener.
		switchView.setOnCheckedChangeListener(null);
		setChecked(checked);
		switchView.setOnCheckedChangeListener(onCheckedChangedListener);
	}

	public final Function1 getOnSwitchChangedListener() {
		return this.onSwitchChangedListener;
	}

	public final String getSubtitleText() {
		return this.subtitleText;
	}

	public final boolean getSwitchChecked() {
		return this.switchChecked;
	}

	public final void setChecked(boolean value) {
		this.switchChecked = value;
		binding.switchView.setChecked(value);
	}

	public final void setOnSwitchChangedListener(Function1<? super Boolean, Unit> listener) {
		// A null listener throws instead of being stored, so getOnSwitchChangedListener never
		// returns null.
		Intrinsics.checkNotNullParameter(listener, "<set-?>");
		this.onSwitchChangedListener = listener;
	}

	public final void setSubtitleText(String value) {
		Intrinsics.checkNotNullParameter(value, "value");
		this.subtitleText = value;
		// An empty string hides the subtitle and leaves its old text in the view. For example ""
		// gives GONE, while "abc" gives VISIBLE with text "abc".
		if (value.length() == 0) {
			View subtitleView = binding.subtitle;
			Intrinsics.checkNotNullExpressionValue(subtitleView, "binding.subtitle");
			subtitleView.setVisibility(View.GONE);
		} else {
			View subtitleView = binding.subtitle;
			Intrinsics.checkNotNullExpressionValue(subtitleView, "binding.subtitle");
			subtitleView.setVisibility(View.VISIBLE);
			binding.subtitle.setText(value);
		}
	}

	public final void setSwitchChecked(boolean checked) {
		// Only the stored flag changes; the switch widget is not touched.
		this.switchChecked = checked;
	}
}
