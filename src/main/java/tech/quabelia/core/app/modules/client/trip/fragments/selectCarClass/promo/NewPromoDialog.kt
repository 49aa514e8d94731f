/*
 * Bottom sheet where the user types a promo code and has it checked by the promo service before it
 * is attached to the current trip. Typing enables the apply button and hides any earlier error.
 * Apply builds a PromoRequest from the typed code and the trip state held by tripManager, then
 * sends it with the session token. On success the returned promo is stored in tripManager,
 * onPromoAdded runs and the sheet closes; on failure an error message is shown and the sheet stays
 * open.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.showKeyboard
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.modules.client.trip.managers.TripManager
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.AlertNewPromoBinding
import tech.quabelia.core.managers.metadata.MetadataManager
import tech.quabelia.core.managers.session.SessionManager
import tech.quabelia.core.mvp.BaseBottomSheetDialog
import tech.quabelia.core.network.entity.promo.request.PromoRequest
import tech.quabelia.core.network.promoService.PromoServiceManager

class NewPromoDialog(
    context: FragmentActivity,
    private val onPromoAdded: () -> Unit
) : BaseBottomSheetDialog<AlertNewPromoBinding>(
    context,
    AlertNewPromoBinding.inflate(context.inflater),
    false
) {

    @Inject
    lateinit var promoService: PromoServiceManager

    @Inject
    lateinit var metadataManager: MetadataManager

    @Inject
    lateinit var tripManager: TripManager

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Fills the four lateinit managers; validatePromo reads all of them, so this must run before
     * any apply click.
     */
    init {
        DependencyInjection.coreComponent.inject(this)
    }

    override fun initUI() {

        // The field starts empty, so apply starts disabled; afterTextChanged enables it once text
        // appears.
        binding.applyButton.setEnable(false)
        binding.applyButton.clickWithDebounce { validatePromo() }
        binding.errorMessage.visibility = View.GONE
        binding.closeButton.clickWithDebounce {
            // Clearing the field also fires afterTextChanged, which hides the error and disables
            // apply again.
            binding.promoField.text?.clear()
            closeAlert()
        }

        binding.promoField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.errorMessage.visibility = View.GONE
                // The check uses untrimmed text, so a field of only spaces enables apply even
                // though the code sent would be empty.
                binding.applyButton.setEnable(binding.promoField.text.toString().isNotEmpty())
            }
        })

        context.showKeyboard(binding.promoField)

    }

    private fun validatePromo() = binding.apply {

        // The code is normalised, so " Summer10 " is sent as "summer10"; a payment method whose id
        // is -1 is sent as null.
        val promoRequest = PromoRequest(
            binding.promoField.text.toString().trim().lowercase(),
            metadataManager.getCurrentRegion(),
            tripManager.routePoints,
            if (tripManager.paymentMethod.id != -1) tripManager.paymentMethod else null
        )

        // Loading is switched off again in both the success and the failure callbacks.
        applyButton.setLoading(true)
        promoService.validatePromoCode(
            sessionManager.authToken,
            promoRequest,
            {
                applyButton.setLoading(false)
                binding.promoField.text?.clear()
                // The promo is stored before onPromoAdded runs, so the callback can already read
                // it from tripManager.
                tripManager.promo = it
                onPromoAdded()
                this@NewPromoDialog.closeAlert()
            },
            {
                // -1 means there is no localized message for this error
                errorMessage.text = getApiErrorMessage(it).takeIf { it != -1 }
                    ?.let(context::string) ?: it.message
                // The error stays visible until the next edit of the field hides it.
                errorMessage.visibility = View.VISIBLE
                applyButton.setLoading(false)
            }
        )
    }
}
