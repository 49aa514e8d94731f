/*
 * Order display states. Each carries a string equal to its own constant name, so getType() returns
 * the same text as name().
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.entities;

public enum OrderViewStatus {
    NEW("NEW"),
    CLAIMED("CLAIMED"),
    CLAIMED_SUCCESS("CLAIMED_SUCCESS"),
    CLAIMED_DENIED("CLAIMED_DENIED"),
    REVOKED("REVOKED"),
    TIMED_OUT("TIMED_OUT");

    private final String type;

    OrderViewStatus(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
