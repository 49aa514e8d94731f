/*
 * Lists business accounts in a RecyclerView. In DIALOG mode, each row's default button works as a
 * single-choice selector: a tap clears the earlier choice, marks the tapped row and passes the
 * selected business to onBusinessAccountSelected. In MAIN_VIEW mode the button is hidden. The
 * selection is stored in each Business's isSelected flag on the list the adapter holds, so
 * rebinding a row shows its current state.
 */
package tech.quabelia.core.app.modules.client.wallet.paymentMethods

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.ItemBusinessBinding
import tech.quabelia.core.network.entity.app.Business

class BusinessAdapter(
    private var viewType: PaymentViewType = PaymentViewType.MAIN_VIEW,
    val onBusinessAccountSelected: (Business?) -> Unit = {},
): RecyclerView.Adapter<BusinessAdapter.ViewHolder>() {

    // When null, the adapter shows zero rows.
    private var businessAccounts: ArrayList<Business>? = null

    override fun getItemCount() = businessAccounts?.size ?: 0

    fun uncheckAllItems() {
        businessAccounts?.forEach { it.isSelected = false }
        // Refreshes every row so the cleared flags are drawn again. The list itself stays the
        // same.
        businessAccounts?.let { notifyItemRangeChanged(0, it.size) }
    }

    fun updateItems(businessAccounts: ArrayList<Business>?) {
        this.businessAccounts = businessAccounts
        // The adapter keeps the caller's list by reference and redraws all rows.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BusinessAdapter.ViewHolder, position: Int) {
        holder.setupBusinessAccount(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BusinessAdapter.ViewHolder =
        ViewHolder(
            ItemBusinessBinding.inflate(parent.inflater, parent, false)
        )

    inner class ViewHolder(private val binding: ItemBusinessBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setupBusinessAccount(position: Int): ItemBusinessBinding {

            val business = businessAccounts?.get(position)
            binding.businessImage.text = business?.shortname
            binding.businessTitle.text = business?.name
            binding.businessSubtitle.visibility = View.GONE
            binding.businessError.visibility = View.GONE
            binding.defaultButton.isSelected = business?.isSelected ?: false

            // A local function that works on this holder's binding and on the business and
            // position given at bind time.
            fun setupBusinessAccountInteraction(business: Business?, position: Int) {
                when (viewType) {
                    PaymentViewType.MAIN_VIEW -> {
                        binding.defaultButton.visibility = View.GONE
                    }
                    PaymentViewType.DIALOG -> {
                        binding.defaultButton.visibility = View.VISIBLE
                        binding.defaultButton.clickWithDebounce {
                            // Clears the earlier selection and redraws its row. If the list is
                            // null, the fallback index is 0.
                            businessAccounts?.filter { it.isSelected }?.firstOrNull()?.let {
                                it.isSelected = false
                                notifyItemChanged(businessAccounts?.indexOf(it) ?: 0)
                            }
                            business?.let {
                                it.isSelected = true
                                // Uses the position captured when the row was bound.
                                notifyItemChanged(position)
                            }
                            // Searches the list again, so the callback gets the business that is
                            // selected now.
                            onBusinessAccountSelected.invoke(businessAccounts?.firstOrNull { it.isSelected })
                        }
                    }
                    else -> {}
                }
            }

            setupBusinessAccountInteraction(business, position)

            // The separator is hidden under the last item unless shown in the main view
            binding.separator.visibility = when (businessAccounts?.lastIndex == position && viewType != PaymentViewType.MAIN_VIEW) {
                // With three items in DIALOG mode, position 2 gets GONE and positions 0 and 1 get
                // VISIBLE. In MAIN_VIEW mode, all three get VISIBLE.
                true -> View.GONE
                false -> View.VISIBLE
            }

            return binding
        }
    }
}
