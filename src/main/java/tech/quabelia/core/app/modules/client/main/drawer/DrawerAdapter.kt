/*
 * Shows drawer rows in two layouts: a promotional row with two logo buttons for the CROSS_PROMO
 * action, and a standard row for every other action. Hidden actions keep their rows but are
 * collapsed to GONE with zero height, so adapter positions always match drawerItems. Taps on a row
 * report its DrawerAction, while taps on a logo report a CrossPromoItem. updateItems swaps the
 * hidden set and rebinds every row.
 */
package tech.quabelia.core.app.modules.client.main.drawer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.quabelia.core.R
import tech.quabelia.core.app.components.entities.CrossPromoItem
import tech.quabelia.core.app.components.entities.CrossPromoItemType
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.dp
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.databinding.DrawerItemBinding
import tech.quabelia.core.databinding.DrawerItemCrossPromoBinding

class DrawerAdapter(
    private val drawerItems: ArrayList<DrawerItem>,
    val onMenuItemClicked: (drawerAction: DrawerAction) -> Unit,
    val onCrossPromoMenuItemClicked: (item: CrossPromoItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_CROSS_PROMO_ITEM = 1
    }

    /**
     * Actions whose rows are collapsed; the whole list is replaced through updateItems and checked
     * on each bind.
     */
    private var hiddenItems = arrayListOf<DrawerAction>()

    override fun getItemCount() = drawerItems.size

    /**
     * onCreateViewHolder and onBindViewHolder both depend on this mapping, so a row's holder class
     * always follows its action.
     */
    override fun getItemViewType(position: Int): Int = when (drawerItems[position].action) {
        DrawerAction.CROSS_PROMO -> TYPE_CROSS_PROMO_ITEM
        else -> TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder having built a cross-promo holder for this view
        // type; if the two mappings differ, it throws ClassCastException.
        if (holder.itemViewType == TYPE_CROSS_PROMO_ITEM) {
            val crossPromoHolder = holder as DrawerCrossPromoViewHolder
            crossPromoHolder.setData(drawerItems[position])
        } else {
            val itemHolder = holder as DrawerViewHolder
            itemHolder.setData(drawerItems[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_CROSS_PROMO_ITEM) {
            DrawerCrossPromoViewHolder(
                DrawerItemCrossPromoBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                )
            )
        } else DrawerViewHolder(DrawerItemBinding.inflate(parent.inflater, parent, false))

    inner class DrawerCrossPromoViewHolder(private val binding: DrawerItemCrossPromoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(drawerItem: DrawerItem) =
            binding.apply {
                root.clickWithDebounce {
                    onMenuItemClicked(drawerItem.action)
                }
                // Recycled views keep their old state, so every bind sets both visibility and
                // height. For example, a view collapsed to GONE and 0dp for a hidden action goes
                // back to VISIBLE and 52dp when it is rebound to a shown one.
                root.visibility = if (hiddenItems.contains(drawerItem.action)) View.GONE
                else View.VISIBLE
                if (hiddenItems.contains(drawerItem.action)) root.layoutParams.height = 0.dp
                else
                    root.layoutParams.height = 52.dp
                // Each logo sends its own item type along with a package name read from string
                // resources at click time.
                bjLogo.clickWithDebounce {
                    onCrossPromoMenuItemClicked(
                        CrossPromoItem(
                            CrossPromoItemType.BESTJOBS,
                            itemView.context.string(R.string.bestjobs_package_name)
                        )
                    )
                }
                vivreLogo.clickWithDebounce {
                    onCrossPromoMenuItemClicked(
                        CrossPromoItem(
                            CrossPromoItemType.VIVRE,
                            itemView.context.string(R.string.vivre_package_name)
                        )
                    )
                }
            }
    }

    inner class DrawerViewHolder(private val binding: DrawerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(drawerItem: DrawerItem) =
            binding.apply {
                root.clickWithDebounce {
                    onMenuItemClicked(drawerItem.action)
                }
                // Same collapse rule as the cross-promo row, so a hidden action takes no space in
                // either layout.
                root.visibility = if (hiddenItems.contains(drawerItem.action)) View.GONE
                else View.VISIBLE
                if (hiddenItems.contains(drawerItem.action)) root.layoutParams.height = 0.dp
                else root.layoutParams.height = 52.dp

                title.setText(drawerItem.text)

                // Every branch hides versionBadge, and only NOTIFICATIONS can show
                // notificationBadge.
                when (drawerItem.action) {
                    // These two actions show their title with no icon.
                    DrawerAction.NEWS, DrawerAction.DRIVER -> {
                        icon.visibility = View.GONE
                        versionBadge.visibility = View.GONE
                        notificationBadge.visibility = View.GONE
                    }
                    DrawerAction.NOTIFICATIONS -> {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(drawerItem.icon)
                        versionBadge.visibility = View.GONE
                        // The badge only shows when there is a count to display
                        if (drawerItem.extraData.isNullOrBlank()) {
                            notificationBadge.visibility = View.GONE
                        } else {
                            // A null, empty or whitespace-only extraData hides the badge; any
                            // other value is shown as given.
                            notificationBadge.text = drawerItem.extraData
                            notificationBadge.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        icon.visibility = View.VISIBLE
                        versionBadge.visibility = View.GONE
                        notificationBadge.visibility = View.GONE
                        icon.setImageResource(drawerItem.icon)
                    }
                }
            }
    }

    fun updateItems(hiddenItems: ArrayList<DrawerAction>) {
        // The caller's list object is stored as is, not copied.
        this.hiddenItems = hiddenItems
        // Every row is rebound so that each one picks up the new hidden state.
        notifyDataSetChanged()
    }
}
