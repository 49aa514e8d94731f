/*
 * Wraps a no-argument callback in a Kotlin Lambda for the debounced click helper; invoking it runs
 * the callback and returns Unit.
 */
package tech.quabelia.core.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryClickAction extends Lambda implements Function0 {
    public final Function0<Unit> action;

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }

    public RetryClickAction(Function0<Unit> action) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.action = action;
    }
}
