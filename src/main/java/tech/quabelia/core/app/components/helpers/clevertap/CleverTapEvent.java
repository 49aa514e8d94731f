/*
 * Names the analytics events the app reports and gives each one a mutable parameter map, which
 * convert turns into the string-keyed payload the CleverTap SDK takes. Callers pick a constant,
 * put values into its params and then convert it. Each constant is one shared instance, so values
 * put for one send stay in its map for later sends of the same event until they are replaced or
 * removed.
 */
package tech.quabelia.core.app.components.helpers.clevertap;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public enum CleverTapEvent {
    USER_LOGIN(""),

    BUTTON_CAR_OWNER("button_presentation_owner"),
    ONBOARDING_ALLOW_NOTIFICATIONS("Allow notifications"),
    ONBOARDING_LOCATION("Allow precise location"),
    ONBOARDING_PHONE_INPUT("Phone input"),
    ONBOARDING_PHONE_CONFIRM("Phone confirm"),
    ONBOARDING_INPUT_NAME("Input name"),
    ONBOARDING_INPUT_EMAIL("Input email"),

    RIDE_INPUT_DESTINATION("Ride input destination"),
    CAR_CLASS("Ride select car class"),
    CHANGE_PAYMENT("Client change payment method"),
    //Бронирование поездки
    RIDE_BOOK("Ride book button"),
    ADD_CARD("Client add card"),
    SCREEN_NAME("screen_name"),
    //переключить приложение к режиму водителя
    SWITCH_TO_DRIVER("switch_to_driver"),
    //переключить приложение к режиму клиента
    SWITCH_TO_CLIENT("switch_to_client");

    private final String event;
    private final EnumMap<CleverTapParam, Object> params;

    CleverTapEvent(String event, EnumMap<CleverTapParam, Object> params) {
        this.event = event;
        this.params = params;
    }

    CleverTapEvent(String event) {
        // Each constant gets its own empty map once, when the enum is set up, and every caller
        // that reads or writes that constant's params works on that same map.
        this(event, new EnumMap(CleverTapParam.class));
    }

    /**
     * Entries come out in CleverTapParam declaration order, and each key is the param's text from
     * its toString, so every key is unique.
     */
    public final Map<String, Object> convert() {
        ArrayList<Pair<String, Object>> list = new ArrayList<>(params.size());
        for (Map.Entry<CleverTapParam, Object> entry : params.entrySet()) {
            CleverTapParam param = entry.getKey();
            Object value = entry.getValue();
            // Values matching these types are passed as they are, everything else as text
            if (value instanceof Boolean || value instanceof Integer
                || value instanceof Double || value instanceof Long
                || value instanceof Float || value instanceof String) {
                list.add(new Pair<>(param.toString(), value));
            } else {
                // Null becomes an empty string, and any other object becomes its toString text: a
                // SCREEN_NAME entry holding CleverTapScreen.HOME_RIDE comes out as "name" mapped
                // to "Home ride".
                list.add(new Pair<>(param.toString(), value == null ? "" : value.toString()));
            }
        }
        return MapsKt.toMap(list);
    }

    public final String getEvent() {
        return event;
    }

    /**
     * Returns the field itself, so a put by a caller changes what later convert calls send.
     */
    public final EnumMap<CleverTapParam, Object> getParams() {
        return params;
    }
}
