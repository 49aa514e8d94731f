package tech.quabelia.core.app.components.extension;

import unnamed.ActivityResultCallback;
import unnamed.Function;
import unnamed.Function11;
import unnamed.FunctionAdapter;
import unnamed.Intrinsics;

// Adapts a Kotlin function to an activity result callback.
final class ActivityExtensionsKt$sam$androidx_activity_result_ActivityResultCallback$0 implements ActivityResultCallback, FunctionAdapter {
    private final Function11 function;

    public ActivityExtensionsKt$sam$androidx_activity_result_ActivityResultCallback$0(final Function11 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    /**
     * Two adapters are equal when their wrapped functions are equal. The same lambda wrapped twice
     * therefore compares equal, and hashCode follows the same rule.
     */
    @Override
    public final boolean equals(final Object other) {
        if (other instanceof ActivityResultCallback && other instanceof FunctionAdapter) {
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
        // The result is passed on unchecked. The function receives whatever the registered
        // contract produces.
        this.function.invoke(result);
    }
}
