/*
 * Pairs each event constant with its string in both directions. getEvent gives a constant's
 * string, and Companion.fromString finds the constant for a received string, falling back to
 * DEFAULT_EVENT when none matches. Many strings are built by adding a suffix such as .success or
 * .error to an earlier constant's string, so a family of related events shares one base.
 */
package tech.quabelia.core.network.entity.ws.client;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

/**
 * Strings must stay unique: fromString fills a map keyed by them, so if two constants shared a
 * string the later one would shadow the earlier.
 */
public enum WsEvent {
    DEFAULT_EVENT("event"),
    AUTHENTICATED("authentication.success"),
    AUTHENTICATION_ERROR("authentication.error"),
    SHIFT_OPEN("core.shift.open"),
    /**
     * Builds on SHIFT_OPEN, giving "core.shift.open.success". Constants initialize in declaration
     * order, so a base must be declared before any constant that reads its event field.
     */
    SHIFT_OPEN_SUCCESS(SHIFT_OPEN.event + ".success"),
    SHIFT_OPEN_ERROR(SHIFT_OPEN.event + ".error"),
    SHIFT_CLOSE("core.shift.close"),
    SHIFT_CLOSE_SUCCESS(SHIFT_CLOSE.event + ".success"),
    SHIFT_CLOSE_ERROR(SHIFT_CLOSE.event + ".error"),
    SHIFT_STATE("core.shift.state"),
    SHIFT_STATE_ERROR(SHIFT_STATE.event + ".error"),
    SHIFT_UPDATED(SHIFT_STATE.event + ".update"),
    ORDER_STATE("core.order.state"),
    TAXIMETER_ESTIMATE("taximeter.order.estimate"),
    TAXIMETER_ESTIMATE_SUCCESS(TAXIMETER_ESTIMATE.event + ".success"),
    TAXIMETER_ESTIMATE_ERROR(TAXIMETER_ESTIMATE.event + ".error"),
    TAXIMETER_CALCULATION("taximeter.order.pricecalculation"),
    /**
     * The suffix applies to the base as written, so this becomes
     * "taximeter.order.pricecalculation.started".
     */
    TAXIMETER_STARTED(TAXIMETER_CALCULATION.event + ".started"),
    TAXIMETER_UPDATED(TAXIMETER_CALCULATION.event + ".incremented"),
    TAXIMETER_FINAL_CONFIRM(TAXIMETER_CALCULATION.event + ".confirm"),
    /**
     * Derived from an already derived constant, giving
     * "taximeter.order.pricecalculation.confirm.success".
     */
    TAXIMETER_FINAL_CONFIRM_SUCCESS(TAXIMETER_FINAL_CONFIRM.event + ".success"),
    TAXIMETER_FINAL_CONFIRM_ERROR(TAXIMETER_FINAL_CONFIRM.event + ".error"),
    ORDER_CLIENT_PICKUP("core.order.client.pickup"),
    ORDER_CLIENT_PICKUP_SUCCESS(ORDER_CLIENT_PICKUP.event + ".success"),
    ORDER_CLIENT_PICKUP_ERROR(ORDER_CLIENT_PICKUP.event + ".error"),
    ORDER_CLIENT_PICKED("core.order.client.picked"),
    ORDER_CLIENT_PICKED_SUCCESS(ORDER_CLIENT_PICKED.event + ".success"),
    ORDER_CLIENT_PICKED_ERROR(ORDER_CLIENT_PICKED.event + ".error"),
    ORDER_CLIENT_AT_DESTINATION("core.order.atdestination"),
    ORDER_CLIENT_AT_DESTINATION_SUCCESS(ORDER_CLIENT_AT_DESTINATION.event + ".success"),
    ORDER_CLIENT_AT_DESTINATION_ERROR(ORDER_CLIENT_AT_DESTINATION.event + ".error"),
    ORDER_CANCEL("core.order.cancel"),
    ORDER_CANCEL_SUCCESS(ORDER_CANCEL.event + ".success"),
    ORDER_CANCEL_ERROR(ORDER_CANCEL.event + ".error"),
    ORDER_CANCELLED("core.order.canceled"),
    MARK_POINT("core.order.markpoint"),
    MARK_POINT_SUCCESS(MARK_POINT.event + ".success"),
    MARK_POINT_ERROR(MARK_POINT.event + ".error"),
    ORDER_RATING_REQUEST("order.rating.request"),
    ORDER_RATING_ACCEPT("order.rating.accept"),
    ORDER_RATING_ACCEPT_SUCCESS(ORDER_RATING_ACCEPT.event + ".success"),
    ORDER_RATING_ACCEPT_ERROR(ORDER_RATING_ACCEPT.event + ".error"),
    ORDER_RATING_DENY("order.rating.deny"),
    ORDER_RATING_DENY_SUCCESS(ORDER_RATING_DENY.event + ".success"),
    ORDER_RATING_DENY_ERROR(ORDER_RATING_DENY.event + ".error"),
    ORDER_CREATE("core.order.create"),
    ORDER_CREATE_SUCCESS(ORDER_CREATE.event + ".success"),
    ORDER_CREATE_ERROR(ORDER_CREATE.event + ".error"),
    ORDER_DRIVER_FOUND("core.order.driver.found"),
    ORDER_CANCELLED_TIMEOUT("core.order.timeoutcancel"),
    ORDER_COMPLETE("core.order.complete"),
    ORDER_PAYMENT_CHANGED("core.order.paymenttypechange"),
    ORDER_PAYMENT_CHANGED_SUCCESS(ORDER_PAYMENT_CHANGED.event + ".success"),
    ORDER_PAYMENT_CHANGED_ERROR(ORDER_PAYMENT_CHANGED.event + ".error"),
    ORDER_ROUTE_CHANGED("core.order.routepointschange"),
    ORDER_ROUTE_CHANGED_SUCCESS(ORDER_ROUTE_CHANGED.event + ".success"),
    ORDER_ROUTE_CHANGED_ERROR(ORDER_ROUTE_CHANGED.event + ".error"),
    ORDER_OPTIONS_CHANGED("core.order.optionchange"),
    CLIENT_SHARE_LOCATION("core.order.client.share.location"),
    CLIENT_SHARE_LOCATION_START(CLIENT_SHARE_LOCATION.event + ".start"),
    /**
     * Two suffix levels give "core.order.client.share.location.start.success".
     */
    CLIENT_SHARE_LOCATION_START_SUCCESS(CLIENT_SHARE_LOCATION_START.event + ".success"),
    CLIENT_SHARE_LOCATION_START_ERROR(CLIENT_SHARE_LOCATION_START.event + ".error"),
    CLIENT_SHARE_LOCATION_STOP(CLIENT_SHARE_LOCATION.event + ".stop"),
    CLIENT_SHARE_LOCATION_STOP_SUCCESS(CLIENT_SHARE_LOCATION_STOP.event + ".success"),
    CLIENT_SHARE_LOCATION_STOP_ERROR(CLIENT_SHARE_LOCATION_STOP.event + ".error"),
    DISTRIBUTION_NEW("distribution.order.new"),
    DISTRIBUTION_REVOKE("distribution.order.revoke"),
    DISTRIBUTION_ORDER_CONFIRMED("distribution.order.confirmed"),
    DISTRIBUTION_CLAIM("distribution.order.claim"),
    /**
     * The distribution strings are spelled out in full, so changing a prefix means editing each of
     * them by hand.
     */
    DISTRIBUTION_CLAIM_SUCCESS("distribution.order.claim.success"),
    DISTRIBUTION_CLAIM_DECLINED("distribution.order.claim.declined"),
    DISTRIBUTION_NEW_FORCED("distribution.order.new.forced"),
    DISTRIBUTION_DECLINE("distribution.order.decline"),
    DISTRIBUTION_DECLINED("distribution.order.declined"),
    ORDER_PERSONAL("core.order.personal"),
    ORDER_PERSONAL_CLAIM("core.order.personal.accept"),
    ORDER_PERSONAL_DECLINE("core.order.personal.deny"),
    ORDER_PERSONAL_DENIED("core.order.deny"),
    USER_LOCATION_CHANGED("core.order.user.location"),
    TRACKING_USER_LOCATION_REPORT("tracking.user.locationreport");

    /**
     * The single Companion instance, through which fromString is reached.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The exact string for this event, used as the map key in fromString and returned by getEvent.
     */
    private final String event;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only delegates to the private constructor so that the enum can create its one Companion.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Matching is exact and case-sensitive. "core.order.create.success" gives
         * ORDER_CREATE_SUCCESS, while "Core.order.create" or any unlisted string gives
         * DEFAULT_EVENT. A null argument throws.
         */
        public final WsEvent fromString(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            WsEvent[] events = WsEvent.values();
            // The map is rebuilt on every call. mapCapacity sizes it to hold all 80 constants
            // without resizing, here 107, and the next line keeps it from going below 16.
            int capacity = MapsKt.mapCapacity(events.length);
            Map<String, WsEvent> byName = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (WsEvent wsEvent : events) {
                byName.put(wsEvent.event, wsEvent);
            }
            WsEvent event = byName.get(type);
            return event != null ? event : WsEvent.DEFAULT_EVENT;
        }
    }

    private WsEvent(String event) {
        this.event = event;
    }

    public final String getEvent() {
        return this.event;
    }
}
