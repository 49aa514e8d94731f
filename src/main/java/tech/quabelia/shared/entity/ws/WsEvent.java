/*
 * Names each event by a dotted string and resolves incoming strings back to constants. Each
 * constant keeps its string in the event field. The static block runs after all constants are
 * constructed and copies every constant into a LinkedHashMap keyed by that string.
 * Companion.fromString looks a string up in that map and falls back to DEFAULT_EVENT when nothing
 * matches. Many operations come as a request constant followed by variants whose strings add
 * .success and .error.
 */
package tech.quabelia.shared.entity.ws;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.hg5;
import unnamed.og5;
import unnamed.ul4;

public enum WsEvent {

    /**
     * Основные события
     */
    DEFAULT_EVENT("event"),
    /**
     * fromString matches these strings exactly, so editing one breaks lookup of that event.
     */
    AUTHENTICATED("authentication.success"),
    AUTHENTICATION_ERROR("authentication.error"),

    /*
     * Смена
     */
    SHIFT_OPEN("core.shift.open"),
    /**
     * Replies to SHIFT_OPEN append .success or .error to its string, and the same suffix pattern
     * recurs for many requests below.
     */
    SHIFT_OPEN_SUCCESS("core.shift.open.success"),
    SHIFT_OPEN_ERROR("core.shift.open.error"),

    SHIFT_CLOSE("core.shift.close"),
    SHIFT_CLOSE_SUCCESS("core.shift.close.success"),
    SHIFT_CLOSE_ERROR("core.shift.close.error"),

    SHIFT_STATE("core.shift.state"),
    SHIFT_STATE_ERROR("core.shift.state.error"),

    /**
     * core.shift.state.update shares the core.shift.state prefix with SHIFT_STATE, but it is a
     * separate map key.
     */
    SHIFT_UPDATED("core.shift.state.update"),

    /*
     * Заказ
     */
    ORDER_STATE("core.order.state"),

    /**
     * Cost estimation strings use the taximeter prefix instead of core.
     */
    ORDER_COST_ESTIMATE("taximeter.order.estimate"),
    ORDER_COST_ESTIMATE_SUCCESS("taximeter.order.estimate.success"),
    ORDER_COST_ESTIMATE_ERROR("taximeter.order.estimate.error"),

    ORDER_CLIENT_PICKUP("core.order.client.pickup"),
    ORDER_CLIENT_PICKUP_SUCCESS("core.order.client.pickup.success"),
    ORDER_CLIENT_PICKUP_ERROR("core.order.client.pickup.error"),

    ORDER_CLIENT_PICKED("core.order.client.picked"),
    ORDER_CLIENT_PICKED_SUCCESS("core.order.client.picked.success"),
    ORDER_CLIENT_PICKED_ERROR("core.order.client.picked.error"),

    ORDER_CLIENT_AT_DESTINATION("core.order.atdestination"),
    ORDER_CLIENT_AT_DESTINATION_SUCCESS("core.order.atdestination.success"),
    ORDER_CLIENT_AT_DESTINATION_ERROR("core.order.atdestination.error"),

    ORDER_CANCEL("core.order.cancel"),
    ORDER_CANCEL_SUCCESS("core.order.cancel.success"),
    ORDER_CANCEL_ERROR("core.order.cancel.error"),
    /**
     * This uses the spelling canceled, distinct from the core.order.cancel request string above,
     * and lookup needs that exact form.
     */
    ORDER_CANCELLED("core.order.canceled"),

    MARK_POINT("core.order.markpoint"),
    MARK_POINT_SUCCESS("core.order.markpoint.success"),
    MARK_POINT_ERROR("core.order.markpoint.error"),


    /*
    Расчет стоиости
     */
    ORDER_COST_CALCULATED("taximeter.order.pricecalculation.started"), // событие
    /**
     * Unlike the core entries, these strings live under taximeter.order.pricecalculation.
     */
    ORDER_COST_UPDATE("taximeter.order.pricecalculation.incremented"), // событие
    ORDER_COST_FINAL_CONFIRM("taximeter.order.pricecalculation.confirm"), // событие
    ORDER_COST_FINAL_CONFIRM_SUCCESS("taximeter.order.pricecalculation.confirm.success"), // ответ
    ORDER_COST_FINAL_CONFIRM_ERROR("taximeter.order.pricecalculation.confirm.error"), // ответ

    /*
    Рейтинг
     */
    ORDER_RATING_REQUEST("order.rating.request"),
    ORDER_RATING_ACCEPT("order.rating.accept"), // событие
    ORDER_RATING_ACCEPT_SUCCESS("order.rating.accept.success"), // ответ
    ORDER_RATING_ACCEPT_ERROR("order.rating.accept.error"), // ответ

    ORDER_RATING_DENY("order.rating.deny"), // событие
    ORDER_RATING_DENY_SUCCESS("order.rating.deny.success"), // ответ
    ORDER_RATING_DENY_ERROR("order.rating.deny.error"), // ответ

