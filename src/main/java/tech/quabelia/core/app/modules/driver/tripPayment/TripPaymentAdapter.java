/*
 * RecyclerView adapter that lists the parts of a trip price, one row per PricePartData, all
 * sharing one currency. Each row shows a title, an optional subtitle, and the total formatted with
 * the currency's short name. onCreateViewHolder inflates a row binding. onBindViewHolder passes
 * the item, and whether it is the final row, to the holder's setup, which resets any per-row
 * styling a recycled view may still carry.
 */
package tech.quabelia.core.app.modules.driver.tripPayment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.databinding.ElementTripCostBinding;
import tech.quabelia.core.network.entity.app.Currency;
import tech.quabelia.core.network.entity.ws.client.PricePartData;

import kotlin.jvm.internal.Intrinsics;

public final class TripPaymentAdapter extends RecyclerView.Adapter {
    private final Currency currency;
    /**
     * Rows are read from this list by position; the list is stored as passed, not copied.
     */
    private final ArrayList<PricePartData> items;

    public final class TripPaymentViewHolder extends RecyclerView.ViewHolder {
        private final ElementTripCostBinding binding;
        private final ColorStateList defaultValueTextColors;

        public TripPaymentViewHolder(ElementTripCostBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // Captured from the freshly inflated view, so that a recycled row whose value was
            // tinted for a negative total can be returned to its original colors.
            this.defaultValueTextColors = binding.valueText.getTextColors();
        }

        public final void setup(PricePartData pricePartData, boolean isLast) {
            Intrinsics.checkNotNullParameter(pricePartData, "pricePartData");
            this.binding.titleText.setText(pricePartData.getTitle());
            View subtitleText = this.binding.subtitleText;
            Intrinsics.checkNotNullExpressionValue(subtitleText, "subtitleText");
            CharSequence subtitle = pricePartData.getSubtitle();
            // The subtitle is hidden when it is null or empty; an empty subtitle is still written
            // to the text view below but stays hidden.
            subtitleText.setVisibility(subtitle != null && subtitle.length() != 0 ? View.VISIBLE : View.GONE);
            if (pricePartData.getSubtitle() != null) {
                this.binding.subtitleText.setText(pricePartData.getSubtitle());
            }
            this.binding.valueText.setText(this.binding.getRoot().getContext().getString(R.string.driver_trip_payment_price_format, Double.valueOf(pricePartData.getTotal()), TripPaymentAdapter.this.currency.getShortName()));
            // Negative totals are drawn in the accent color. The else branch is needed because
            // holders are reused and would otherwise keep that color.
            if (pricePartData.getTotal() < 0.0) {
                TextView textView = this.binding.valueText;
                Context context = this.binding.getRoot().getContext();
                Intrinsics.checkNotNullExpressionValue(context, "root.context");
                textView.setTextColor(ContextExtensionsKt.color(context, R.color.accent));
            } else {
                this.binding.valueText.setTextColor(defaultValueTextColors);
            }
            View separator = this.binding.separator;
            Intrinsics.checkNotNullExpressionValue(separator, "separator");
            separator.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }
    }

    public TripPaymentAdapter(ArrayList<PricePartData> items, Currency currency) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.items = items;
        this.currency = currency;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bridge for the raw Adapter type; holders here always come from onCreateViewHolder, so
        // the cast matches.
        onBindViewHolder((TripPaymentViewHolder) holder, position);
    }

    public void onBindViewHolder(TripPaymentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PricePartData pricePartData = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(pricePartData, "items[position]");
        // isLast is true only for the final position, for example position 2 of three items, and
        // it hides that row's separator.
        holder.setup(pricePartData, position == this.items.size() - 1);
    }

    @Override
    public TripPaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        ElementTripCostBinding binding = ElementTripCostBinding.inflate(ContextExtensionsKt.getInflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(parent.inflater, parent, false)");
        return new TripPaymentViewHolder(binding);
    }
}
