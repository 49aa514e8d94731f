/*
 * Bottom sheet where the rider picks a car class and sets wishes, notes, payment method and promo
 * before booking. initUI binds the presenter, asks it to load comment, promo, wishes, payment and
 * price state, then attaches the list adapter and wires the buttons. The overridden View methods
 * redraw the option row, list and title. cardPayment and discountedPrice are shared between the
 * payment setters and price updates, and updateBottomSheetTitle reads both to choose its text,
 * style and icons. Opening one option dialog closes the others held in the dialog fields.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import java.math.BigDecimal
import tech.quabelia.core.R
import tech.quabelia.core.app.components.events.ClientAppEvent
import tech.quabelia.core.app.components.events.ViewStateEvent
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.dp
import tech.quabelia.core.app.components.extension.drawable
import tech.quabelia.core.app.components.extension.showAlert
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.modules.client.trip.fragments.base.BottomSheetFragment
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.notes.NotesDialog
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.payment.PaymentMethodsDialog
import tech.quabelia.core.app.modules.client.trip.managers.PaymentInfo
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo.NewPromoDialog
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo.PromoDialog
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.promo.promoSubtitle
import tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.wishes.WishesDialog
import tech.quabelia.core.app.modules.client.wallet.extensions.formatCreditCardNumber
import tech.quabelia.core.app.modules.client.wallet.extensions.setCardImage
import tech.quabelia.core.app.modules.common.neuroWallet.NeuroWalletActivity
import tech.quabelia.core.databinding.FragmentBottomSelectClassBinding
import tech.quabelia.core.mvp.BaseBottomSheetDialog
import tech.quabelia.core.network.entity.app.Business
import tech.quabelia.core.network.entity.app.Card
import tech.quabelia.core.network.entity.promo.response.PromoResponse
import tech.quabelia.core.network.entity.ws.client.CarClass
import tech.quabelia.core.network.entity.ws.client.PaymentType
import tech.quabelia.core.network.entity.ws.client.wsEvents.costEstimate.CostEstimateResponse
import tech.quabelia.core.network.eventBus.post
import androidx.appcompat.content.res.AppCompatResources

class SelectCarClassFragment : BottomSheetFragment<SelectCarClassContract.View, SelectCarClassContract.Presenter>(),
    SelectCarClassContract.View {

    companion object {
        fun newInstance(): SelectCarClassFragment {
            return SelectCarClassFragment()
        }
    }

    /**
     * Last opened instance of each option dialog, kept so that opening another option or detaching
     * can close it; each stays null until its dialog is first created.
     */
    private var wishesDialog: WishesDialog? = null
    private var notesDialog: NotesDialog? = null
    private var addedPromoDialog: PromoDialog? = null
    private var newPromoDialog: NewPromoDialog? = null
    private var paymentDialog: PaymentMethodsDialog? = null

    override val layout: Int = R.layout.fragment_bottom_select_class

    override val presenter: SelectCarClassPresenter = SelectCarClassPresenter()

    /**
     * Read only while the view exists; after the view is destroyed, the next read binds the new
     * view.
     */
    private val binding: FragmentBottomSelectClassBinding by BindingTask(this)

    /**
     * Set true only by the card view; the business and cash views reset it, and the not-available
     * view leaves it as it was.
     */
    private var cardPayment: Boolean = false
    /**
     * Recomputed from each price estimate; together with cardPayment it selects the title variant.
     */
    private var discountedPrice: Boolean = false

    /**
     * Returns the adapter's selected CarClass object itself, not a separate id.
     */
    override fun getSelectedCarClassId(): CarClass = selectCarClassAdapter.getSelectedItem()

    /**
     * The first callback runs when a class is picked: it collapses the sheet, scrolls the list to
     * the top and reports the new class to the presenter. The second callback receives the item
     * height and count and resizes the collapsed sheet.
     */
    private val selectCarClassAdapter: SelectCarClassAdapter by lazy {
        SelectCarClassAdapter({
            collapseFragment()
            binding.carClassList.layoutManager?.scrollToPosition(0)
            sendCarClassChanged()
        }, { itemHeight, itemCount ->
            doWhenCollapsed {
                binding.apply {
                    motionLayout.post {
                        // The collapsed sheet shows at most two and a half car classes
                        val carClassItemHeight = if (itemCount <= 2) {
                            // With itemHeight 100, two items give 200, five give (100 *
                            // 2.5).toInt() = 250, and zero items give 0.
                            itemHeight * itemCount
                        } else (itemHeight * 2.5).toInt()

                        // In startConstraint, bottomContainer's top is set 20dp plus the visible
                        // list height below the title; if that set is missing, the safe call skips
                        // the change.
                        motionLayout.getConstraintSet(R.id.startConstraint)?.connect(
                            R.id.bottomContainer, ConstraintSet.TOP,
                            R.id.selectCarClassTitle, ConstraintSet.BOTTOM,
                            20.dp + carClassItemHeight
                        )

                        // measure is read in a later post, so setPeekHeight gets its height after
                        // the layout pass requested here.
                        motionLayout.requestLayout()
                        measure.forceLayout()
                        measure.post {
                            setPeekHeight(measure.height)
                        }
                    }
                }
            }
        })
    }

    private fun configureOptionsMenu() {
        // With no wishes, the whole wishes group is hidden, but the button listener below is still
        // attached.
        if (presenter.wishes.isEmpty()) {
            binding.buttonGroup.wishesGroup.visibility = View.GONE
        } else {
            presenter.configureSelectedWishes()
        }

        binding.buttonGroup.apply {
            wishesButton.clickWithDebounce {
                // Each tap builds a new dialog from the presenter's current wishes. The callback
                // re-runs configureSelectedWishes, and the other dialogs are closed after this one
                // is shown.
                wishesDialog = WishesDialog(requireContext(), presenter.wishes) {
                    presenter.configureSelectedWishes()
                }.also { it.showAlert() }
                hideDialogs(listOf(notesDialog, paymentDialog, newPromoDialog, addedPromoDialog))
            }

            notesButton.clickWithDebounce {
                // The dialog is seeded with the stored comment, and the text it returns is passed
                // to saveComment.
                notesDialog = NotesDialog(requireContext(), presenter.comment) {
                    presenter.saveComment(it)
                }.also { it.showAlert() }
                hideDialogs(listOf(wishesDialog, paymentDialog, newPromoDialog, addedPromoDialog))
            }

            paymentButton.clickWithDebounce {
                openPaymentMethodsDialog()
            }

            promoButton.clickWithDebounce {
                // The promo button opens NeuroWalletActivity rather than a promo dialog.
                goToNeuroWallet()
            }
        }
    }

    private fun goToNeuroWallet() {
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        NeuroWalletActivity.start(requireActivity() as AppCompatActivity)
    }

    private fun hideDialogs(dialogs: List<BaseBottomSheetDialog<*>?>) {
        // Null entries are skipped, so dialogs that were never opened are ignored.
        dialogs.forEach { it?.closeAlert() }
    }

    private fun openPaymentMethodsDialog() {
        // Also reached by tapping the title in the discount-without-card state. The chosen method
        // and business are wrapped in PaymentInfo and sent to the presenter.
        paymentDialog = PaymentMethodsDialog(requireContext(), presenter.currentBusinessInfo) { paymentMethod, business ->
            presenter.notifyPaymentMethodChanged(PaymentInfo(paymentMethod, business))
        }.also { it.showAlert() }
        hideDialogs(listOf(wishesDialog, notesDialog, newPromoDialog, addedPromoDialog))
    }

    override fun clearPricingEstimates() {
        selectCarClassAdapter.clearPricingEstimate()
    }

    override fun displaySelectedWishes(amount: Int) {
        binding.buttonGroup.apply {
            // A count of 0 shows the plain icon and hides the badge; any other count, e.g. 3,
            // hides the icon and shows "3".
            wishesIcon.visibility = if (amount == 0) View.VISIBLE else View.GONE
            wishesCount.visibility = if (amount != 0) View.VISIBLE else View.GONE
            wishesCount.text = amount.toString()
        }
    }

    override fun initUI() {
        post(ViewStateEvent.SelectCarClassShown.INSTANCE)
        // The view is bound before the presenter calls below, since those calls can lead back into
        // the View methods of this fragment.
        presenter.bindView(this)

        presenter.updateCommentIcon()
        presenter.updatePromo()
        presenter.prefillWishes()
        presenter.notifyPaymentMethodChanged(presenter.currentBusinessInfo)
        presenter.requestPriceEstimates()

        // The adapter is attached after the presenter setup, and the title drawn here reads the
        // adapter's item count.
        setupListElements()

        collapseFragment()
        binding.bookTrip.clickWithDebounce(1000L) { presenter.createOrder() }
        configureOptionsMenu()
    }

    override fun onBackPressed() {
        // Back collapses an expanded sheet first; only a collapsed sheet posts the close event.
        if (isExpanded()) collapseFragment()
        else post(ClientAppEvent.CloseSelectCarClass.INSTANCE)
    }

    override fun onDetach() {
        // The adapter is notified and all five dialogs are closed before super.onDetach runs.
        selectCarClassAdapter.onFragmentDetached()
        hideDialogs(listOf(notesDialog, wishesDialog, paymentDialog, newPromoDialog, addedPromoDialog))
        super.onDetach()
    }

    override fun onPricingUpdated(response: CostEstimateResponse) {
        // The order matters: prices are updated, then the discount flag is recomputed, then the
        // title is redrawn. Redrawing before the recompute would show the previous estimate's
        // title.
        selectCarClassAdapter.updateEstimatedPricing(response.data)
        updateDiscountedPrice(response)
        updateBottomSheetTitle()
    }

    override fun onResume() {
        super.onResume()
        // Payment methods are refreshed on every resume, for example after returning from
        // NeuroWalletActivity.
        presenter.setPaymentMethods()
    }

    override fun onSlide(progress: Float) {
        // Slide progress is passed straight to the motion layout, so the layout animation follows
        // the drag.
        binding.motionLayout.progress = progress
    }

    override fun setBookButtonLoading(isLoading: Boolean) {
        binding.bookTrip.apply {
            setLoading(isLoading)
            // While loading, the button is disabled as well as showing progress, and the state is
            // also posted as an app event.
            setEnable(!isLoading)
        }
        post(ClientAppEvent.BookButtonLoading(isLoading))
    }

    override fun setBusinessPaymentView(businessAccount: Business) {
        cardPayment = false
        binding.buttonGroup.apply {
            paymentMethodIcon.drawable(R.drawable.ic_business)
            paymentTitle.text = businessAccount.shortname
        }
        updateBottomSheetTitle()
    }

    override fun setCashPaymentView() {
        cardPayment = false
        binding.buttonGroup.apply {
            paymentMethodIcon.drawable(R.drawable.ic_cash)
            paymentTitle.text = string(R.string.core_common_cash)
        }
        updateBottomSheetTitle()
    }

    /**
     * Unlike the other payment setters, this one leaves cardPayment and the title unchanged.
     */
    override fun setPaymentNotAvailableView() {
        binding.buttonGroup.apply {
            paymentMethodIcon.drawable(R.drawable.ic_warning_payment)
            paymentTitle.text = string(R.string.trip_active_trip_payment_title)
        }
    }

    override fun updateCardPaymentView(card: Card) {
        cardPayment = true
        binding.buttonGroup.apply {
            paymentMethodIcon.setCardImage(card.type)
            paymentTitle.text = card.number.formatCreditCardNumber()
        }
        updateBottomSheetTitle()
    }

    override fun updateNotesIcon(hasNotes: Boolean) {
        binding.buttonGroup.notesIcon.setImageDrawable(context?.drawable(if (hasNotes) R.drawable.ic_notes_added else R.drawable.ic_notes))
    }

    override fun updatePaymentView(paymentType: PaymentType) {
        // A payment type without a card shows the not-available view.
        paymentType.card?.let { updateCardPaymentView(it) }
            ?: setPaymentNotAvailableView()
    }

    override fun updatePromoView(promo: PromoResponse?) {
        binding.buttonGroup.apply {
            // A null promo restores the default icon and title.
            promo?.let {
                promoIcon.setImageDrawable(context?.drawable(R.drawable.ic_promo_on))
                promoTitle.text = it.promoSubtitle()
            } ?: kotlin.run {
                promoIcon.setImageDrawable(context?.drawable(R.drawable.ic_promo))
                promoTitle.text = string(R.string.trip_active_trip_promo_title)
            }
        }
    }

    private fun setupListElements() {
        binding.carClassList.adapter = selectCarClassAdapter
        selectCarClassAdapter.updateCarClassList(presenter.carClasses)
        updateBottomSheetTitle()
    }

    private fun updateBottomSheetTitle() {
        // Defaults are the small regular "select class" title. A discount with card payment shows
        // a large bold "discount applied" title with a leading icon. A discount without a card
        // shows a large bold "add card" title with a trailing icon. With no discount and more than
        // two classes, e.g. 3, the "more" text is used.
        var selectCarClassTitleText = R.string.trip_car_class_select_class
        var drawableStart: Drawable? = null
        var drawableEnd: Drawable? = null
        var textSize: Int = R.dimen.txt_small
        var fontStyle: Typeface? = Typeface.DEFAULT
        if (discountedPrice) {
            textSize = R.dimen.txt_large
            fontStyle = Typeface.DEFAULT_BOLD
            if (cardPayment) {
                selectCarClassTitleText = R.string.ride_estimate_discount_applied
                drawableStart = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_celebration_24px)
            } else {
                selectCarClassTitleText = R.string.ride_estimate_add_card_for_discount
                drawableEnd = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_add_box_24px)
            }
        } else if (selectCarClassAdapter.itemCount > 2) {
            selectCarClassTitleText = R.string.trip_car_class_select_class_more
        }

        binding.selectCarClassTitle.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))
            setTypeface(fontStyle)
            text = requireContext().string(selectCarClassTitleText)
            setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, drawableEnd, null)
            // The click listener is set again on every redraw, but it opens the payment dialog
            // only in the discount-without-card state.
            clickWithDebounce { if (discountedPrice && !cardPayment) openPaymentMethodsDialog() }
        }
    }

    private fun updateDiscountedPrice(response: CostEstimateResponse) {
        // Empty estimate data leaves the flag false.
        discountedPrice = false
        response.data.forEach {
            // Null discounts count as zero. The flag is recomputed for each estimate, so it is on
            // only while at least one class (e.g. 0.50) in the latest estimate has a discount.
            if (!discountedPrice && (it.maxPriceDiscount ?: BigDecimal.ZERO) > BigDecimal.ZERO) discountedPrice = true
        }
    }

    private fun sendCarClassChanged() {
        // Only the selected class's name is sent to the presenter.
        presenter.sendCarClassChanged(selectCarClassAdapter.getSelectedItem().name)
    }
}
