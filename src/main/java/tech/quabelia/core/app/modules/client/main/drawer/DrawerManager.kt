/*
 * Drives the client navigation drawer: it builds the row list, passes a list of hidden actions to
 * the adapter, and fills the header with profile, rating, marketing and balance data. Every row
 * tap and header tap goes through one of two lambdas that close the drawer first and then notify
 * the optional listener. The drawer is locked against gestures, so it opens only through open(),
 * which also records a screen view. Callers reveal hidden rows with showItems, and nothing here
 * hides them again.
 */
package tech.quabelia.core.app.modules.client.main.drawer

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
import tech.quabelia.core.databinding.ActivityMainClientBinding
import tech.quabelia.core.databinding.DrawerHeaderClientBinding
import tech.quabelia.core.databinding.DrawerHeaderMarketingBinding
import tech.quabelia.core.network.entity.app.request.MarketingView
import tech.quabelia.core.network.entity.auth.User

class DrawerManager(private val binding: ActivityMainClientBinding,
                    private val listener: DrawerListener?) {

    @Inject
    lateinit var cleverTapHelper: CleverTapHelper

    private var marketingUrl: String? = null

    /**
     * Starts with wallet and support hidden. showItems only removes from this list, so a revealed
     * row stays visible for this manager's lifetime.
     */
    private val hiddenItems = arrayListOf(DrawerAction.WALLET, DrawerAction.SUPPORT)

    /**
     * This sits above adapter because properties initialize in declaration order. Moving adapter
     * earlier would hand it null lambdas.
     */
    private val onActionClicked: (action: DrawerAction) -> Unit = {
        close()
        listener?.onDrawerItemClicked(it)
    }

    private val onCrossPromoActionClicked: (CrossPromoItem) -> Unit = {
        close()
        listener?.onDrawerCrossPromoItemClicked(it)
    }

    private val adapter = DrawerAdapter(getItems(), onActionClicked, onCrossPromoActionClicked)

    init {
        // Injection must run before open() reads cleverTapHelper.
        DependencyInjection.coreComponent.inject(this)
        binding.navDrawer.drawerItems.adapter = adapter
        // Locked closed so swipes cannot open the drawer; it opens only from code.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        adapter.updateItems(hiddenItems)
        // Header taps reuse onActionClicked, so they close the drawer and reach the listener just
        // like list rows.
        binding.navDrawer.header.profileContent.clickWithDebounce { onActionClicked(DrawerAction.PROFILE) }
        binding.navDrawer.header.neuroBalanceWrapper.clickWithDebounce { onActionClicked(DrawerAction.NEURO) }
        binding.navDrawer.header.marketingContent.root.clickWithDebounce { onActionClicked(DrawerAction.MARKETING_VIEW) }
    }

    private fun close() {
        binding.drawerLayout.close()
    }

    private fun getItems(): ArrayList<DrawerItem> = arrayListOf(
        DrawerItem(DrawerAction.NOTIFICATIONS, R.drawable.ic_notif, R.string.core_drawer_notifications),
        DrawerItem(DrawerAction.HISTORY, R.drawable.ic_history, R.string.core_drawer_trip_history),
        DrawerItem(DrawerAction.WALLET, R.drawable.ic_wallet, R.string.core_drawer_wallet),
        DrawerItem(DrawerAction.FAVORITES, R.drawable.ic_favorites, R.string.core_drawer_favorites),
        DrawerItem(DrawerAction.SETTINGS, R.drawable.ic_settings, R.string.core_drawer_settings),
        DrawerItem(DrawerAction.HELP, R.drawable.ic_chat, R.string.core_drawer_help),
        DrawerItem(DrawerAction.SUPPORT, R.drawable.ic_phone, R.string.core_drawer_support),
        DrawerItem(DrawerAction.CROSS_PROMO, -1, 0, "")
    )

    fun open() {
        binding.drawerLayout.open()
        // Recorded on every open, including repeat opens.
        cleverTapHelper.recordScreen(CleverTapScreen.USER_MENU)
    }

    fun setHeader(user: User): DrawerHeaderClientBinding {
        val header = binding.navDrawer.header
        header.profilePicture.load(user.profilePicture, R.drawable.ic_add_photo, true)
        header.userName.text = user.firstName + " " + user.lastName
        // A client rating of exactly 0f hides the rating and shows the view-profile link instead.
        // The rating text is still set while hidden.
        header.userRating.visibility = if (user.rating.client != 0f) View.VISIBLE else View.GONE
        header.viewProfile.visibility = if (user.rating.client == 0f) View.VISIBLE else View.GONE
        // Rounds to two decimals in the device locale. For example, 4.567 becomes 4.57, or 4,57
        // where a comma is the decimal separator.
        header.userRating.text = String.format(Locale.getDefault(), "%.2f", user.rating.client)
        return header
    }

    fun setMarketingView(marketingView: MarketingView?): DrawerHeaderMarketingBinding {
        val marketingContent = binding.navDrawer.header.marketingContent
        // A null view or null link leaves marketingUrl empty rather than null.
        marketingUrl = marketingView?.link ?: ""
        // The whole block hides for null or empty data. A null title or text becomes blank.
        if (marketingView == null || marketingView.isEmpty()) {
            marketingContent.root.visibility = View.GONE
        } else {
            marketingContent.root.visibility = View.VISIBLE
            marketingContent.marketingImage.load(marketingView.image)
            marketingContent.marketingTitle.text = marketingView.title ?: ""
            marketingContent.marketingText.text = marketingView.text ?: ""
        }

        return marketingContent
    }

    fun setNeuroBalance(balance: Int, formattedText: String): DrawerHeaderClientBinding {
        val header = binding.navDrawer.header
        // Shown on the first call and never hidden here.
        header.neuroBalanceWrapper.visibility = View.VISIBLE
        // formattedText is a format pattern: "%d N" with 12 gives "12 N".
        header.neuroBalance.text = formattedText.format(balance)
        return header
    }

    fun showItems(items: Set<DrawerAction>) {
        // Actions that are not currently hidden are ignored. The adapter then gets the smaller
        // list.
        hiddenItems.removeAll(items)
        adapter.updateItems(hiddenItems)
    }
}
