/*
 * A view attribute whose value type depends on the constructor: Boolean with flags 0 and minimum
 * 28, or CharSequence with flags and minimum from the caller. kind picks which reader readFlag
 * uses.
 */
package unnamed;

import android.view.View;

public final class ViewFlagAttribute extends ViewAttribute {
    public final int kind;

    public ViewFlagAttribute(int resId, int kind) {
        super(resId, Boolean.class, 0, 28);
        this.kind = kind;
    }

    public final Boolean readFlag(View view) {
        int i = this.kind;
        // Only kind 0 uses the primary reader; every other value, negatives included, uses the
        // secondary one.
        switch (i) {
            case 0:
                return ViewFlagReader.readPrimaryFlag(view);
            default:
                return ViewFlagReader.readSecondaryFlag(view);
        }
    }

    public ViewFlagAttribute(int resId, int flags, int minSdk, int kind) {
        super(resId, CharSequence.class, flags, minSdk);
        this.kind = kind;
    }
}
