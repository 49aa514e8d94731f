/*
 * Lookup table from DimensionBehaviour ordinals to the case numbers 1 to 4 of a switch over that
 * enum, filled once when the class loads.
 */
package unnamed;

public abstract class LayoutSizeSwitchMap {
    /**
     * Sized by the enum's value count, so any ordinal is a valid index; unmapped constants stay 0.
     */
    public static final int[] $SwitchMap$unnamed$DimensionBehaviour = new int[DimensionBehaviour.values().length];

    static {
        // Each entry is guarded on its own, so a missing constant's NoSuchFieldError is swallowed
        // and the remaining entries still fill.
        try {
            $SwitchMap$unnamed$DimensionBehaviour[DimensionBehaviour.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DimensionBehaviour[DimensionBehaviour.WRAP_CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DimensionBehaviour[DimensionBehaviour.MATCH_PARENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$DimensionBehaviour[DimensionBehaviour.MATCH_CONSTRAINT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
