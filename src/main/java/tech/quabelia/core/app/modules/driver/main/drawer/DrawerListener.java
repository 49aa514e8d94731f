/*
 * Callback for drawer taps: plain entries arrive as a DrawerAction, cross-promo items as the
 * CrossPromoItem itself.
 */
package tech.quabelia.core.app.modules.driver.main.drawer;

import tech.quabelia.core.app.components.entities.CrossPromoItem;

public interface DrawerListener {

    void onDrawerItemClicked(DrawerAction action);

    void onDrawerCrossPromoItemClicked(CrossPromoItem crossPromoItem);
}
