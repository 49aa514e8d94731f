/*
 * Builds the list of payment options shown by a RecyclerView, either as a full screen or as a
 * dialog. Callers pass a PaymentResponse to updateItems, or new cards to updateCardsList. These
 * rebuild a flat list of (row type, payload) pairs according to viewType and redraw the list. Each
 * ViewHolder casts the payload by row type and binds one shared layout. Click handlers change the
 * shared cashSelected and topUpVisible state and then call the caller's callbacks. dateFormatter
 * is injected at construction, before any row is bound.
 */
package tech.quabelia.core.app.modules.client.wallet.paymentMethods

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import javax.inject.Inject
import tech.quabelia.core.R
import tech.quabelia.core.app.components.entities.DateFormat
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.colorFilter
import tech.quabelia.core.app.components.extension.drawable
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.showAlert
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.util.DateFormatter
import tech.quabelia.core.app.modules.client.wallet.extensions.formatCreditCardNumber
import tech.quabelia.core.app.modules.client.wallet.extensions.setCardImage
import tech.quabelia.core.app.modules.client.wallet.topup.TopUpDialog
import tech.quabelia.core.dagger.DependencyInjection
import tech.quabelia.core.databinding.ItemPaymentBinding
import tech.quabelia.core.network.entity.app.Card
import tech.quabelia.core.network.entity.app.PaymentItemType
import tech.quabelia.core.network.entity.app.Wallet
import tech.quabelia.core.network.entity.payment.response.PaymentResponse

/**
 * viewType decides which rows appear. MAIN_VIEW adds wallet and add-card rows around the cards,
 * while DIALOG shows only cards and cash. The long-click, add-card and cash callbacks default to
 * no-ops, so a caller can leave out the ones its view type never uses.
 */
