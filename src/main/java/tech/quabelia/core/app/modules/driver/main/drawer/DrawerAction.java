/*
 * The fourteen drawer entries whose taps DrawerListener.onDrawerItemClicked reports.
 */
package tech.quabelia.core.app.modules.driver.main.drawer;

public enum DrawerAction {
    PROFILE,
    MARKETING_VIEW,
    NOTIFICATIONS,
    HISTORY,
    EARNINGS,
    WALLET,
    LOCATIONS,
    SETTINGS,
    HELP,
    NEWS,
    UPLOAD_LOGS,
    SUPPORT,
    CROSS_PROMO,
    NEURO
}
