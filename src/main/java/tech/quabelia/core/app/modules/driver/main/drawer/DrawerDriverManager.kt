/*
 * Builds and drives the driver's navigation drawer on an activity binding. Construction injects a
 * CleverTapHelper, fills the list through DrawerDriverAdapter and wires the header clicks. Each
 * click closes the drawer, then reports to the optional DrawerListener. Callers then fill the
 * header through setHeader, setMarketingView and setNeuroBalance, and open or lock the drawer.
 */
package tech.quabelia.core.app.modules.driver.main.drawer

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import java.util.Locale
import javax.inject.Inject
import tech.quabelia.core.R
import tech.quabelia.core.app.components.entities.CrossPromoItem
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.ActivityMainDriverBinding
import tech.quabelia.core.databinding.DrawerHeaderDriverBinding
import tech.quabelia.core.databinding.DrawerHeaderMarketingBinding
import tech.quabelia.core.network.entity.app.request.MarketingView
import tech.quabelia.core.network.entity.auth.User

class DrawerDriverManager(
        private val binding: ActivityMainDriverBinding,
        private val listener: DrawerListener?
) {

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    @Inject
    lateinit var cleverTapHelper: CleverTapHelper

    private var marketingUrl: String? = null

    /**
     * Every list and header action goes through here; with a null listener a click only closes the
     * drawer.
     */
    private val onActionClicked: (action: DrawerAction) -> Unit = { action ->
        this.close()
        listener?.onDrawerItemClicked(action)
    }

    private val onCrossPromoActionClicked: (item: CrossPromoItem) -> Unit = { item ->
        this.close()
        listener?.onDrawerCrossPromoItemClicked(item)
    }

    /**
     * Initializers run in declaration order, so this block must stay below both lambdas, or the
     * adapter would get null callbacks.
     */
    init {
        // Adapter
        binding.navDrawer.drawerItems.adapter = DrawerDriverAdapter(getItems(), onActionClicked, onCrossPromoActionClicked)

        // Click listeners
        binding.navDrawer.header.apply {
            profileContent.clickWithDebounce { onActionClicked(DrawerAction.PROFILE) }
            neuroBalanceWrapper.clickWithDebounce { onActionClicked(DrawerAction.NEURO) }
            marketingContent.root.clickWithDebounce { onActionClicked(DrawerAction.MARKETING_VIEW) }
        }
    }

    private fun close() {
        binding.drawerLayout.close()
    }

    private fun getItems(): ArrayList<DrawerItem> {
        // Rows appear in insertion order; the last CROSS_PROMO row passes -1, 0 and an empty
        // string rather than resource ids.
        val items = ArrayList<DrawerItem>()
        items.add(DrawerItem(DrawerAction.NOTIFICATIONS, R.drawable.ic_notif, R.string.driver_main_menu_notifications))
        items.add(DrawerItem(DrawerAction.HISTORY, R.drawable.ic_history, R.string.driver_main_menu_history))
        items.add(DrawerItem(DrawerAction.EARNINGS, R.drawable.ic_earnings, R.string.driver_main_menu_earnings))
        items.add(DrawerItem(DrawerAction.WALLET, R.drawable.ic_wallet, R.string.driver_main_menu_wallet))
        items.add(DrawerItem(DrawerAction.SETTINGS, R.drawable.ic_settings, R.string.driver_main_menu_settings))
        items.add(DrawerItem(DrawerAction.HELP, R.drawable.ic_help, R.string.driver_main_menu_help))
        items.add(DrawerItem(DrawerAction.SUPPORT, R.drawable.ic_phone, R.string.core_drawer_support))
        items.add(DrawerItem(DrawerAction.CROSS_PROMO, -1, 0, ""))
        return items
    }

    fun lock(lock: Boolean) {
        // Locked closed stops the user from opening the drawer by gesture.
        binding.drawerLayout.setDrawerLockMode(if (lock) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun open() {
        binding.drawerLayout.open()
        // The screen is recorded on every call, even if the drawer was already open.
        cleverTapHelper.recordScreen(CleverTapScreen.DRIVER_MENU)
    }

    fun setHeader(user: User): DrawerHeaderDriverBinding {
        val header = binding.navDrawer.header
        header.apply {
            // Profile
            profilePicture.load(user.profilePicture, R.drawable.ic_add_photo, true)
            userName.text = "${user.firstName} ${user.lastName}"

            // Rating
            userRating.visibility = if (user.rating.driver == 0f) View.GONE else View.VISIBLE
            // The text is set even when hidden; 4.567 shows as "4.57", with the device locale's
            // decimal separator.
            userRating.text = String.format(Locale.getDefault(), "%.2f", user.rating.driver)

            // Activity
            userActivity.visibility = if (user.performance == 0) View.GONE else View.VISIBLE
            // Exactly 0 hides the field, though its text is still updated.
            userActivity.text = user.performance.toString()

            // License plate
            user.car?.let {
                // With no car the plate keeps its earlier state; an empty registration number
                // hides it.
                licensePlate.visibility = if (it.registrationNumber.isNotEmpty()) View.VISIBLE else View.GONE
                licensePlate.text = it.registrationNumber
            }
        }

        return header
    }

    /**
     * Returns the marketing content binding. Null or empty input hides the card and keeps its old
     * contents; otherwise a missing title or text becomes empty.
     */
    fun setMarketingView(marketingView: MarketingView?) = binding.navDrawer.header.marketingContent.apply {

        marketingUrl = marketingView?.link ?: ""

        // Display or hide the marketing view
        if (marketingView == null || marketingView.isEmpty) {
            root.visibility = View.GONE
        } else {
            root.visibility = View.VISIBLE
            marketingImage.load(marketingView.image)
            marketingTitle.text = marketingView.title ?: ""
            marketingText.text = marketingView.text ?: ""
        }
    }

    /**
     * formattedText takes one integer argument, e.g. "%d N" with 12 gives "12 N"; each call shows
     * the wrapper and returns the header binding.
     */
    fun setNeuroBalance(balance: Int, formattedText: String) = binding.navDrawer.header.apply {
        neuroBalanceWrapper.visibility = View.VISIBLE
        neuroBalance.text = String.format(formattedText, balance)
    }
}
