/*
 * Recycler adapter that shows the car classes in carClassList as cards with a logo, name, seat
 * count, description and price. Binding raises and marks the selected class and formats a main
 * price and a struck-through full price when estimates exist. It also wires a click action and a
 * posted runnable to each row, and attaching a row posts one more runnable.
 */
package tech.quabelia.client.trip.bottomSheet.fragments.carClass;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tech.quabelia.shared.entity.app.Currency;
import tech.quabelia.shared.entity.ws.CarClass;

import unnamed.CarClassAttachRunnable;
import unnamed.CarClassClickAction;
import unnamed.CarClassHeightRunnable;
import unnamed.ClickUtils;
import unnamed.R;
import unnamed.ef5;
import unnamed.fd5;
import unnamed.mv0;
import unnamed.pf5;
import unnamed.tv0;

public final class SelectCarClassAdapter extends RecyclerView.Adapter implements tv0 {
    public final ef5<fd5> onItemMoved;
    public final pf5<Integer, fd5> onHeightUpdateRequested;
    public boolean isSelectionEnabled;

    public SelectCarClassAdapter(
            mv0 lifecycle,
            ef5<fd5> onItemMoved,
            pf5<? super Integer, fd5> onHeightUpdateRequested) {

        this.onItemMoved = onItemMoved;
        this.onHeightUpdateRequested = (pf5<Integer, fd5>) onHeightUpdateRequested;
        // Starts empty, so getItemCount returns zero until the list is filled.
        carClassList = new ArrayList<>();
    }

    public ArrayList<CarClass> carClassList;

    @Override
    public int getItemCount() {
        return carClassList.size();
    }

    /**
     * Looks up every child view of item_car_class once, so binding does not repeat findViewById.
     */
    public final class CarClassViewHolder extends RecyclerView.ViewHolder {

        public final View selectedIndicator;

        public final ImageView carClassLogo;

        public final TextView carClass;

        public final TextView maximumPassengers;

        public final TextView estimatedPrice;

        public final TextView estimatedPriceFull;

        public final TextView carClassDescription;

        public final View rootView;

        public final ConstraintLayout container;

        public CarClassViewHolder(View view) {
            super(view);

            View carClassLogoView = view.findViewById(R.id.carClassLogo);
            this.carClassLogo = (ImageView) carClassLogoView;
            View carClassView = view.findViewById(R.id.carClass);
            this.carClass = (TextView) carClassView;
            View maximumPassengersView = view.findViewById(R.id.maximumPassengers);
            this.maximumPassengers = (TextView) maximumPassengersView;
            View estimatedPriceView = view.findViewById(R.id.estimatedPrice);
            this.estimatedPrice = (TextView) estimatedPriceView;
            View carClassDescriptionView = view.findViewById(R.id.carClassDescription);
            this.carClassDescription = (TextView) carClassDescriptionView;
            rootView = view;
            View containerView = view.findViewById(R.id.container);
            container = (ConstraintLayout) containerView;
            View selectedIndicatorView = view.findViewById(R.id.selectedIndicator);
            this.selectedIndicator = selectedIndicatorView;
            View estimatedPriceFullView = view.findViewById(R.id.estimatedPriceFull);
            this.estimatedPriceFull = (TextView) estimatedPriceFullView;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)  {
        CarClassViewHolder holder = (CarClassViewHolder) viewHolder;

        CarClass carClass = this.carClassList.get(i);
        // The selected card is lifted to translationZ 16 and shows its indicator; the others sit
        // flat with the indicator gone.
        holder.container.setTranslationZ(carClass.getSelected() ? 16.0F : 0.0F);
        holder.selectedIndicator.setVisibility(carClass.getSelected() ? View.VISIBLE : View.GONE);
        ClickUtils.loadImage(holder.carClassLogo, carClass.getIcon(), null, false, false, false, null, 62);
        holder.carClass.setText(carClass.getName());
        holder.maximumPassengers.setText(String.valueOf(carClass.getSeatsNumber()));
        Number priceEstimate = carClass.getPriceEstimate();
        // Each price view is visible only when its own estimate exists: estimatedPrice for the
        // base estimate and estimatedPriceFull for the discounted one.
        holder.estimatedPrice.setVisibility(priceEstimate != null ? View.VISIBLE : View.GONE);
        Number priceEstimateDiscounted = carClass.getPriceEstimateDiscounted();
        holder.estimatedPriceFull.setVisibility(priceEstimateDiscounted != null ? View.VISIBLE : View.GONE);
        if (priceEstimate != null) {
            float floatValue = priceEstimate.floatValue();
            TextView e = holder.estimatedPrice;
            Context context = e.getContext();
            int trip_car_class_price_estimate_format = R.string.trip_car_class_price_estimate_format;
            Object[] objArr = new Object[2];
            // The main price shows the discounted estimate when there is one, otherwise the base
            // estimate; for example, base 500 with discounted 400 shows 400 here and 500 struck
            // through in the full-price view.
            objArr[0] = carClass.getPriceEstimateDiscounted() != null ? carClass.getPriceEstimateDiscounted() : Float.valueOf(floatValue);
            String currency = carClass.getCurrency();
            // A class without a currency falls back to the default currency's short name.
            objArr[1] = currency == null ? Currency.Companion.getDefaultCurrency().getShortName() : currency;
            e.setText(context.getString(trip_car_class_price_estimate_format, objArr));
            TextView i1 = holder.estimatedPriceFull;
            Context context1 = i1.getContext();
            Object[] objArr2 = new Object[2];
            objArr2[0] = Float.valueOf(floatValue);
            String currency1 = carClass.getCurrency();
            objArr2[1] = currency1 == null ? Currency.Companion.getDefaultCurrency().getShortName() : currency1;
            i1.setText(context1.getString(trip_car_class_price_estimate_format, objArr2));

            // Strike-through is applied whenever a base estimate exists, whether or not the
            // full-price view is visible.
            ClickUtils.setStrikeThrough(holder.estimatedPriceFull, true);
        }

        holder.carClassDescription.setText(carClass.getShortDescription());
        // The click action captures the bound position i, which is the row index at bind time.
        ClickUtils.setOnClick(holder.rootView, 0L, new CarClassClickAction(this, i), 1);
        // Posting defers the runnable until the container's message queue runs it, after this bind
        // returns.
        holder.container.post(new CarClassHeightRunnable(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new CarClassViewHolder(ClickUtils.inflate(parent, R.layout.item_car_class, false, 2));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        CarClassViewHolder carClassHolder = (CarClassViewHolder) holder;
        super.onViewAttachedToWindow(carClassHolder);
        // Attach work is also posted to the item view rather than run inside the attach callback.
        carClassHolder.itemView.post(new CarClassAttachRunnable(this, carClassHolder));
    }
}
