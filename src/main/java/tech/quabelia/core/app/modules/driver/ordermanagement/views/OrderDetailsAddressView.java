/*
 * Row for one address in an order's route list: a bullet icon with connector lines above and below
 * it, one or two lines of address text, and an embedded EstimateView showing the distance. The
 * address type decides which connector lines show, so stacked rows join into one vertical route
 * from pickup through stops to dropoff. Each setter stores its value and updates the bound views
 * at once. The type can also come from the layout's type attribute.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.app.components.extension.ImageViewExtensionsKt;
import tech.quabelia.core.app.modules.driver.ordermanagement.entities.AddressType;
import tech.quabelia.core.databinding.ViewOrderDetailsAddressBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsAddressView extends ConstraintLayout {
	private final ViewOrderDetailsAddressBinding binding;
	private AddressType type;
	private String address;
	private String addressSecondLine;
	private float distance;
	private boolean disabled;

	public final AddressType getType() {
		return this.type;
	}

	public final void setType(AddressType value) {
		Intrinsics.checkNotNullParameter(value, "value");
		this.type = value;
		ViewOrderDetailsAddressBinding binding = this.binding;
		View topLine;
		View bottomLine;
		// PICKUP starts the route, so only the line below shows. DROPOFF ends it, so only the line
		// above shows. STOP sits between and shows both. STOP and DROPOFF share the destination
		// bullet.
		switch (value) {
			case PICKUP:
				topLine = binding.topLine;
				Intrinsics.checkNotNullExpressionValue(topLine, "topLine");
				topLine.setVisibility(View.GONE);
				bottomLine = binding.bottomLine;
				Intrinsics.checkNotNullExpressionValue(bottomLine, "bottomLine");
				bottomLine.setVisibility(View.VISIBLE);
				binding.bullet.setImageResource(R.drawable.ic_list_pickup);
				break;
			case DROPOFF:
				topLine = binding.topLine;
				Intrinsics.checkNotNullExpressionValue(topLine, "topLine");
				topLine.setVisibility(View.VISIBLE);
				bottomLine = binding.bottomLine;
				Intrinsics.checkNotNullExpressionValue(bottomLine, "bottomLine");
				bottomLine.setVisibility(View.GONE);
				binding.bullet.setImageResource(R.drawable.ic_list_destination);
				break;
			case STOP:
				topLine = binding.topLine;
				Intrinsics.checkNotNullExpressionValue(topLine, "topLine");
				topLine.setVisibility(View.VISIBLE);
				bottomLine = binding.bottomLine;
				Intrinsics.checkNotNullExpressionValue(bottomLine, "bottomLine");
				bottomLine.setVisibility(View.VISIBLE);
				binding.bullet.setImageResource(R.drawable.ic_list_destination);
		}

	}

	public final String getAddress() {
		return this.address;
	}

	public final void setAddress(String value) {
		Intrinsics.checkNotNullParameter(value, "value");
		this.address = value;
		this.binding.addressText.setText(value);
	}

	public final String getAddressSecondLine() {
		return this.addressSecondLine;
	}

	public final void setAddressSecondLine(String value) {
		this.addressSecondLine = value;
		ViewOrderDetailsAddressBinding binding = this.binding;
		AppCompatTextView addressTextSecondLine = binding.addressTextSecondLine;
		// Null hides the second line entirely, while an empty string leaves it visible with no
		// text.
		if (value != null) {
			addressTextSecondLine.setText(value);
			addressTextSecondLine.setVisibility(View.VISIBLE);
		} else {
			Intrinsics.checkNotNullExpressionValue(addressTextSecondLine, "_set_addressSecondLine_$lambda$1");
			addressTextSecondLine.setVisibility(View.GONE);
		}

	}

	public final float getDistance() {
		return this.distance;
	}

	public final void setDistance(float value) {
		this.distance = value;
		// Forwarded to the embedded EstimateView, which shows the value only while it is not
		// disabled.
		this.binding.estimateView.setDistance(value);
	}

	public final boolean getDisabled() {
		return this.disabled;
	}

	public final void setDisabled(boolean value) {
		this.disabled = value;
		// Only true changes the views: the bullet is tinted with the border color and the estimate
		// switches to its checked state. False just records the flag and leaves both as they are.
		if (value) {
			AppCompatImageView bullet = this.binding.bullet;
			Intrinsics.checkNotNullExpressionValue(bullet, "binding.bullet");
			ImageViewExtensionsKt.colorFilter(bullet, R.color.border);
			this.binding.estimateView.setDisabled(this.disabled);
		}

	}

	public OrderDetailsAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Intrinsics.checkNotNullParameter(context, "context");
		ViewOrderDetailsAddressBinding binding = ViewOrderDetailsAddressBinding.inflate(ContextExtensionsKt.getInflater(context), this, true);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(context.inflater, this, true)");
		this.binding = binding;
		// Without attrs the field reads STOP, but setType is not run, so the lines and bullet keep
		// the state the layout defines.
		this.type = AddressType.STOP;
		this.address = "";
		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.OrderDetailsAddressView, 0, 0);
			Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr\u2026DetailsAddressView, 0, 0)");
			// The attribute is read as an enum ordinal and defaults to 0 when absent; a value
			// beyond the enum's size throws ArrayIndexOutOfBoundsException.
			AddressType addressType = AddressType.values()[array.getInt(R.styleable.OrderDetailsAddressView_type, 0)];
			this.setType(addressType);
			// The TypedArray is recycled once the type has been read, as the platform requires.
			array.recycle();
		}

	}

	public OrderDetailsAddressView(Context context, AttributeSet attrs) {
		this(context, attrs, 0, 4, null);
		Intrinsics.checkNotNullParameter(context, "context");
	}

	// Default-arguments constructor: bits 2 and 4 of mask select defaults for attrs and defStyleAttr
	public OrderDetailsAddressView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		// With mask 6 from the one-argument constructor, both attrs and defStyleAttr take their
		// defaults, so no type attribute is read.
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
	}

	public OrderDetailsAddressView(Context context) {
		this(context, null, 0, 6, null);
		Intrinsics.checkNotNullParameter(context, "context");
	}
}
