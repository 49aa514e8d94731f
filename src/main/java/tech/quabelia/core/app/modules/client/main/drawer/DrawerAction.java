/*
 * Lists the thirteen entries that DrawerListener.onDrawerItemClicked can report for a drawer
 * click.
 */
package tech.quabelia.core.app.modules.client.main.drawer;

public enum DrawerAction {
    PROFILE,
    MARKETING_VIEW,
    NOTIFICATIONS,
    HISTORY,
    WALLET,
    FAVORITES,
    SETTINGS,
    HELP,
    DRIVER,
    NEWS,
    SUPPORT,
    CROSS_PROMO,
    NEURO
}
