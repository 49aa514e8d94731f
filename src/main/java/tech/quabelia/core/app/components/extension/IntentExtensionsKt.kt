package tech.quabelia.core.app.components.extension;

import android.content.Intent;
import android.os.Build;

import java.io.Serializable;

import unnamed.Intrinsics;

public final class IntentExtensionsKt {
    // Reified inline function: the working body is inlined at each call site.
    public static final <T extends Serializable> T serializableExtra(final Intent intent, final String key) {
        Intrinsics.checkNotNullParameter(intent, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // Same API 33 split as the Bundle helpers; the untyped getSerializableExtra is deprecated
        // from API 33. When called directly, both paths throw.
        if (Build.VERSION.SDK_INT >= 33) {
            Intrinsics.throwUndefinedForReified();
            throw null;
        }
        intent.getSerializableExtra(key);
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
