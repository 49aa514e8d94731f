package tech.quabelia.core.app.components.extension;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import unnamed.Intrinsics;

public final class BundleExtensionsKt {
    // Reified inline function: the working body is inlined at each call site.
    public static final <T extends Parcelable> T parcelable(final Bundle bundle, final String key) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // The split is at API 33, where the untyped getter becomes deprecated. When called
        // directly rather than inlined, both paths end in a throw.
        if (Build.VERSION.SDK_INT >= 33) {
            Intrinsics.throwUndefinedForReified();
            throw null;
        }
        bundle.getParcelable(key);
        Intrinsics.throwUndefinedForReified();
        throw null;
    }

    /**
     * Stores obj under the first type it matches. The order matters: String and the boxed numbers
     * are also Serializable, so they must be tested before the Serializable branch. A value that
     * is both Serializable and Parcelable is stored as Serializable. A null or unmatched obj
     * writes nothing and leaves any old value under key. Returns the same bundle so calls can be
     * chained.
     */
    public static final Bundle put(final Bundle bundle, final String key, final Object obj) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        if (obj instanceof Boolean) {
            bundle.putBoolean(key, ((Boolean) obj).booleanValue());
        } else if (obj instanceof Integer) {
            bundle.putInt(key, ((Number) obj).intValue());
        } else if (obj instanceof Long) {
            bundle.putLong(key, ((Number) obj).longValue());
        } else if (obj instanceof Double) {
            bundle.putDouble(key, ((Number) obj).doubleValue());
        } else if (obj instanceof Float) {
            bundle.putFloat(key, ((Number) obj).floatValue());
        } else if (obj instanceof String) {
            bundle.putString(key, (String) obj);
        } else if (obj instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) obj);
        } else if (obj instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) obj);
        }
        return bundle;
    }

    // Reified inline function: the working body is inlined at each call site.
    public static final <T extends Serializable> T serializable(final Bundle bundle, final String key) {
        Intrinsics.checkNotNullParameter(bundle, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // Same API 33 split as parcelable. When called directly, both paths throw.
        if (Build.VERSION.SDK_INT >= 33) {
            Intrinsics.throwUndefinedForReified();
            throw null;
        }
        bundle.getSerializable(key);
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
