package tech.quabelia.core.network.core;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * An enumeration that stores different application-wide status codes from the server.
 */
public enum ApiStatusCode {
    /**
     * The request is successful.
     */
    SUCCESS(200),

    /**
     * The request is bad. It may contain incorrect values or bad request operations.
     */
    BAD_REQUEST(400),

    /**
     * The user's token is invalid or expired.
     */
    UNAUTHORIZED(401),

    /**
     * The user is not allowed to perform the requested action.
     */
    FORBIDDEN(403),

    /**
     * The requested data could not be found.
     */
    NOT_FOUND(404),

    /**
     * The requested method is not allowed by the server.
     */
    METHOD_NOT_ALLOWED(405),

    /**
     * A resource conflict happened.
     */
    CONFLICT(409),

    /**
     * The server does not accept the given request and entity.
     */
    UNPROCESSED_ENTITY(422),

    /**
     * The user has sent too many requests in a given amount of time.
     */
    TOO_MANY_REQUESTS(429),

    /**
     * The server encountered an unexpected error.
     */
    INTERNAL_SERVER_ERROR(500),

    /**
     * The server temporarily cannot handle the request.
     */
    SERVICE_UNAVAILABLE(503),

    /**
     * A network error happened.
     */
    NETWORK_ERROR(998),

    /**
     * An unexpected error happened.
     */
    INTERNAL_ERROR(999);

    /**
     * Static lookup helper, so callers write ApiStatusCode.Companion.fromInt(code).
     */
    public static final Companion Companion = new Companion();

    /**
     * Codes 998 and 999 are not HTTP statuses; they mark network and client-side failures.
     */
    private final int value;

    ApiStatusCode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        /**
         * Maps a status code to its constant, falling back to {@link #INTERNAL_ERROR} for unknown codes.
         */
        public final ApiStatusCode fromInt(int value) {
            // Capacity is never below 16, whatever the number of constants.
            int capacity = Math.max(MapsKt.mapCapacity(values().length), 16);
            // The map is rebuilt on every call, so each lookup costs one pass over all constants.
            Map<Integer, ApiStatusCode> byCode = new LinkedHashMap<>(capacity);
            for (ApiStatusCode item: values()) {
                // Codes are unique among the constants. If two shared a code, the later constant
                // would replace the earlier one in the map.
                byCode.put(item.getValue(), item);
            }
            ApiStatusCode result = byCode.get(value);
            // Unknown codes, for example 418 or 502, fall back to INTERNAL_ERROR (999), so this
            // method never returns null.
            if (result == null) {
                result = ApiStatusCode.INTERNAL_ERROR;
            }
            return result;
        }

        /**
         * Private, so the static Companion field is the only instance.
         */
        private Companion() {}
    }
}
