/*
 * Text span that shifts text by a fraction of the paint's ascent, applying the same shift when
 * drawing and when measuring so layout and rendering agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class BaselineShiftSpan extends MetricAffectingSpan {
    public final float shiftFactor;

    public BaselineShiftSpan(float f) {
        this.shiftFactor = f;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        // Android reports ascent as a negative number, so a positive factor moves text up: with
        // ascent -21 and factor 0.5, the product -10.5 rounds up to -10, which is added to any
        // shift already on the paint.
        textPaint.baselineShift = ((int) ((float) Math.ceil((double) (textPaint.ascent() * this.shiftFactor)))) + textPaint.baselineShift;
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.baselineShift = ((int) ((float) Math.ceil((double) (textPaint.ascent() * this.shiftFactor)))) + textPaint.baselineShift;
    }
}
