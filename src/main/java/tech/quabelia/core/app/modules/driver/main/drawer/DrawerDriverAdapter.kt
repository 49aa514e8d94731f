/*
 * Feeds the driver's side menu to a RecyclerView with two row layouts, chosen per item by whether
 * its action is CROSS_PROMO. getItemViewType, onCreateViewHolder and onBindViewHolder must agree
 * on that choice, since binding casts the holder by its view type. Rows report taps back through
 * the two constructor callbacks: plain rows and the cross-promo row itself send the item's action,
 * while the logos inside the cross-promo row send a CrossPromoItem.
 */
package tech.quabelia.core.app.modules.driver.main.drawer

import android.view.ViewGroup
import androidx.core.view.isVisible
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

class DrawerDriverAdapter(
    private val drawerItems: ArrayList<DrawerItem>,
    private val onMenuItemClicked: (item: DrawerAction) -> Unit,
    private val onCrossPromoMenuItemClicked: (item: CrossPromoItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type ids returned by getItemViewType and tested in onCreateViewHolder and
         * onBindViewHolder.
         */
        private const val TYPE_ITEM = 0
        private const val TYPE_CROSS_PROMO_ITEM = 1
    }

    override fun getItemCount(): Int {
        return drawerItems.size
    }

    /**
     * An item whose action is CROSS_PROMO gets type 1 and the promo layout; every other action
     * gets type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (drawerItems[position].action) {
            DrawerAction.CROSS_PROMO -> TYPE_CROSS_PROMO_ITEM
            else -> TYPE_ITEM
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only because onCreateViewHolder built the holder for the same view type.
        if (holder.itemViewType == TYPE_CROSS_PROMO_ITEM) {
            val crossHolder = holder as DrawerCrossPromoViewHolder
            val item = drawerItems[position]
            crossHolder.setData(item)
        } else {
            val simpleItemHolder = holder as DrawerViewHolder
            val simpleItem = drawerItems[position]
            simpleItemHolder.setData(simpleItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_CROSS_PROMO_ITEM) {
            DrawerCrossPromoViewHolder(
                DrawerItemCrossPromoBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                )
            )
        } else {
            DrawerViewHolder(
                DrawerItemBinding.inflate(
                    parent.inflater,
                    parent,
                    false
                )
            )
        }


    }

    /**
     * Inner so the holder can call the adapter's click callbacks.
     */
    inner class DrawerViewHolder(private val binding: DrawerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(drawerItem: DrawerItem) = binding.apply {
            root.clickWithDebounce {
                onMenuItemClicked(drawerItem.action)
            }
            title.setText(drawerItem.text)
            // Rows are recycled, so each branch sets the visibility of the icon and both badges
            // instead of relying on layout defaults; versionBadge is hidden in all of them.
            when (drawerItem.action) {
                DrawerAction.NOTIFICATIONS -> {
                    icon.isVisible = true
                    icon.setImageResource(drawerItem.icon)
                    // The badge shows only for non-blank extraData such as "3"; null or spaces
                    // hide it and leave its old text, which is then not visible.
                    notificationBadge.isVisible = drawerItem.extraData.orEmpty().isNotBlank()
                    versionBadge.isVisible = false
                    drawerItem.extraData?.let {
                        if (it.isNotBlank()) binding.notificationBadge.text = it
                    }
                }
                DrawerAction.NEWS -> {
                    icon.isVisible = false
                    versionBadge.isVisible = false
                    notificationBadge.isVisible = false
                }
                else -> {
                    icon.isVisible = true
                    versionBadge.isVisible = false
                    notificationBadge.isVisible = false
                    binding.icon.setImageResource(drawerItem.icon)
                }
            }
        }
    }

    inner class DrawerCrossPromoViewHolder(private val binding: DrawerItemCrossPromoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setData(drawerItem: DrawerItem) = binding.apply {

            root.clickWithDebounce {
                onMenuItemClicked(drawerItem.action)
            }
            // The height is forced on every bind, overriding whatever the inflated layout
            // declared.
            root.layoutParams.height = 52.dp

            bjLogo.clickWithDebounce {
                onCrossPromoMenuItemClicked(
                    CrossPromoItem(
                        type = CrossPromoItemType.BESTJOBS,
                        packageName = itemView.context.string(R.string.bestjobs_package_name)
                    )
                )
            }

            vivreLogo.clickWithDebounce {
                onCrossPromoMenuItemClicked(
                    CrossPromoItem(
                        type = CrossPromoItemType.VIVRE,
                        packageName = itemView.context.string(R.string.vivre_package_name)
                    )
                )
            }

        }
    }
}
