/*
 * One drawer row: action, icon and text resource ids, optional extra data.
 */
package tech.quabelia.core.app.modules.driver.main.drawer

data class DrawerItem(val action: DrawerAction, val icon: Int, val text: Int, val extraData: String? = null)