internal class PaymentTypesAdapter(private var viewType: PaymentViewType,
                                   val onCardItemClick: (cardId: Int) -> Unit,
                                   private val onCardItemLongClick: (cardId: Int) -> Unit = {},
                                   val onAddCard: () -> Unit = {},
                                   val onCashItemClick: () -> Unit = {}) : RecyclerView.Adapter<PaymentTypesAdapter.ViewHolder>() {

    // This is filled by the inject call in the init block below and read only by isCardExpired
    // when a card row is bound.
    @Inject
    lateinit var dateFormatter: DateFormatter


    init {
        DependencyInjection.coreComponent.inject(this)
    }

    // Each payload matches its type: Wallet for WALLET, Card for CARD, null for ADD_CARD and the
    // cash payment type for CASH. setupPaymentTypes casts on that pairing, so a mismatched pair
    // throws ClassCastException when bound.
    private lateinit var paymentTypesArray: MutableList<Pair<PaymentItemType, Any?>>

    private var paymentResponse: PaymentResponse? = null

    // Every row is redrawn on change because each card's selected marker is computed as
    // !cashSelected && card.isDefault.
    var cashSelected: Boolean = false
        set(value) {
            field = value

            notifyDataSetChanged()
        }

    // This is recomputed only in displayScreenContent, and the wallet row reads it both when
    // binding and again when the top-up button is tapped.
    var topUpVisible = false


    init {
        paymentTypesArray = mutableListOf()
    }

    //region CONFIGURE VIEWS

    private fun updateDisplayedViews(type: PaymentViewType) {
        // Any other view type leaves the current rows unchanged and sends no notification.
        when(type) {
            PaymentViewType.DIALOG -> {
                displayPopupContent()
            }
            PaymentViewType.MAIN_VIEW -> {
                displayScreenContent()
            }
            else -> return
        }
    }

    fun updateItems(paymentResponse: PaymentResponse?) {
        this.paymentResponse = paymentResponse

        updateDisplayedViews(viewType)
    }

    // The new cards replace the contents of the stored response's card list in place. If no
    // response or card list is stored, the cards are dropped, but the rows are still rebuilt.
    fun updateCardsList(cards: List<Card>) {
        paymentResponse?.cardData?.cards?.let {
            it.clear()
            it.addAll(cards)
        }
        updateDisplayedViews(viewType)
    }

    // Rows come out in this order: wallet, each card, add card, then cash. For example, a wallet,
    // two cards and cash give five rows, with add card at index 3. A null response leaves the list
    // empty but still notifies.
    private fun displayScreenContent() {
        paymentTypesArray.clear()

        paymentResponse?.let { paymentResponse ->

            paymentResponse.wallet?.let{
                paymentTypesArray.add(Pair(PaymentItemType.WALLET, it))
            }

            paymentResponse.cardData?.cards?.let { cards ->
                cards.forEach {
                    paymentTypesArray.add(Pair(PaymentItemType.CARD, it))
                }
            }

            // Whenever a response exists, the add-card row is added, even when there are no cards.
            paymentTypesArray.add(Pair(PaymentItemType.ADD_CARD, null))

            paymentResponse.cashData?.paymentType?.let {
                paymentTypesArray.add(Pair(PaymentItemType.CASH, it))
            }

            // For example, if canTopUp is true but the card list is empty or missing, the result
            // is false, so the wallet row hides its top-up button.
            this.topUpVisible = paymentResponse.canTopUp && paymentResponse.cardData?.cards?.isNotEmpty() == true
        }
        notifyDataSetChanged()
    }

    // Unlike the screen layout, this leaves topUpVisible untouched and adds no wallet or add-card
    // rows.
    private fun displayPopupContent() {
        paymentTypesArray.clear()

        paymentResponse?.let { paymentResponse ->
            paymentResponse.cardData?.cards?.let { cards ->
                cards.forEach{
                    paymentTypesArray.add(Pair(PaymentItemType.CARD, it))
                }
            }

            paymentResponse.cashData?.paymentType?.let {
                paymentTypesArray.add(Pair(PaymentItemType.CASH, it))
            }
        }

        notifyDataSetChanged()
    }

    //endregion

    override fun getItemCount() = paymentTypesArray.size

    // Every row type uses the same layout, and holders are recycled across types. This is why each
    // setup function resets the visibility and listeners of the views it touches.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPaymentBinding.inflate(parent.inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The last-row flag only matters for the add-card row, which uses it to hide its
        // separator.
        holder.setupPaymentTypes(paymentTypesArray[position], paymentTypesArray.lastIndex == position)
    }

    // Clearing cashSelected already triggers a full redraw through its setter. Setting isDefault
    // to false changes the Card objects themselves, which are the same ones held in the stored
    // response's card list.
    fun uncheckAllItems() {
        cashSelected = false
        paymentTypesArray.forEach {
            (it.second as? Card)?.isDefault = false
        }

        notifyItemRangeChanged(0, paymentTypesArray.size)
    }


    //region VIEW HOLDER
    inner class ViewHolder(private val binding: ItemPaymentBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context: Context = binding.root.context

        /**
         * The wallet row is not selectable. Its root listeners are cleared so that a recycled
         * holder keeps no card or cash click handlers.
         */
        private fun setupWallet (wallet: Wallet) {
            binding.apply {

                paymentImage.setImageDrawable(context.drawable(R.drawable.ic_wallet))
                paymentTitle.text = context.string(R.string.wallet_payment_wallet_item_title)

                paymentSubtitle.visibility = View.VISIBLE
                paymentSubtitle.text =  context.getString(R.string.wallet_payment_price_currency_format,
                                                          wallet.balance, wallet.currency)
                paymentError.text = context.string(R.string.wallet_payment_top_up_warning)
                // The top-up warning appears only for a strictly negative balance, so a zero
                // balance shows no warning.
                paymentError.visibility = if (wallet.balance < 0) View.VISIBLE else View.GONE
                defaultButton.visibility = View.GONE
                extraButton.visibility  = if (topUpVisible) View.VISIBLE else View.GONE

                // topUpVisible is checked again at tap time because it can change after this row
                // was bound.
                extraButton.clickWithDebounce {
                    if (topUpVisible)
                        showTopUpDialog(wallet.balance)
                }
                separator.visibility = View.VISIBLE
                root.setOnClickListener(null)
                root.setOnLongClickListener(null)

            }
        }

        /**
         * Cash is selectable only in DIALOG. In MAIN_VIEW it is a plain row with no selector and
         * no listeners.
         */
        private fun setupCash() : ItemPaymentBinding {
            return binding.apply {

                extraButton.visibility = View.GONE
                paymentImage.setImageDrawable(context.drawable(R.drawable.ic_cash))
                paymentTitle.text = context.string(R.string.core_common_cash)
                paymentSubtitle.visibility = View.GONE
                paymentError.visibility = View.GONE
                separator.visibility = if (viewType == PaymentViewType.DIALOG) View.VISIBLE else View.GONE
                defaultButton.setImageDrawable(null)
                root.setOnClickListener(null)
                root.setOnLongClickListener(null)
                when (viewType) {
                    PaymentViewType.MAIN_VIEW -> defaultButton.visibility = View.GONE
                    PaymentViewType.DIALOG -> {
                        defaultButton.visibility = View.VISIBLE

                        root.clickWithDebounce {
                            // Because of this guard, the toggle always sets cashSelected to true,
                            // and tapping again while cash is already selected does nothing. The
                            // setter has already redrawn every row before the explicit notify
                            // below and before the callback runs.
                            if (!cashSelected) {
                                cashSelected = !cashSelected
                                defaultButton.isSelected = cashSelected

                                notifyDataSetChanged()

                                onCashItemClick.invoke()
                            }
                        }

                        defaultButton.isSelected = cashSelected
                    }
                    else -> {}
                }
            }
        }

        private fun setupCard(card: Card) : ItemPaymentBinding {
            return binding.apply {

                extraButton.visibility = View.GONE

                paymentImage.setCardImage(card.type)

                val type = card.type.name.lowercase()
                // The enum name is lowercased and its first letter capitalised. For example, VISA
                // becomes "Visa", followed by the formatted card number.
                paymentTitle.text = "${type.replaceFirstChar { it.titlecaseChar() }} ${card.number.formatCreditCardNumber()}"

                paymentSubtitle.visibility = View.GONE
                paymentError.text = context.getString(R.string.wallet_payment_card_expired) + card.expire
                paymentError.visibility = if (isCardExpired(card)) View.VISIBLE else View.GONE

                separator.visibility = View.VISIBLE

                defaultButton.also { button ->
                    button.setImageDrawable(null)
                    button.visibility = View.VISIBLE
                    button.background = button.context.drawable(R.drawable.default_background)
                    // The button's background is restored here because a recycled add-card row
                    // sets it to null.
                    button.isSelected = !cashSelected && card.isDefault
                }

                root.apply {
                    // Tapping a card clears the cash choice but leaves every card's isDefault
                    // unchanged. Changing the default card is left to onCardItemClick.
                    clickWithDebounce {
                        cashSelected = false
                        notifyDataSetChanged()
                        onCardItemClick.invoke(card.id)
                    }
                    setOnLongClickListener {
                        onCardItemLongClick.invoke(card.id)
                        // Returning true consumes the long press, so no click is also delivered.
                        return@setOnLongClickListener true
                    }
                }
            }
        }

        /**
         * Its separator is hidden only when it is the last row. In MAIN_VIEW, that happens when
         * the response has no cash row.
         */
        private fun setupAddCard(isLast: Boolean) : ItemPaymentBinding {
            return binding.apply {

                extraButton.visibility = View.GONE

                paymentImage.setImageDrawable(context.drawable(R.drawable.ic_card))
                paymentTitle.text = context.string(R.string.wallet_add_card_title)

                paymentSubtitle.apply {
                    text = context.string(R.string.wallet_payment_card_type_info)
                    visibility = View.VISIBLE
                }
                paymentError.visibility = View.GONE
                defaultButton.also { button ->
                    button.visibility = View.VISIBLE
                    button.setImageDrawable(button.context.drawable(R.drawable.ic_add))
                    button.colorFilter(R.color.onSurfaceStrong)
                    // The background is cleared so the add icon shows without the selector
                    // background used by card rows.
                    button.background = null
                }
                separator.visibility  = if (!isLast) View.VISIBLE else View.GONE

                root.setOnLongClickListener(null)
                root.clickWithDebounce {
                    onAddCard.invoke()
                }
            }
        }

        /** Setup payment item based on its type */
        fun setupPaymentTypes(pair: Pair<PaymentItemType, Any?>, isLast: Boolean) {
            when (pair.first) {
                PaymentItemType.WALLET -> setupWallet(pair.second as Wallet)
                PaymentItemType.CARD -> setupCard(pair.second as Card)
                PaymentItemType.ADD_CARD -> setupAddCard(isLast)
                PaymentItemType.CASH -> setupCash()
                else -> {}
            }
        }

        /// show the Top UP dialog
        internal fun showTopUpDialog(balance: Double) = TopUpDialog(context, balance).showAlert()

    }
    //endregion

    private fun isCardExpired(card: Card): Boolean {
        // A missing or unparsable expiry string counts as expired, so the warning is shown.
        val date = dateFormatter.getDate(card.expire, DateFormat.FORMAT_MONTH_YEAR) ?: return true

        val cardExpireDate = Calendar.getInstance().apply {
            time = date
        }
        val currentDate = Calendar.getInstance()

        // The comparison works at month level. An expiry in the current month counts as valid,
        // while an earlier month of the same year, or any earlier year, counts as expired.
        if (cardExpireDate.get(Calendar.YEAR) < currentDate.get(Calendar.YEAR) ||
            (cardExpireDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) &&
             cardExpireDate.get(Calendar.MONTH) < currentDate.get(Calendar.MONTH))) {

            return true
        }
        return false
    }
}
