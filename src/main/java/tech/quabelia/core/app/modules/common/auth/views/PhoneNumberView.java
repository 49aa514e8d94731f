/*
 * Wraps a country code picker and a phone number text field in one layout, and reports each new
 * full number and whether it is valid to a two-argument listener as the user types. Text changes
 * flow from the field's watcher into checkPhoneNumber, which compares the picker's number with the
 * cached fullPhoneNumber, clears any shown error and then calls the listener. setError keeps the
 * error flag, the error message's visibility and the background drawable in step. The focus
 * listener swaps the background only while no error message is visible. A Done key press runs the
 * stored imeAction through a 300 ms debounce.
 */
package tech.quabelia.core.app.modules.common.auth.views;

import android.content.Context;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;

import java.util.Objects;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.databinding.ViewPhoneNumberBinding;

import com.hbb20.CountryCodePicker.OnCountryChangeListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PhoneNumberView extends ConstraintLayout {
    /**
     * Inflated and attached to this view in the constructor; every getter and setter works through
     * its picker and field.
     */
    private final ViewPhoneNumberBinding binding;
    /**
     * Minimum gap in milliseconds between Done presses that may run imeAction.
     */
    private final int debounceTime;
    private boolean error;
    private final int errorBackground;
    /**
     * Runs on a debounced Done press; starts as the shared no-op instance and is replaced through
     * setImeAction.
     */
    private Function0 imeAction;
    /**
     * Receives (isValid, fullNumberWithPlus) when the number changes; it may stay null, in which
     * case checkPhoneNumber skips the call.
     */
    private Function2 listener;
    /**
     * Last full number reported to the listener, used to suppress repeated reports of the same
     * number.
     */
    private String fullPhoneNumber;
    /**
     * elapsedRealtime of the latest Done press, recorded even when the action was suppressed.
     */
    private long lastClickTime;

    public PhoneNumberView(Context context) {
        this(context, null, 0);
    }

    public PhoneNumberView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Runs after every text edit. When the picker's number matches the cached one, nothing is
     * cleared or reported, so an error set by setError(String) survives edits that leave the full
     * number unchanged. Otherwise the cache is updated before the listener runs, so the listener
     * sees the same value that getFullPhoneNumber returns.
     */
    private final void checkPhoneNumber() {
        if (Objects.equals(this.fullPhoneNumber, this.binding.countryCodePicker.getFullNumberWithPlus())) {
            return;
        }
        clearError();
        this.fullPhoneNumber = this.binding.countryCodePicker.getFullNumberWithPlus();
        Function2 listener = this.listener;
        if (listener != null) {
            listener.invoke(isValidPhoneNumber(), this.fullPhoneNumber);
        }
    }

    private final void clearError() {
        setError(false);
    }

    public final Function0 getImeAction() {
        return this.imeAction;
    }

    /**
     * Returns early while the error message is visible, so the error background set by setError is
     * not replaced when focus moves.
     */
    private static final void onPhoneNumberFocusChanged(ViewPhoneNumberBinding viewPhoneNumberBinding, View view, boolean hasFocus) {
        if (viewPhoneNumberBinding.errorMessage.getVisibility() == View.VISIBLE) {
            return;
        }
        viewPhoneNumberBinding.bg.setBackgroundResource(hasFocus ? R.drawable.country_picker_background_focused : R.drawable.country_picker_background);
    }

    private static final void focusPhoneNumber(ViewPhoneNumberBinding viewPhoneNumberBinding) {
        viewPhoneNumberBinding.phoneNumber.requestFocus();
    }

    /**
     * Handles only IME_ACTION_DONE; any other action returns false and is left unconsumed.
     * lastClickTime is updated on every Done press, so presses at 1000, 1200 and 1400 ms run
     * imeAction only at 1000, because each later gap is 200 ms, below 300. Returning true marks
     * Done as consumed.
     */
    private static final boolean onPhoneNumberEditorAction(PhoneNumberView phoneNumberView, TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        if (SystemClock.elapsedRealtime() - phoneNumberView.lastClickTime >= phoneNumberView.debounceTime) {
            phoneNumberView.getImeAction().invoke();
        }
        phoneNumberView.lastClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    public final void setCountryChangeListener(OnCountryChangeListener listener) {
        this.binding.countryCodePicker.setOnCountryChangeListener(listener);
    }

    /**
     * Sets the message visibility, background and flag together. In edit mode the background is
     * left alone. When the error is cleared, the background follows the field's current focus,
     * matching what the focus listener would set.
     */
    private final void setError(boolean error) {
        this.binding.errorMessage.setVisibility(error ? View.VISIBLE : View.GONE);
        if (!isInEditMode()) {
            this.binding.bg.setBackgroundResource(error ? this.errorBackground : this.binding.phoneNumber.isFocused() ? R.drawable.country_picker_background_focused : R.drawable.country_picker_background);
        }
        this.error = error;
    }

    /**
     * Wires the field: focus changes drive the background, text changes drive checkPhoneNumber,
     * and Done presses drive the debounced imeAction. Registering the field with the picker is
     * skipped in edit mode.
     */
    private final ViewPhoneNumberBinding setViews() {
        ViewPhoneNumberBinding viewPhoneNumberBinding = this.binding;
        viewPhoneNumberBinding.phoneNumber.setOnFocusChangeListener((view, hasFocus) -> onPhoneNumberFocusChanged(viewPhoneNumberBinding, view, hasFocus));
        TextView phoneNumber = viewPhoneNumberBinding.phoneNumber;
        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                PhoneNumberView.this.checkPhoneNumber();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        if (!isInEditMode()) {
            viewPhoneNumberBinding.countryCodePicker.registerCarrierNumberEditText(viewPhoneNumberBinding.phoneNumber);
        }
        if (isEnabled()) {
            // The focus request is posted to the field's message queue, so it runs later rather
            // than during construction.
            viewPhoneNumberBinding.phoneNumber.post(() -> focusPhoneNumber(viewPhoneNumberBinding));
        }
        viewPhoneNumberBinding.phoneNumber.setOnEditorActionListener((view, actionId, event) -> onPhoneNumberEditorAction(this, view, actionId, event));
        return viewPhoneNumberBinding;
    }

    public final void setCountryCode(String countryCode) {
        this.binding.countryCodePicker.setCountryForNameCode(countryCode);
    }

    /**
     * Toggles focus and click handling on both the picker, including its country selection through
     * setCcpClickable, and the field.
     */
    @Override
    public void setEnabled(boolean enabled) {
        ViewPhoneNumberBinding viewPhoneNumberBinding = this.binding;
        CountryCodePicker countryCodePicker = viewPhoneNumberBinding.countryCodePicker;
        countryCodePicker.setFocusable(enabled);
        countryCodePicker.setClickable(enabled);
        countryCodePicker.setFocusableInTouchMode(enabled);
        countryCodePicker.setCcpClickable(enabled);
        TextView phoneNumber = viewPhoneNumberBinding.phoneNumber;
        phoneNumber.setFocusable(enabled);
        phoneNumber.setClickable(enabled);
        phoneNumber.setFocusableInTouchMode(enabled);
    }

    public final void setImeAction(Function0 imeAction) {
        this.imeAction = imeAction;
    }

    public final void setListener(Function2 listener) {
        this.listener = listener;
    }

    /**
     * Registers the listener on both the inner field and the container, so taps reach it whichever
     * of the two receives them.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.binding.phoneNumber.setOnClickListener(onClickListener);
        super.setOnClickListener(onClickListener);
    }

    public final String getFormattedPhoneNumber() {
        return this.binding.countryCodePicker.getFormattedFullNumber();
    }

    /**
     * Reads the picker directly instead of the cached fullPhoneNumber, so it reflects the field
     * even before a change has been reported.
     */
    public final String getFullPhoneNumber() {
        return this.binding.countryCodePicker.getFullNumberWithPlus();
    }

    public final String getSelectedCountryCode() {
        return this.binding.countryCodePicker.getSelectedCountryNameCode();
    }

    public final boolean isValidPhoneNumber() {
        return this.binding.countryCodePicker.isValidFullNumber();
    }

    /**
     * Shows the message with the error background; the next edit that changes the full number
     * clears it through checkPhoneNumber.
     */
    public final void setError(String message) {
        setError(true);
        this.binding.errorMessage.setText(message);
    }

    public final void showKeyboard() {
        ContextExtensionsKt.showKeyboard(getContext(), this.binding.phoneNumber);
    }

    /**
     * Inflates the layout into this view and wires the field through setViews, then sets the 300
     * ms debounce, the no-op IME action and the error background resource.
     */
    public PhoneNumberView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.binding = ViewPhoneNumberBinding.inflate(ContextExtensionsKt.getInflater(context), this, true);
        setViews();
        this.debounceTime = 300;
        this.imeAction = PhoneNumberView$imeAction$1.INSTANCE;
        this.errorBackground = R.drawable.country_picker_background_error;
        this.error = true;
        this.fullPhoneNumber = "";
    }
}
