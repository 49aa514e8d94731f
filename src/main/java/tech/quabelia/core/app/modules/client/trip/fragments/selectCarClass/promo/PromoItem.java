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

/**
 * Promo row with title, subtitle and delete button. XML attributes title, subtitle and canRemove
 * seed the views.
 */
public final class PromoItem extends ConstraintLayout {
    private final ItemPromoBinding binding;
    private boolean canRemove;
    private String title;
    private String subtitle;

    public PromoItem(Context context) {
        // Mask 6 defaults both the attribute set and the style attribute.
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
    }

    public PromoItem(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only the style attribute.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    // Applies the default arguments selected by the mask bits.
    public PromoItem(final Context context, final AttributeSet attributeSet, final int defStyleAttr, final int mask, final DefaultConstructorMarker marker) {
        this(context, (mask & 0x2) != 0x0 ? null : attributeSet, (mask & 0x4) != 0x0 ? 0 : defStyleAttr);
    }

    public PromoItem(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        // Inflated with attach set to true, so the layout's views become children of this item.
        final ItemPromoBinding binding = ItemPromoBinding.inflate(ContextExtensionsKt.getInflater(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(context.inflater, this, true)");
        this.binding = binding;
        this.title = "";
        this.subtitle = "";
        this.canRemove = true;
        // Without XML attributes the title and subtitle stay empty and the delete button stays
        // visible.
        if (set == null) {
            return;
        }
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, R.styleable.PromoItem, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026tyleable.PromoItem, 0, 0)");
        // Attribute values go straight to the views. The title, subtitle and canRemove fields keep
        // their defaults.
        String string = obtainStyledAttributes.getString(R.styleable.PromoItem_title);
        if (string == null) {
            string = "";
        }
        String subtitleText = obtainStyledAttributes.getString(R.styleable.PromoItem_subtitle);
        if (subtitleText == null) {
            subtitleText = "";
        }
        // canRemove defaults to true when the attribute is absent.
        final boolean boolean1 = obtainStyledAttributes.getBoolean(R.styleable.PromoItem_canRemove, true);
        this.binding.promoTitle.setText((CharSequence)string);
        this.binding.promoSubtitle.setText((CharSequence)subtitleText);
        final View deleteBtn = this.binding.deleteBtn;
        Intrinsics.checkNotNullExpressionValue(deleteBtn, "deleteBtn");
        int visibility;
        if (boolean1) {
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        deleteBtn.setVisibility(visibility);
        // The TypedArray must be recycled once and must not be read afterwards.
        obtainStyledAttributes.recycle();
    }

    /**
     * A null or empty value hides the subtitle view (8 is GONE). This method only hides the view
     * and never makes it visible.
     */
    private final void setSubtitle(final String s) {
        this.subtitle = s;
        if (s == null || s.length() == 0) {
            final View promoSubtitle = this.binding.promoSubtitle;
            Intrinsics.checkNotNullExpressionValue(promoSubtitle, "binding.promoSubtitle");
            promoSubtitle.setVisibility(8);
            return;
        }
        this.binding.promoSubtitle.setText((CharSequence)s);
    }

    public final void setTitle(final String title) {
        Intrinsics.checkNotNullParameter(title, "value");
        this.title = title;
        this.binding.promoTitle.setText((CharSequence)title);
    }

    public final ItemPromoBinding getBinding() {
        return this.binding;
    }

    public final boolean getCanRemove() {
        return this.canRemove;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * 0 is VISIBLE and 8 is GONE, so the button takes no layout space when removal is off.
     */
    public final void setCanRemove(final boolean canRemove) {
        this.canRemove = canRemove;
        final View deleteBtn = this.binding.deleteBtn;
        Intrinsics.checkNotNullExpressionValue(deleteBtn, "binding.deleteBtn");
        int visibility;
        if (canRemove) {
            visibility = 0;
        }
        else {
            visibility = 8;
        }
        deleteBtn.setVisibility(visibility);
    }

    public final void setupPromoDetails(PromoResponse promoResponse) {
        Promo promoCode;
        String code;
        String s;
        if (promoResponse != null && (promoCode = promoResponse.getPromoCode()) != null && (code = promoCode.getCode()) != null) {
            // Locale.ROOT keeps upper-casing independent of the device language.
            s = code.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        }
        else {
            s = "";
        }
        // A missing response, promo or code leaves the title empty.
        this.setTitle(String.valueOf(s));
        final Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.setSubtitle(PromoExtensionKt.promoSubtitleLong(context, promoResponse));
    }
}
