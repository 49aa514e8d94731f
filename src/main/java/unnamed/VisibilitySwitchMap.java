/*
 * Lookup table from EnterExitState ordinals to case numbers 1 to 3, built in a local array while
 * the class loads.
 */
package unnamed;

public abstract class VisibilitySwitchMap {
    public static final int[] $SwitchMap$unnamed$EnterExitState;

    static {
        int[] states = new int[EnterExitState.values().length];
        // Each entry is guarded on its own, so a missing constant leaves its slot 0 and the other
        // entries still fill.
        try {
            states[EnterExitState.Visible.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[EnterExitState.PreEnter.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[EnterExitState.PostExit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after the array is complete.
        $SwitchMap$unnamed$EnterExitState = states;
    }
}
