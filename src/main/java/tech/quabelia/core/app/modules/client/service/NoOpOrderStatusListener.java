/*
 * A Kotlin one-argument function object that accepts an OrderStatus and does nothing beyond a null
 * check. It is shared as the single INSTANCE that OrderServiceHelper falls back to as its default
 * listener.
 */
package tech.quabelia.core.app.modules.client.service;

import tech.quabelia.core.network.entity.ws.client.OrderStatus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpOrderStatusListener extends Lambda implements Function1 {
    public static final NoOpOrderStatusListener INSTANCE = new NoOpOrderStatusListener();

    public NoOpOrderStatusListener() {
        super(1);
    }

    @Override
    public Object invoke(Object orderStatus) {
        // The generic entry point casts to OrderStatus, so an argument of another type throws
        // ClassCastException; otherwise it always returns Unit.
        invoke((OrderStatus) orderStatus);
        return Unit.INSTANCE;
    }

    public final void invoke(OrderStatus it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
