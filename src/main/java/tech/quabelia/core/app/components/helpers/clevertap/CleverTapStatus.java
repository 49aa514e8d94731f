/*
 * Lists status values, each with the lowercase text that getStatus and toString return. A constant
 * put into params is sent as that text, so CARD_SAVED goes out as "card_saved".
 */
package tech.quabelia.core.app.components.helpers.clevertap;

public enum CleverTapStatus {
    NOT_COMPLETED("not_completed"),
    COMPLETED("completed"),
    DENIED("denied"),
    CONFIRMED("confirmed"),
    NOT_CONFIRMED("not_confirmed"),
    SKIP("skip"),
    VERIFIED("verified"),
    NOT_VERIFIED("not_verified"),
    CARD_DATA_ADDED("card_data_added"),
    CARD_SAVED("card_saved");

    private final String status;

    CleverTapStatus(String status) {
        this.status= status;
    }

    public final String getStatus() {
        return status;
    }

    public String toString() {
        return status;
    }
}
