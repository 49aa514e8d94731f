/*
 * Process-wide publish hub: post pushes any non-null object into one static PublishProcessor that
 * every caller shares. subscribe builds a stream from that processor, buffered to 512 items and
 * observed on the Android main thread.
 */
package tech.quabelia.core.network.eventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureOverflowStrategy;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.processors.PublishProcessor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    private static final PublishProcessor<Object> publisher;

    private EventBus() {
    }

    static {
        PublishProcessor<Object> create = PublishProcessor.create();
        Intrinsics.checkNotNullExpressionValue(create, "create()");
        publisher = create;
    }

    public final PublishProcessor<Object> getPublisher() {
        return publisher;
    }

    public final void post(Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A PublishProcessor delivers only to the subscribers attached at that moment, so with
        // none attached the event is skipped rather than emitted.
        if (publisher.hasSubscribers()) {
            publisher.onNext(event);
        }
    }

    public final <T> Disposable subscribe(Function1 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        PublishProcessor<Object> publisher = getPublisher();
        // With DROP_OLDEST, once 512 items are waiting for a slow subscriber, the oldest queued
        // item is discarded to make room for the new one.
        BackpressureOverflowStrategy backpressureOverflowStrategy = BackpressureOverflowStrategy.DROP_OLDEST;
        publisher.onBackpressureBuffer(512L, null, backpressureOverflowStrategy)
                .observeOn(AndroidSchedulers.mainThread());
        // Always throws when this copy is called directly.
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
