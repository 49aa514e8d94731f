/*
 * Kotlin one-argument function object that ignores its argument and returns Unit, shared as a
 * singleton default result handler.
 */
package tech.quabelia.core.mvp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DefaultResultCallback extends Lambda implements Function1 {
    public static final DefaultResultCallback INSTANCE = new DefaultResultCallback();

    @Override
    public Object invoke(Object result) {
        return Unit.INSTANCE;
    }

    public DefaultResultCallback() {
        // Arity 1 tells Kotlin's Lambda base that this function takes one argument.
        super(1);
    }
}
