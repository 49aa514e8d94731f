/*
 * Captured call of a text field composable, kept so the field can be composed again with the same
 * arguments as the first call. Kind picks which of two text field functions receives them, the one
 * taking a TextFieldValue or the one taking a String, so kind and the runtime type of value must
 * agree. The two change-flag words and the defaults mask are replayed along with the UI arguments.
 */
package unnamed;

public final class ContentLambda extends Lambda implements Function2 {
    public final int kind;
    public final Object value;
    public final Function11 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final Function2 label;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean isError;
    public final VisualTransformation visualTransformation;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    public final int minLines;
    public final MutableInteractionSource interactionSource;
    public final Shape shape;
    public final TextFieldColors colors;
    /**
     * First word of change flags from the captured call; the lowest bit is ORed in before it is
     * passed on again.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ContentLambda(Object value, Function11 onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean isError, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, MutableInteractionSource interactionSource, Shape shape, TextFieldColors colors, int changed, int changed1, int defaults, int kind) {
        // Arity 2: the lambda takes a composer and an int of flags.
        super(2);
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The changedFlags argument is not used; the flags replayed are the ones captured at
     * construction.
     */
    public final void invoke(Composer composer, int changedFlags) {
        int kind = this.kind;
        int changed1 = this.changed1;
        int changed = this.changed;
        Object value = this.value;
        // kind 0 renders the TextFieldValue variant, any other kind the String variant
        switch (kind) {
            case 0:
                // Every captured argument is passed in the target's parameter order. changed | 1
                // sets the lowest bit, so a captured 6 becomes 7, and both flag words go through
                // updateChangedFlags before use.
                ValueTextFields.textField((TextFieldValue) value, onValueChange, modifier, enabled, readOnly, textStyle,
                        label, placeholder, leadingIcon, trailingIcon,
                        isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
                        maxLines, minLines, interactionSource, shape, colors,
                        composer, RecomposeScopes.updateChangedFlags(changed | 1), RecomposeScopes.updateChangedFlags(changed1), defaults);
                return;

            default:
                // value is cast to String here, so an instance built with a non-zero kind and a
                // TextFieldValue fails with a ClassCastException on its first composition.
                StringTextFields.textField((String) value, onValueChange, modifier, enabled, readOnly,
                        textStyle, label, placeholder, leadingIcon, trailingIcon,
                        isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
                        maxLines, minLines, interactionSource, shape, colors,
                        composer, RecomposeScopes.updateChangedFlags(changed | 1), RecomposeScopes.updateChangedFlags(changed1), defaults);
                return;
        }
    }

    /**
     * Boxed entry point reached through Function2: it unboxes the flags, calls the typed overload
     * and returns Unit. Both branches do the same work, so kind only matters inside the typed
     * overload.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                invoke((Composer) composer, ((Number) changedFlags).intValue());
                return unit;
            default:
                invoke((Composer) composer, ((Number) changedFlags).intValue());
                return unit;
        }
    }
}
