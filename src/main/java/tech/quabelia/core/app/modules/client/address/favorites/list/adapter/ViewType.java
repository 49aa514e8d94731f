/*
 * Three kinds, HOME, WORK and ADDRESS, each fixed to the integer code 0, 1 or 2 that getType
 * returns.
 */
package tech.quabelia.core.app.modules.client.address.favorites.list.adapter;

public enum ViewType {
    HOME(0),
    WORK(1),
    ADDRESS(2);

    private final int type;

    ViewType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
