package tech.quabelia.core.app.components.extension;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import unnamed.Function11;
import unnamed.Intrinsics;
import unnamed.Lazy;
import unnamed.ViewBinding;

public final class ViewBindingExtensionsKt {
    // Reified inline function: the working body is inlined at each call site.
    public static final <T extends ViewBinding> Lazy viewBindings(final AppCompatActivity appCompatActivity, final Function11 bind) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "<this>");
        Intrinsics.checkNotNullParameter(bind, "bind");
        Intrinsics.throwUndefinedForReified();
        throw null;
    }

    // Reified inline function: the working body is inlined at each call site.
    public static final <T extends ViewBinding> Lazy viewBindings(final Fragment fragment, final Function11 bind) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(bind, "bind");
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
