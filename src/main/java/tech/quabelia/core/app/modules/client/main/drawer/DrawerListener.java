/*
 * Callback for drawer clicks: either a fixed DrawerAction entry, or a cross-promotion item passed
 * whole.
 */
package tech.quabelia.core.app.modules.client.main.drawer;

import tech.quabelia.core.app.components.entities.CrossPromoItem;

public interface DrawerListener {

    void onDrawerItemClicked(DrawerAction drawerAction);

    void onDrawerCrossPromoItemClicked(CrossPromoItem crossPromoItem);
}
