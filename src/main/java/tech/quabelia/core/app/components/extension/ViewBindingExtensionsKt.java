package tech.quabelia.core.app.components.extension;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import androidx.viewbinding.ViewBinding;

public final class ViewBindingExtensionsKt {
    // Reified inline function: the working body is inlined at each call site.
    public static final <T extends ViewBinding> Lazy viewBindings(final AppCompatActivity appCompatActivity, final Function1 bind) {
        Intrinsics.checkNotNullParameter(appCompatActivity, "<this>");
        Intrinsics.checkNotNullParameter(bind, "bind");
        Intrinsics.throwUndefinedForReified();
        throw null;
    }

    // Reified inline function: the working body is inlined at each call site.
    public static final <T extends ViewBinding> Lazy viewBindings(final Fragment fragment, final Function1 bind) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(bind, "bind");
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
