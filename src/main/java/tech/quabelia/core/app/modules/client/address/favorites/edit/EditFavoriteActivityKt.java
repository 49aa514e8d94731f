/*
 * Holds one shared string constant used as a key for the details screen type.
 */
package tech.quabelia.core.app.modules.client.address.favorites.edit;

public final class EditFavoriteActivityKt {

    public static final String KEY_DETAILS_SCREEN_TYPE = "tech.quabelia.address.editAddress.KEY_DETAILS_SCREEN_TYPE";

}
