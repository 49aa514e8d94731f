/*
 * Predicate that keeps only items that are Command instances; DriverService uses the shared
 * stateless INSTANCE to drop every other event from the bus stream.
 */
package tech.quabelia.core.app.modules.driver.service;

import io.reactivex.rxjava3.functions.Predicate;

import tech.quabelia.core.network.eventBus.Command;

import kotlin.jvm.internal.Intrinsics;

public final class CommandFilter<T> implements Predicate<T> {
    public static final CommandFilter INSTANCE = new CommandFilter();

    public CommandFilter() {
    }

    @Override
    public final boolean test(T item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item instanceof Command;
    }
}
