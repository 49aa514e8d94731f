package tech.quabelia.core.app.components.extension;

import android.content.Context;
import android.widget.TextView;

import java.util.Arrays;

import unnamed.Intrinsics;

public final class TextViewExtensionKt {
    /**
     * Puts the drawable in the right-hand slot whatever the layout direction, and clears the other
     * three slots.
     */
    public static final void endDrawable(final TextView textView, final int drawableRes) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        final Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextExtensionsKt.drawable(context, drawableRes), null);
    }

    public static final void setPriceValue(final TextView textView, final float price, final String currency, final boolean keepColor) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(currency, "currency");
        // Whole prices are shown without decimals.
        final Object[] copy = Arrays.copyOf(new Object[] { (price == (float)Math.rint(price)) ? (Object) Integer.valueOf((int)price) : Float.valueOf(price), currency }, 2);
        final String format = String.format("%s %s", copy);
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        // A zero price switches to onSurfaceLight unless keepColor is set. A non-zero price never
        // restores the colour, so a reused view keeps the light colour after showing a zero.
        if (!keepColor && price == 0.0) {
            final Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            textView.setTextColor(ContextExtensionsKt.color(context, tech.quabelia.core.R.color.onSurfaceLight));
        }
    }

    public static final void showStrikeThrough(final TextView textView, final boolean show) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        int paintFlags;
        if (show) {
            // 0x10 is Paint.STRIKE_THRU_TEXT_FLAG. The mask 0xFFFFFFEF clears only that bit and
            // keeps the other paint flags.
            paintFlags = (textView.getPaintFlags() | 0x10);
        }
        else {
            paintFlags = (textView.getPaintFlags() & 0xFFFFFFEF);
        }
        textView.setPaintFlags(paintFlags);
    }
}