    /**
     * Создание и усборка
     */
    ORDER_CREATE("core.order.create"),
    /**
     * Built by concatenation, which works because ORDER_CREATE is declared and so constructed
     * first; for example core.order.create plus .success gives core.order.create.success.
     */
    ORDER_CREATE_SUCCESS(ORDER_CREATE.event + ".success"),
    ORDER_CREATE_ERROR(ORDER_CREATE.event + ".error"),
    ORDER_DRIVER_FOUND("core.order.driver.found"),
    ORDER_CANCELLED_TIMEOUT("core.order.timeoutcancel"),
    ORDER_COMPLETE("core.order.complete"),

    /**
     * Рассылка клиенты расшаривают местоположение
     */
    CLIENT_SHARE_LOCATION_START("core.order.client.share.location.start"),
    CLIENT_SHARE_LOCATION_START_SUCCESS("core.order.client.share.location.start.success"),
    CLIENT_SHARE_LOCATION_START_ERROR("core.order.client.share.location.start.error"),
    CLIENT_SHARE_LOCATION_STOP("core.order.client.share.location.stop"),
    CLIENT_SHARE_LOCATION_STOP_SUCCESS("core.order.client.share.location.stop.success"),
    CLIENT_SHARE_LOCATION_STOP_ERROR("core.order.client.share.location.stop.error"),

    /**
     * Рассылка
     */
    DISTRIBUTION_NEW("distribution.order.new"),//новый заказ
    DISTRIBUTION_REVOKE("distribution.order.revoke"), // отмена заказа
    DISTRIBUTION_ORDER_CONFIRMED("distribution.order.confirmed"),
    DISTRIBUTION_CLAIM("distribution.order.claim"), // принять заказ событие
    DISTRIBUTION_CLAIM_SUCCESS("distribution.order.claim.success"), // принять заказ ответ
    DISTRIBUTION_CLAIM_DECLINED("distribution.order.claim.declined"), // принять заказ ответ
    DISTRIBUTION_NEW_FORCED("distribution.order.new.forced"), // принудительное назначение
    DISTRIBUTION_DECLINE("distribution.order.decline"), // отклонить заказ событие
    DISTRIBUTION_DECLINED("distribution.order.declined"), // отклонить заказ ответ

    /**
     * Личные заказы
     */
    ORDER_PERSONAL("core.order.personal"),
    /**
     * The personal claim and decline map to personal.accept and personal.deny, while
     * ORDER_PERSONAL_DENIED below maps to core.order.deny without the personal segment.
     */
    ORDER_PERSONAL_CLAIM("core.order.personal.accept"),
    ORDER_PERSONAL_DECLINE("core.order.personal.deny"),
    ORDER_PERSONAL_DENIED("core.order.deny"),


    /**
     * Другое
     */
    ORDER_PAYMENT_CHANGED("core.order.paymenttypechange"),
    ORDER_OPTIONS_CHANGED("core.order.optionchange"),
    ORDER_ROUTE_CHANGED("core.order.routepointschange"),

    //track user location
    USER_LOCATION_CHANGED("core.order.user.location"),


    /**
     * The semicolon below ends the constant list, so new constants must go above it.
     */
    TRACKING_USER_LOCATION_REPORT("tracking.user.locationreport")
                                   ;

    /**
     * Gives access to fromString. It is created in the static block with a null hg5 argument.
     */
    public static final Companion Companion;
    /**
     * Filled once in the static block and afterwards only read, by fromString.
     */
    private static final Map<String, WsEvent> map;
    private final String event;

    // lookup of events by their wire name
    static {
        Companion = new Companion(null);
        WsEvent[] events = values();
        // The initial capacity is whatever ul4.C1 returns for the constant count, raised to at
        // least 16. It only sizes the map; LinkedHashMap keeps declaration order for iteration.
        int capacity = ul4.C1(events.length);
        if (capacity < 16) {
            capacity = 16;
        }
        Map<String, WsEvent> eventMap = new LinkedHashMap<>(capacity);
        for (int i = 0; i < events.length; i++) {
            WsEvent event = events[i];
            // The strings are currently unique, so each constant gets its own key. A duplicate
            // would overwrite the earlier constant, and fromString would then return only the
            // later one.
            eventMap.put(event.getEvent(), event);
        }
        map = eventMap;
    }

    private WsEvent(String event) {
        this.event = event;
    }

    public final String getEvent() {
        return event;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The hg5 argument is ignored; this only delegates to the private constructor.
         */
        public Companion(hg5 marker) {
            this();
        }

        /**
         * For example, core.shift.open returns SHIFT_OPEN, while an unknown string such as
         * core.shift.reopen returns DEFAULT_EVENT. That is the same constant the string event maps
         * to, so callers cannot tell an unknown string from event itself.
         */
        public final WsEvent fromString(String type) {
            og5.e(type, "type");
            WsEvent event = WsEvent.map.get(type);
            if (event != null) {
                return event;
            }
            return WsEvent.DEFAULT_EVENT;
        }
    }

}
