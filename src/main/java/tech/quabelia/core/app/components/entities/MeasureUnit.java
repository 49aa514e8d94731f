/*
 * Pairs each distance unit with the id of a string resource, returned as a raw int by
 * getStringRes.
 */
package tech.quabelia.core.app.components.entities;

import tech.quabelia.core.R;

public enum MeasureUnit {
    KILOMETER(R.string.core_unit_kilometer),
    METER(R.string.core_unit_meter);

    private final int stringRes;

    MeasureUnit(int stringRes) {
        this.stringRes = stringRes;
    }

    public final int getStringRes() {
        return this.stringRes;
    }
}
