/*
 * Shows a compound row for a promo code: a title, a discount subtitle and a delete button,
 * inflated from ItemPromoBinding into this ConstraintLayout. The first text and the button's
 * visibility can come from XML attributes. At runtime setupPromoDetails puts in the upper-cased
 * code and the long subtitle from PromoExtensionKt. The title, subtitle and canRemove fields hold
 * what was last set through the setters. The XML path writes only to the views, so after it those
 * fields still hold "", "" and true.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Locale;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.databinding.ItemPromoBinding;
import tech.quabelia.core.network.entity.promo.Promo;
import tech.quabelia.core.network.entity.promo.response.PromoResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromoItem extends ConstraintLayout {
    private final ItemPromoBinding binding;
    private boolean canRemove;
    private String title;
    private String subtitle;

    /**
     * Mask 6 sets bits 2 and 4, so both attributeSet and defStyleAttr take their defaults (null
     * and 0).
     */
    public PromoItem(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 replaces only defStyleAttr with 0 and keeps the given attributeSet.
     */
    public PromoItem(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // Applies the default arguments selected by the mask bits.
    public PromoItem(final Context context, final AttributeSet attributeSet, final int defStyleAttr, final int mask, final DefaultConstructorMarker marker) {
        // For example, mask 6 gives 6 & 2 = 2 (non-zero, so null) and 6 & 4 = 4 (non-zero, so 0).
        this(context, (mask & 0x2) != 0x0 ? null : attributeSet, (mask & 0x4) != 0x0 ? 0 : defStyleAttr);
    }

    public PromoItem(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Inflating with attachToRoot true makes the row's views children of this layout, and it
        // must run before the attributes are read, because those values are written into the bound
        // views.
        final ItemPromoBinding binding = ItemPromoBinding.inflate(ContextExtensionsKt.getInflater(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(context.inflater, this, true)");
        this.binding = binding;
        this.title = "";
        this.subtitle = "";
        this.canRemove = true;
        // A view built in code has no attributes, so the texts stay unset and the delete button
        // keeps the visibility declared in the layout.
        if (attributeSet == null) {
            return;
        }
        // The constructor's defStyleAttr is not passed here, so only the tag's own attributes and
        // its style attribute supply values, not theme defaults.
        final TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.PromoItem, 0, 0);
        Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr\u2026tyleable.PromoItem, 0, 0)");
        String titleText = attributes.getString(R.styleable.PromoItem_title);
        if (titleText == null) {
            titleText = "";
        }
        String subtitleText = attributes.getString(R.styleable.PromoItem_subtitle);
        if (subtitleText == null) {
            subtitleText = "";
        }
        // When the attribute is missing the item is removable, which matches the field's default.
        final boolean removable = attributes.getBoolean(R.styleable.PromoItem_canRemove, true);
        this.binding.promoTitle.setText(titleText);
        this.binding.promoSubtitle.setText(subtitleText);
        final View deleteBtn = this.binding.deleteBtn;
        Intrinsics.checkNotNullExpressionValue(deleteBtn, "deleteBtn");
        int visibility;
        if (removable) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        deleteBtn.setVisibility(visibility);
        // The TypedArray is recycled only after every read, because it must not be used once it
        // has been recycled.
        attributes.recycle();
    }

    /**
     * A null or empty value hides the subtitle view. This method only hides the view and never
     * makes it visible.
     */
    private final void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        if (subtitle == null || subtitle.length() == 0) {
            final View promoSubtitle = this.binding.promoSubtitle;
            Intrinsics.checkNotNullExpressionValue(promoSubtitle, "binding.promoSubtitle");
            promoSubtitle.setVisibility(View.GONE);
            return;
        }
        this.binding.promoSubtitle.setText(subtitle);
    }

    /**
     * Kotlin's parameter check throws on a null title, unlike setSubtitle, which accepts null.
     */
    public final void setTitle(final String title) {
        Intrinsics.checkNotNullParameter(title, "value");
        this.title = title;
        this.binding.promoTitle.setText(title);
    }

    public final ItemPromoBinding getBinding() {
        return this.binding;
    }

    public final boolean getCanRemove() {
        return this.canRemove;
    }

    /**
     * This returns "" when the title was set only from XML.
     */
    public final String getTitle() {
        return this.title;
    }

    /**
     * The button is GONE, so it takes no layout space when removal is off.
     */
    public final void setCanRemove(final boolean canRemove) {
        this.canRemove = canRemove;
        final View deleteBtn = this.binding.deleteBtn;
        Intrinsics.checkNotNullExpressionValue(deleteBtn, "binding.deleteBtn");
        int visibility;
        if (canRemove) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        deleteBtn.setVisibility(visibility);
    }

    /**
     * Locale.ROOT keeps the upper-casing the same on every device locale, so "summer10" always
     * becomes "SUMMER10".
     */
    public final void setupPromoDetails(PromoResponse promoResponse) {
        Promo promoCode;
        String code;
        String titleText;
        if (promoResponse != null && (promoCode = promoResponse.getPromoCode()) != null && (code = promoCode.getCode()) != null) {
            titleText = code.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(titleText, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        }
        else {
            titleText = "";
        }
        // A missing response, promo or code leaves the title empty.
        this.setTitle(String.valueOf(titleText));
        final Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A null response still goes to promoSubtitleLong, which then uses its currency format
        // with null arguments.
        this.setSubtitle(PromoExtensionKt.promoSubtitleLong(context, promoResponse));
    }
}
