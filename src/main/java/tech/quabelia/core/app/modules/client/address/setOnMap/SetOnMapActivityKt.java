/*
 * Holds a single public static string constant named MARKER_TYPE.
 */
package tech.quabelia.core.app.modules.client.address.setOnMap;

public final class SetOnMapActivityKt {
    public static final String MARKER_TYPE = "tech.quabelia.client.android.MARKER_TYPE";
}
