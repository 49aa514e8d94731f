/*
 * Bottom sheet that shows the promo currently stored in tripManager and lets the user remove it.
 * Delete sets tripManager.promo to null, runs onPromoDeleted and closes; the close button only
 * dismisses the sheet.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo

import android.content.Context
import javax.inject.Inject
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.modules.client.trip.managers.TripManager
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.AlertPromoBinding
import tech.quabelia.core.mvp.BaseBottomSheetDialog

class PromoDialog(
    context: Context,
    private val onPromoDeleted: () -> Unit
) : BaseBottomSheetDialog<AlertPromoBinding>(
    context,
    AlertPromoBinding.inflate(context.inflater),
    false
) {

    @Inject
    lateinit var tripManager: TripManager

    init {
        DependencyInjection.coreComponent.inject(this)
    }

    override fun initUI() {
        binding.closeButton.clickWithDebounce { closeAlert() }
        binding.promoItem.binding.deleteBtn.clickWithDebounce {
            // Cleared before the callback runs, so the caller sees no promo on the trip.
            tripManager.promo = null
            onPromoDeleted()
            closeAlert()
        }
        // Reads the promo once, when the UI is set up, so later changes are not shown.
        binding.promoItem.setupPromoDetails(tripManager.promo)
    }
}
