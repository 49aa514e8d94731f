/*
 * Shows a bottom sheet that lists the given Option items through WishesAdapter. The dialog only
 * displays the list. Its close button dismisses the sheet and then notifies the caller.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.wishes

import android.content.Context
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.AlertWishesBinding
import tech.quabelia.core.mvp.BaseBottomSheetDialog
import tech.quabelia.core.network.entity.app.Option

class WishesDialog(
    context: Context,
    private val wishes: List<Option>,
    private val onWishesSelected: () -> Unit
) : BaseBottomSheetDialog<AlertWishesBinding>(
    context, AlertWishesBinding.inflate(context.inflater), false
) {

    override fun initUI() {
        setAdapter()
        // The callback carries no data and runs only after closeAlert, so the caller learns only
        // that the sheet was closed.
        binding.closeButton.clickWithDebounce {
            closeAlert()
            onWishesSelected()
        }
    }

    private fun setAdapter() {
        val wishesAdapter = WishesAdapter().apply {
            setWishes(wishes)
        }
        binding.wishesList.adapter = wishesAdapter
    }

}
