/*
 * Compact view that shows a distance estimate, with a loading indicator, a value-and-unit wrapper
 * and a checked mark inflated from ViewEstimateBinding. Setting the distance or the disabled flag
 * always hides the loading indicator. Disabled swaps the estimate for the checked mark at half
 * opacity. The distance text and unit come from a formatting callback, and disabled wins: a
 * distance set while disabled is stored but not displayed.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.entities.MeasureUnit;
import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.app.components.extension.NumberExtensionsKt;
import tech.quabelia.core.app.components.extension.ViewExtensionsKt;
import tech.quabelia.core.databinding.ViewEstimateBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class EstimateView extends ConstraintLayout {
	private final ViewEstimateBinding binding;
	/**
	 * Holds the last background resource. The constructor sets only this field, so the root's real
	 * background stays as the layout defines it until setBackground is called.
	 */
	private int background;
	private float distance;
	private boolean isDisabled;

	public final int getBackgroundResource() {
		return this.background;
	}

	public final void setBackground(int value) {
		this.background = value;
		this.binding.getRoot().setBackgroundResource(value);
	}

	public final float getDistance() {
		return this.distance;
	}

	public final boolean isDisabled() {
		return this.isDisabled;
	}

	public final void setDisabled(boolean value) {
		this.isDisabled = value;
		ViewEstimateBinding binding = this.binding;
		View view = binding.estimateLoading;
		Intrinsics.checkNotNullExpressionValue(view, "estimateLoading");
		view.setVisibility(View.GONE);
		// Half opacity marks a disabled estimate. Re-enabling restores full opacity and shows the
		// wrapper, with whatever text setDistance last wrote.
		binding.getRoot().setAlpha(value ? 0.5F : 1.0F);
		view = binding.checked;
		Intrinsics.checkNotNullExpressionValue(view, "checked");
		view.setVisibility(value ? View.VISIBLE : View.GONE);
		view = binding.estimateWrapper;
		Intrinsics.checkNotNullExpressionValue(view, "estimateWrapper");
		view.setVisibility(!value ? View.VISIBLE : View.GONE);
	}

	public final void setDistance(float value) {
		this.distance = value;
		ViewEstimateBinding binding = this.binding;
		View view = binding.estimateLoading;
		Intrinsics.checkNotNullExpressionValue(view, "estimateLoading");
		view.setVisibility(View.GONE);
		// While disabled, the wrapper stays hidden and its text is not refreshed, so a later
		// setDisabled(false) shows the previous value until setDistance runs again.
		if (!this.isDisabled) {
			view = binding.estimateWrapper;
			Intrinsics.checkNotNullExpressionValue(view, "estimateWrapper");
			view.setVisibility(View.VISIBLE);
			// toDistance formats the raw float and passes back a display string plus a
			// MeasureUnit, whose string resource supplies the unit label.
			NumberExtensionsKt.toDistance(this.distance, new Function2() {
				public final void invoke(String distance, MeasureUnit unit) {
					Intrinsics.checkNotNullParameter(distance, "distance");
					Intrinsics.checkNotNullParameter(unit, "unit");
					binding.estimateText.setText(distance);
					binding.estimateUnit.setText(ViewExtensionsKt.string(EstimateView.this, unit.getStringRes()));
				}

				@Override
				public Object invoke(Object distance, Object unit) {
					this.invoke((String) distance, (MeasureUnit) unit);
					return Unit.INSTANCE;
				}
			});
		}

	}

	public EstimateView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Intrinsics.checkNotNullParameter(context, "context");
		ViewEstimateBinding binding = ViewEstimateBinding.inflate(ContextExtensionsKt.getInflater(context), this, true);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(context.inflater, this, true)");
		this.binding = binding;
		this.background = R.drawable.bg_circle_on_surface_medium;
	}

	// Default-arguments constructor: bits 2 and 4 of mask select defaults for attrs and defStyleAttr
	public EstimateView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		// Example: the two-argument constructor passes mask 4, so defStyleAttr becomes 0 and attrs
		// is kept; the one-argument constructor passes 6, which clears both.
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
	}

	public EstimateView(Context context, AttributeSet attrs) {
		this(context, attrs, 0, 4, null);
		Intrinsics.checkNotNullParameter(context, "context");
	}

	public EstimateView(Context context) {
		this(context, null, 0, 6, null);
		Intrinsics.checkNotNullParameter(context, "context");
	}
}
