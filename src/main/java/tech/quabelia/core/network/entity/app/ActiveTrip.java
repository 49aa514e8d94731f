/*
 * Four trip kinds, each storing a string identical to its constant name, which getType returns.
 */
package tech.quabelia.core.network.entity.app;

public enum ActiveTrip {
    RIDE("RIDE"),
    RENT("RENT"),
    DEFAULT_RIDE("DEFAULT_RIDE"),
    DEFAULT_RENT("DEFAULT_RENT");

    private final String type;

    private ActiveTrip(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
