package tech.quabelia.core.app.components.extension;

import java.util.ArrayList;
import java.util.List;

import unnamed.Intrinsics;

public final class ListExtensionsKt {
    /**
     * Clamps fromIndex below 0 up to 0, and toIndex above size down to size. For example, size 5
     * with (-2, 9) gives subList(0, 5). A negative toIndex, or fromIndex greater than toIndex,
     * still throws. The result is a view backed by list.
     */
    public static final <T> List<T> safeSublist(final List<T> list, int fromIndex, final int toIndex) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (fromIndex < 0) {
            fromIndex = 0;
        }
        final int size = list.size();
        return list.subList(fromIndex, (toIndex > size) ? size : toIndex);
    }

    /**
     * Replaces the contents, and a null collection just clears. If collection is the same object
     * as list, clear empties both and nothing is re-added.
     */
    public static final <T> void updateItems(final ArrayList<T> list, final ArrayList<T> collection) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        list.clear();
        if (collection != null) {
            list.addAll(collection);
        }
    }

    public static final <T> void updateItems(final List<T> list, final List<? extends T> collection) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        list.clear();
        if (collection != null) {
            list.addAll(collection);
        }
    }
}
