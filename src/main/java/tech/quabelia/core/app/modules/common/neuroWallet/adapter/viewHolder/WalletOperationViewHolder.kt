/*
 * Shows an operation title above a row of platform chips, each of which reports its Platform
 * through onItemClick when tapped, with debounce. For type "earn", setup adds one chip per
 * platform labelled "+amount". For any other type it adds a single chip for the first platform,
 * labelled with the platform name. getResourcesForPlatform maps a platform name to an icon and a
 * tint and hands both to a callback, so both branches style chips the same way.
 */
package tech.quabelia.core.app.modules.common.neuroWallet.adapter.viewHolder

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.color
import tech.quabelia.core.databinding.ItemWalletOperationBinding
import tech.quabelia.core.network.entity.neuro.Platform
import tech.quabelia.core.network.entity.neuro.WalletOperationItem

class WalletOperationViewHolder(
    private val binding: ItemWalletOperationBinding,
    private val onItemClick: (item: Platform) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context

    /**
     * Any name other than "hipcar" or "vivre", null included, gets the bj logo and the bestjobs
     * colour.
     */
    private fun getResourcesForPlatform(platformName: String?, onResources: (icon: Int, color: Int) -> Unit) {
        when (platformName) {
            "hipcar" -> onResources(R.drawable.ic_neuro_logo_hip, R.color.accent)
            "vivre" -> onResources(R.drawable.ic_neuro_logo_vivre, R.color.onSurfaceStrong)
            else -> onResources(R.drawable.ic_neuro_logo_bj, R.color.bestjobs)
        }
    }

    fun setup(walletOperationItem: WalletOperationItem): WalletOperationItem {
        with(binding) {
            operationTitle.text = walletOperationItem.label
            // Holders are reused for other items, so the chips from the previous bind must be
            // removed first, or they would pile up.
            operationPlatforms.removeAllViews()
            if (walletOperationItem.type == "earn") {
                // A null platforms list adds no chips, which leaves the row with only its title.
                walletOperationItem.platforms?.forEach { item ->
                    val chip = LayoutInflater.from(context).inflate(R.layout.item_wallet_operation_platform, operationPlatforms, false) as Chip

                    getResourcesForPlatform(item.platformName) { icon, tint ->
                        chip.chipIcon = ContextCompat.getDrawable(chip.context, icon)
                        chip.chipIconTint = chip.context.getColorStateList(tint)
                    }

                    // An amount of 25 would read "+25"; no sign is shown for the other branch.
                    chip.text = "+${item.amount}"

                    chip.clickWithDebounce {
                        onItemClick(item)
                    }

                    operationPlatforms.addView(chip)
                }

            } else {
                // Only the first platform is shown; a null or empty list adds no chip.
                walletOperationItem.platforms?.firstOrNull()?.let { item ->
                    val chip = LayoutInflater.from(context).inflate(R.layout.item_wallet_operation_platform, operationPlatforms, false) as Chip

                    getResourcesForPlatform(item.platformName) { icon, tint ->
                        chip.chipIcon = ContextCompat.getDrawable(chip.context, icon)
                        chip.chipIconTint = chip.context.getColorStateList(tint)
                        chip.text = item.platformName
                        // The text takes the same colour as the icon tint.
                        chip.setTextColor(chip.color(tint))
                    }

                    chip.clickWithDebounce {
                        onItemClick(item)
                    }

                    operationPlatforms.addView(chip)
                }
            }
        }


        return walletOperationItem
    }
}
