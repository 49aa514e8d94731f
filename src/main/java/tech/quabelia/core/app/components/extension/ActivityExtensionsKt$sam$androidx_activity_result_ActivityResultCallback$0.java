/*
 * Wraps a Kotlin one-argument function so it can be passed where an ActivityResultCallback is
 * needed, and forwards each result to it. Equality and hashing are based on the wrapped function,
 * so two wrappers around the same function compare equal.
 */
package tech.quabelia.core.app.components.extension;

import androidx.activity.result.ActivityResultCallback;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to an activity result callback.
final class ActivityExtensionsKt$sam$androidx_activity_result_ActivityResultCallback$0 implements ActivityResultCallback, FunctionAdapter {
    private final Function1 function;

    public ActivityExtensionsKt$sam$androidx_activity_result_ActivityResultCallback$0(final Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(final Object other) {
        if (other instanceof ActivityResultCallback && other instanceof FunctionAdapter) {
            // Only another callback that is also a function adapter can match; any other object
            // gives false.
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onActivityResult(final Object result) {
        // The result goes to the function unchanged, with no null check or cast.
        this.function.invoke(result);
    }
}
