package tech.quabelia.core.app.components.extension;

import unnamed.Intrinsics;
import unnamed.Function2;

public final class KotlinExtensionsKt {
    /**
     * Calls block only when both values are non-null, and otherwise returns null without calling
     * it. A null returned by block looks the same as skipping.
     */
    public static final <T1, T2, R> R let2(final T1 t1, final T2 t2, final Function2 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        return (t1 != null && t2 != null) ? (R) block.invoke(t1, t2) : null;
    }
}
