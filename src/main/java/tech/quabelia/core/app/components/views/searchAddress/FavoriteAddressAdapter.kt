/*
 * Feeds a RecyclerView with saved addresses, each row showing an icon chosen by address type, a
 * name and a subtitle. Callers replace the whole list through updateItems, which also stores the
 * input field type that binding reads. Binding picks the icon, then animates the icon's background
 * tint from the colour that holder last showed to the one chosen for the input type. Row clicks
 * pass the address to onItemClick through one click timestamp shared by every row, so taps
 * anywhere in the list closer than 300 ms apart are dropped.
 */
package tech.quabelia.core.app.components.views.searchAddress

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import tech.quabelia.core.R
import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.color
import tech.quabelia.core.app.components.extension.drawable
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.databinding.AddressViewBinding
import tech.quabelia.core.network.entity.geo.Address
import tech.quabelia.core.network.entity.geo.AddressTypeValue

class FavoriteAddressAdapter(private val onItemClick: (Address) -> Unit) :
    RecyclerView.Adapter<FavoriteAddressAdapter.ViewHolder>() {

    /**
     * Shared by all holders because ViewHolder is an inner class; since it starts at creation
     * time, taps within 300 ms of building the adapter are ignored.
     */
    private var lastClickTime: Long = System.currentTimeMillis()
    /**
     * Milliseconds that must pass between two accepted clicks.
     */
    private val clickThreshold = 300
    private val addresses: MutableList<Address> = mutableListOf()
    private var inputType: SearchAddressType = SearchAddressType.DESTINATION

    override fun getItemCount(): Int {
        return addresses.size
    }

    /**
     * Replaces the contents instead of appending; addAll copies the elements, so later changes to
     * the caller's list do not reach the adapter. inputType is set before the rebind so that the
     * new rows use it.
     */
    fun updateItems(
        newAddresses: List<Address>,
        inputFieldType: SearchAddressType
    ) {
        addresses.clear()
        addresses.addAll(newAddresses)
        inputType = inputFieldType

        // Rebinds every row, so each visible holder runs setup and animates again.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address: Address = addresses[position]

        holder.setup(address)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AddressViewBinding.inflate(parent.inflater, parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: AddressViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context
        /**
         * Per-holder memory of the last tint, starting from the border colour so that the first
         * bind fades from it; recycled holders start from whatever colour their previous row had.
         */
        private var currentColor: Int = context.color(R.color.border)

        @SuppressLint("SetTextI18n")
        fun setup(address: Address): AddressViewBinding {
            // Any type other than HOME, WORK and CUSTOM falls back to the ellipse icon.
            val icon: Drawable? = when (address.type.value) {
                AddressTypeValue.HOME     -> context.drawable(R.drawable.ic_home)
                AddressTypeValue.WORK     -> context.drawable(R.drawable.ic_work)
                AddressTypeValue.CUSTOM   -> context.drawable(R.drawable.ic_star_white_24px)
                else                      -> context.drawable(R.drawable.ic_ellipse)
            }

            binding.addressIcon.setImageDrawable(icon)

            val color = when (inputType) {
                SearchAddressType.PICKUP      -> context.color(R.color.onBackgroundFaded)
                SearchAddressType.DESTINATION -> context.color(R.color.onBackgroundFaded)
                else                          -> context.color(R.color.onBackgroundFaded)
            }

            // Has to run before currentColor is overwritten, otherwise the start and end colours
            // would be the same.
            changeBackgroundColor(binding.addressIcon, currentColor, color)

            currentColor = color

            binding.addressName.text = address.addressToShow

            binding.addressSubtitle.text = address.subtitle

            binding.root.clickWithDebounce {
                val currentClickTime = System.currentTimeMillis()
                // Example: with the last accepted click at 1000 ms, a tap at 1200 gives 200 < 300
                // and is ignored; a tap at 1300 passes and becomes the new lastClickTime.
                if (currentClickTime - lastClickTime < clickThreshold) {
                    return@clickWithDebounce
                }
                lastClickTime = currentClickTime

                onItemClick(address)
            }

            return binding
        }
    }

    /**
     * Each call starts its own 300 ms linear animation, and ArgbEvaluator blends every ARGB
     * channel between the two colours on each frame.
     */
    fun changeBackgroundColor(icon: ImageView, startColor: Int, endColor: Int) {
        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            addUpdateListener { updateBackgroundColor(icon, it) }
            interpolator = LinearInterpolator()
            duration = 300
        }
        colorAnimator.start()
    }
    
    companion object {
        /**
         * Expects the icon to have a background drawable; each frame draws the current blended
         * colour over it with SRC_OVER.
         */
        private fun updateBackgroundColor(icon: ImageView, animator: ValueAnimator) {
            val animatedValue = animator.animatedValue as Int
            icon.background.setColorFilter(PorterDuffColorFilter(animatedValue, PorterDuff.Mode.SRC_OVER))
        }
    }
}
