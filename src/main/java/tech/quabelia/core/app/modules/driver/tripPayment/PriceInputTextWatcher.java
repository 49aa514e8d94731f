/*
 * Reformats a price field as the user types, treating the typed digits as cents, and reports
 * whether the result falls outside a percentage band around a calculated price. All the work
 * happens in onTextChanged: it strips separators, rebuilds a two-decimal value, and writes it back
 * with the watcher detached. It then compares the value with the band and passes the outcome and
 * the percentage to the listener.
 */
package tech.quabelia.core.app.modules.driver.tripPayment;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;

import tech.quabelia.core.app.components.ui.InputField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.Unit;

public final class PriceInputTextWatcher implements TextWatcher {
    private final double calculatedPrice;
    /**
     * Holds the last text this watcher wrote, used to ignore callbacks for that same text.
     */
    private String current;
    private final InputField inputField;
    private final Function2<? super PriceOutsideOfBounds, ? super Integer, Unit> listener;
    /**
     * Allowed deviation in percent, applied both above and below calculatedPrice.
     */
    private final double maxPercentage;

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public PriceInputTextWatcher(InputField inputField, double calculatedPrice, double maxPercentage, Function2<? super PriceOutsideOfBounds, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(inputField, "inputField");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.inputField = inputField;
        this.calculatedPrice = calculatedPrice;
        this.maxPercentage = maxPercentage;
        this.listener = listener;
        this.current = "";
    }

    // Default-argument constructor: bit 4 of the mask selects the default maximum percentage
    public PriceInputTextWatcher(InputField inputField, double calculatedPrice, double maxPercentage, Function2<? super PriceOutsideOfBounds, ? super Integer, Unit> listener,
            int mask, DefaultConstructorMarker marker) {
        this(inputField, calculatedPrice, (mask & 4) != 0 ? 10.0 : maxPercentage, listener);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || Intrinsics.areEqual(s.toString(), this.current)) {
            return;
        }
        // Detaching first keeps the setText call below from re-entering this method in the middle
        // of the update.
        this.inputField.getInputText().removeTextChangedListener(this);
        String digits = new Regex("[$,.]").replace(s, "");
        // Example: the text "12.345" strips to "12345" and scales to 12345.00; FLOOR division by
        // 100 keeps the dividend's scale, giving 123.45. Empty input yields 0.00.
        BigDecimal formatted = (digits.length() == 0 ? BigDecimal.ZERO : new BigDecimal(Double.parseDouble(digits))).setScale(2, RoundingMode.FLOOR).divide(new BigDecimal(100), RoundingMode.FLOOR);
        String formattedText = formatted.toString();
        Intrinsics.checkNotNullExpressionValue(formattedText, "formatted.toString()");
        this.current = formattedText;
        this.inputField.setText(this.current);
        this.inputField.setSelectionAtEnd();
        this.inputField.getInputText().addTextChangedListener(this);
        // Dividing by 100 always terminates, so a divide without a rounding mode cannot throw.
        // Example: a calculatedPrice of 50 and a maxPercentage of 10 give factors 1.1 and 0.9, so
        // the band runs from 45.00 to 55.00. Note that new BigDecimal(double) keeps the double's
        // exact binary value before FLOOR cuts it to cents.
        BigDecimal upperFactor = new BigDecimal(100).add(new BigDecimal(this.maxPercentage)).divide(new BigDecimal(100));
        BigDecimal upperBound = upperFactor.multiply(new BigDecimal(this.calculatedPrice)).setScale(2, RoundingMode.FLOOR);
        BigDecimal lowerFactor = new BigDecimal(100).subtract(new BigDecimal(this.maxPercentage)).divide(new BigDecimal(100));
        BigDecimal lowerBound = lowerFactor.multiply(new BigDecimal(this.calculatedPrice)).setScale(2, RoundingMode.FLOOR);
        // A price equal to either bound counts as NONE. The percentage is passed truncated to an
        // int, so 12.5 becomes 12.
        this.listener.invoke(formatted.compareTo(upperBound) > 0 ? PriceOutsideOfBounds.HIGHER : formatted.compareTo(lowerBound) < 0 ? PriceOutsideOfBounds.LOWER : PriceOutsideOfBounds.NONE, Integer.valueOf((int) this.maxPercentage));
    }
}
