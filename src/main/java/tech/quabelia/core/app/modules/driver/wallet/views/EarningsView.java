/*
 * A compound view that inflates its own layout into itself and shows an icon, a title and a value,
 * read from XML attributes when the view is inflated from a layout. After construction only the
 * value can change from code; the title and icon setters are private and used only while reading
 * attributes.
 */
package tech.quabelia.core.app.modules.driver.wallet.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.databinding.ViewEarningsBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EarningsView extends ConstraintLayout {
    private final ViewEarningsBinding binding;
    private int icon;
    private String title;
    private String value;

    /**
     * Each private setter stores the value and pushes it to the bound view at once, so the field
     * and the screen stay in step.
     */
    private final void setIcon(int value) {
        this.icon = value;
        this.binding.icon.setImageResource(this.icon);
    }

    private final void setTitle(String value) {
        this.title = value;
        this.binding.title.setText(this.title);
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Throws for null; a caller holding a possibly null string must pass "" instead.
     */
    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.binding.value.setText(this.value);
    }

    public EarningsView(Context context) {
        // Mask 6 sets bits 2 and 4, so both attrs and style fall back and the call becomes
        // (context, null, 0).
        this(context, null, 0, 6, null);
    }

    public EarningsView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and only defaults style to 0.
        this(context, attrs, 0, 4, null);
    }

    // Bits of defaultsMask select which arguments fall back to their defaults
    public EarningsView(Context context, AttributeSet attrs, int style, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : style);
    }

    public EarningsView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        ViewEarningsBinding binding = ViewEarningsBinding.inflate(ContextExtensionsKt.getInflater(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(context.inflater, this, true)");
        this.binding = binding;
        // These defaults are stored without being pushed to the views, so when attrs is null the
        // layout's own text and image stay on screen.
        this.value = "";
        this.title = "";
        this.icon = R.drawable.ic_earnings_cash;
        if(attrs != null) {
            // Both default-style arguments are 0, so the style parameter reaches only the
            // superclass, not this attribute lookup.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EarningsView, 0, 0);
            Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026eable.EarningsView, 0, 0)");
            String title = typedArray.getString(R.styleable.EarningsView_title);
            // A missing attribute reads as null and is replaced by "", since setValue rejects
            // null.
            if(title == null) {
                title = "";
            }

            this.setTitle(title);
            String value = typedArray.getString(R.styleable.EarningsView_value);
            if(value == null) {
                value = "";
            }

            this.setValue(value);
            // Falls back to the cash icon when the attribute is absent.
            this.setIcon(typedArray.getResourceId(R.styleable.EarningsView_icon, R.drawable.ic_earnings_cash));
            // Must come after the last read, because the array cannot be used once it is recycled.
            typedArray.recycle();
        }
    }
}
