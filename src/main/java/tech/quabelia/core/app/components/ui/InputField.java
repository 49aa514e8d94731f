/*
 * Wraps a Material TextInputLayout and its TextInputEditText, inflated into this FrameLayout, and
 * copies the XML attributes given to the field onto them. Text, input type, focus, password
 * masking and listeners go to the inner EditText, while the hint, enabled state and end icon go to
 * the wrapper. Callers can reach both inner views directly through getInputText and
 * getInputWrapper.
 */
package tech.quabelia.core.app.components.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tech.quabelia.core.R;
import tech.quabelia.core.databinding.ViewInputFieldBinding;

/**
 * Text field with a floating hint: a TextInputLayout around an EditText. The text, hint and
 * input settings are passed through to the inner views.
 */
public final class InputField extends FrameLayout {
    private final ViewInputFieldBinding binding;

    public InputField(Context context) {
        // The shorter constructors pass null attributes and style 0, so a field built in code
        // skips every XML setting below and keeps the layout's defaults.
        this(context, null, 0);
    }

    public InputField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // binding's inputWrapper and inputText are ready before the attributes are read.
        binding = ViewInputFieldBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputField, 0, 0);
            // TextInputLayout.setEnabled also reaches the EditText inside it. A missing attribute
            // leaves the field enabled.
            binding.inputWrapper.setEnabled(typedArray.getBoolean(R.styleable.InputField_android_enabled, true));
            if (typedArray.hasValue(R.styleable.InputField_android_textSize)) {
                // getDimension has already turned the size into pixels, so COMPLEX_UNIT_PX keeps
                // it from being scaled again: 16sp at a scaled density of 2 arrives as 32 and
                // stays 32.
                binding.inputText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        typedArray.getDimension(R.styleable.InputField_android_textSize, 0F));
            }
            if (typedArray.hasValue(R.styleable.InputField_android_hint)) {
                binding.inputWrapper.setHint(typedArray.getText(R.styleable.InputField_android_hint));
            }
            binding.inputText.setSelectAllOnFocus(typedArray.getBoolean(R.styleable.InputField_android_selectAllOnFocus, false));
            // -1 marks an unset attribute; a 0 is kept and then allows no characters. setFilters
            // replaces any filters the layout set.
            int maxLength = typedArray.getInt(R.styleable.InputField_android_maxLength, -1);
            if (maxLength >= 0) {
                binding.inputText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
            }
            // Both fall back to the EditText's current value, so an absent attribute keeps what
            // the layout declared.
            binding.inputText.setInputType(typedArray.getInt(R.styleable.InputField_android_inputType, binding.inputText.getInputType()));
            binding.inputText.setImeOptions(typedArray.getInt(R.styleable.InputField_android_imeOptions, binding.inputText.getImeOptions()));
            typedArray.recycle();
        }
    }

    public final TextInputEditText getInputText() {
        return binding.inputText;
    }

    public final TextInputLayout getInputWrapper() {
        return binding.inputWrapper;
    }

    /**
     * Never null: an empty field gives "".
     */
    public final String getText() {
        Editable text = binding.inputText.getText();
        return text == null ? "" : text.toString();
    }

    public final void setText(String text) {
        binding.inputText.setText(text);
    }

    public final String getHint() {
        CharSequence hint = binding.inputWrapper.getHint();
        // Unlike getText, this returns null when no hint is set.
        return hint == null ? null : hint.toString();
    }

    public final void setHint(String hint) {
        binding.inputWrapper.setHint(hint);
    }

    public final int getInputType() {
        return binding.inputText.getInputType();
    }

    public final void setInputType(int inputType) {
        binding.inputText.setInputType(inputType);
    }

    public final void clear() {
        binding.inputText.setText("");
    }

    public final void addTextWatcher(TextWatcher watcher) {
        binding.inputText.addTextChangedListener(watcher);
    }

    /**
     * Runs after every change of the text, with the new text.
     */
    public final void doAfterTextChanged(final Function1<? super Editable, Unit> action) {
        // Every call adds another watcher and none is ever removed, so two calls run both actions
        // on each change.
        binding.inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                action.invoke(s);
            }
        });
    }

    /**
     * Runs the action when the keyboard's action key (Done, Next, ...) is pressed in this field.
     */
    public final void setImeAction(final Function0<Unit> action) {
        // This replaces any earlier editor action listener. Returning true for every action id
        // consumes the event, so the keyboard's own handling, such as moving focus on Next, does
        // not run.
        binding.inputText.setOnEditorActionListener((view, actionId, event) -> {
            action.invoke();
            return true;
        });
    }

    public final void requestTextFocus() {
        binding.inputText.requestFocus();
    }

    public final void setSelectionAtEnd() {
        // The cursor goes after the last character; an empty field puts it at 0.
        binding.inputText.setSelection(binding.inputText.length());
    }

    /**
     * Masks the text and shows the eye icon that reveals it; false shows plain text.
     */
    public final void setPassword(boolean password) {
        binding.inputWrapper.setEndIconMode(password ? TextInputLayout.END_ICON_PASSWORD_TOGGLE : TextInputLayout.END_ICON_NONE);
        binding.inputText.setTransformationMethod(password ? PasswordTransformationMethod.getInstance() : null);
    }

    public final void setBold() {
        // The current typeface is kept and only its style becomes bold; nothing here turns bold
        // off again.
        binding.inputText.setTypeface(binding.inputText.getTypeface(), Typeface.BOLD);
    }

    /**
     * Only the EditText's background changes; the wrapper keeps its own.
     */
    public final void changeBackground(int drawableRes) {
        binding.inputText.setBackgroundResource(drawableRes);
    }

    /**
     * The text can no longer be edited or focused.
     */
    public final void disable() {
        binding.inputWrapper.setEnabled(false);
    }
}
