/*
 * Shows a list of earnings entries in a RecyclerView, all shown in one shared currency.
 * setItemsAndCurrency swaps in a new list and currency together and tells the view that the old
 * rows went away and new rows arrived. Each row holder reads the adapter's current currency when
 * it binds, so rows bound after a swap use the new currency.
 */
package tech.quabelia.core.app.modules.driver.earnings;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.databinding.ElementEarningsBinding;
import tech.quabelia.core.databinding.ViewEarningsDayBinding;
import tech.quabelia.core.network.entity.app.Currency;
import tech.quabelia.core.network.entity.app.Earnings;

import kotlin.jvm.internal.Intrinsics;

public final class EarningsAdapter extends RecyclerView.Adapter<EarningsAdapter.ViewHolder> {
   /**
    * Replaced by reference in setItemsAndCurrency, so the caller's list becomes the adapter's
    * backing list.
    */
   private ArrayList<Earnings> items = new ArrayList<>();
   /**
    * Used until the first call to setItemsAndCurrency.
    */
   private Currency currency = Currency.Companion.getDefaultCurrency();

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public final void setItemsAndCurrency(ArrayList<Earnings> items, Currency currency) {
      Intrinsics.checkNotNullParameter(items, "items");
      Intrinsics.checkNotNullParameter(currency, "currency");
      // The removal must be reported with the old size, before the swap. For example, going from 3
      // entries to 5 reports 3 rows removed at 0, then 5 inserted at 0. An empty old or new list
      // gives a zero-length range.
      this.notifyItemRangeRemoved(0, this.items.size());
      this.items = items;
      this.currency = currency;
      this.notifyItemRangeInserted(0, items.size());
   }

   @Override
   public void onBindViewHolder(ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Earnings earnings = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(earnings, "items[position]");
      holder.setup(earnings);
   }

   @Override
   public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      ElementEarningsBinding binding = ElementEarningsBinding.inflate(ContextExtensionsKt.getInflater(parent), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(parent.inflater, parent, false)");
      return new ViewHolder(binding);
   }

   /**
    * A non-static inner class so that setup can reach the enclosing adapter's currency.
    */
   public final class ViewHolder extends RecyclerView.ViewHolder {
      private final ElementEarningsBinding binding;

      public ViewHolder(ElementEarningsBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final ViewEarningsDayBinding setup(Earnings earnings) {
         Intrinsics.checkNotNullParameter(earnings, "earnings");
         // Reads the adapter's currency at bind time, not when the holder was created.
         return this.binding.earnings.setData(earnings, EarningsAdapter.this.currency);
      }
   }
}
