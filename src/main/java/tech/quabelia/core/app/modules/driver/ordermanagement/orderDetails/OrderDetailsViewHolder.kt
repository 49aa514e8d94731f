/*
 * Binds one order option row in a RecyclerView by loading its light icon, showing its name, and
 * hiding the separator on the last row.
 */
package tech.quabelia.core.app.modules.driver.ordermanagement.orderDetails

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tech.quabelia.core.app.components.extension.load
import tech.quabelia.core.databinding.ViewOrderDetailsSimpleElementBinding
import tech.quabelia.core.network.entity.app.Option

class OrderDetailsViewHolder(val binding: ViewOrderDetailsSimpleElementBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setData(item: Option, isLast: Boolean): ViewOrderDetailsSimpleElementBinding = binding.apply {
        icon.load(item.lightIcon)
        content.text = item.name
        // INVISIBLE rather than GONE keeps the separator's space, so the last row is as tall as
        // the others.
        separator.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
    }
}
