/*
 * Maps SheetPosition ordinals to case numbers 1 to 3, leaving unlisted ordinals at 0.
 */
package unnamed;

public abstract class SheetStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$SheetPosition;

    static {
        int[] ordinals = new int[SheetPosition.values().length];
        try {
            ordinals[SheetPosition.Hidden.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SheetPosition.HalfExpanded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SheetPosition.Expanded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The table is built in a local array and assigned to the static field only after all
        // three slots have been tried.
        $SwitchMap$unnamed$SheetPosition = ordinals;
    }
}
