/*
 * Describes one drawer row: its action, icon and label resources, and optional extra text.
 */
package tech.quabelia.core.app.modules.client.main.drawer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DrawerItem(val action: DrawerAction,
                      @DrawableRes val icon: Int,
                      @StringRes val text: Int,
                      val extraData: String? = null)
