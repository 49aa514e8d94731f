/*
 * Error events, each pairing a WsEvent with a WsError. The base stores both and exposes them
 * through getters. Cost, Order, Shift and Review are structurally identical and differ only by
 * class, so the class alone separates them. Each variant passes its arguments to the base and also
 * keeps them in its own fields, whose getters override the base ones with @NonNull returns.
 */
package tech.quabelia.core.eventBus;

import androidx.annotation.NonNull;

import tech.quabelia.core.network.entity.ws.client.WsError;
import tech.quabelia.core.network.entity.ws.client.WsEvent;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ErrorEvent extends Event {

    private final WsEvent wsEvent;
    private final WsError wsError;

    public ErrorEvent(WsEvent wsEvent, WsError wsError, DefaultConstructorMarker marker) {
        this(wsEvent, wsError);
    }

    private ErrorEvent(WsEvent wsEvent, WsError wsError) {
        this.wsEvent = wsEvent;
        this.wsError = wsError;
    }

    public WsError getWsError() {
        return wsError;
    }

    public WsEvent getWsEvent() {
        return wsEvent;
    }

    public static final class Cost extends ErrorEvent {
        @NonNull
        private final WsEvent wsEvent;
        @NonNull
        private final WsError wsError;

        public Cost(@NonNull WsEvent wsEvent, @NonNull WsError wsError) {
            // The shadowing fields are final, so the compiler forces each to be assigned here.
            // They must receive the same objects as the super call so that the base getters and
            // the overrides agree.
            super(wsEvent, wsError, null);
            this.wsEvent = wsEvent;
            this.wsError = wsError;
        }

        @NonNull
        @Override
        public WsEvent getWsEvent() {
            return wsEvent;
        }

        @NonNull
        @Override
        public WsError getWsError() {
            return wsError;
        }

    }

    /**
     * Same shape as Cost; only the class differs.
     */
    public static final class Order extends ErrorEvent {
        @NonNull
        private final WsEvent wsEvent;
        @NonNull
        private final WsError wsError;

        public Order(@NonNull WsEvent wsEvent, @NonNull WsError wsError) {
            super(wsEvent, wsError, null);
            this.wsEvent = wsEvent;
            this.wsError = wsError;
        }

        @NonNull
        @Override
        public WsEvent getWsEvent() {
            return wsEvent;
        }

        @NonNull
        @Override
        public WsError getWsError() {
            return wsError;
        }

    }
    public static final class Shift extends ErrorEvent {
        @NonNull
        private final WsEvent wsEvent;
        @NonNull
        private final WsError wsError;

        public Shift(@NonNull WsEvent wsEvent, @NonNull WsError wsError) {
            super(wsEvent, wsError, null);
            this.wsEvent = wsEvent;
            this.wsError = wsError;
        }

        @NonNull
        @Override
        public WsEvent getWsEvent() {
            return wsEvent;
        }

        @NonNull
        @Override
        public WsError getWsError() {
            return wsError;
        }
    }

    public static final class Review extends ErrorEvent {
        @NonNull
        private final WsEvent wsEvent;
        @NonNull
        private final WsError wsError;

        public Review(@NonNull WsEvent wsEvent, @NonNull WsError wsError) {
            super(wsEvent, wsError, null);
            this.wsEvent = wsEvent;
            this.wsError = wsError;
        }

        @NonNull
        @Override
        public WsEvent getWsEvent() {
            return wsEvent;
        }

        @NonNull
        @Override
        public WsError getWsError() {
            return wsError;
        }

    }
}
