/*
 * Two partner profile states, each holding the snake-case string that getType returns, such as
 * partner_complete.
 */
package tech.quabelia.core.network.entity.auth;

public enum ProfileStatus {
    PARTNER_COMPLETE("partner_complete"),
    PARTNER_INCOMPLETE("partner_incomplete");

    private final String type;

    private ProfileStatus(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
