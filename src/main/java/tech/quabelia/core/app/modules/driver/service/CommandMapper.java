/*
 * Returns each item unchanged and casts it to the result type; in DriverService it follows
 * CommandFilter, so every item it sees is already a Command.
 */
package tech.quabelia.core.app.modules.driver.service;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class CommandMapper<T, R> implements Function<T, R> {
    public static final CommandMapper INSTANCE = new CommandMapper();

    public CommandMapper() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R apply(T item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The cast is unchecked, so no type check happens here at runtime.
        return (R) item;
    }
}
