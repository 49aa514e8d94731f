package tech.quabelia.core.app.components.extension;

import android.text.Html;
import android.text.Spanned;

import unnamed.Intrinsics;

public final class StringExtensionsKt {
    public static final Spanned fromHtml(final String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY. This two-argument overload needs API 24.
        final Spanned fromHtml = Html.fromHtml(s, 0);
        Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml");
        return fromHtml;
    }
}
