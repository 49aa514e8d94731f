/*
 * A map pin view that switches between a loading state and an address state. In the loading state
 * the progress view is shown and the address field and selected point are hidden; the address
 * state reverses this. A non-null setCurrentAddress ends loading and fills the title from
 * markerType and the subtitle from the address. onMapMoveStarted returns the pin to loading, and
 * showError ends loading with a not-found message. setAddress reads markerType at the moment an
 * address arrives, so set the type first.
 */
package tech.quabelia.core.app.components.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tech.quabelia.core.R;
import tech.quabelia.core.app.components.extension.ContextExtensionsKt;
import tech.quabelia.core.databinding.MarkerPickAddressBinding;
import tech.quabelia.core.network.entity.geo.Address;

/**
 * Map pin for picking an address: a spinner while loading, then the resolved address titled by
 * the marker type (pickup, destination, favourite or stop), or a not-found message on error.
 */
public final class PickAddressMarker extends ConstraintLayout {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this marker.
     */
    @NotNull
    private final MarkerPickAddressBinding binding;
    /**
     * Holds the last value passed to setLoading. The constructor sets it to true directly, without
     * changing any view visibility or calling the listener.
     */
    private boolean isLoading;

    public enum MarkerType {
        PICKUP,
        DESTINATION,
        FAVORITE,
        STOP
    }
    // use pickup by default
    private MarkerType markerType = MarkerType.PICKUP;

    /**
     * Holds the last value given to setCurrentAddress; onMapMoveStarted sets it back to null.
     */
    private Address currentAddress;
    /**
     * Optional callback. setLoading invokes it on every call with the new value, even when that
     * value has not changed.
     */
    private Function1<? super Boolean, Unit> isLoadingListener;

    public PickAddressMarker(@NotNull Context context) {
        this(context, null);
    }

    public PickAddressMarker(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickAddressMarker(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MarkerPickAddressBinding inflated = MarkerPickAddressBinding.inflate(
                ContextExtensionsKt.getInflater(context),
                this,
                true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(context.inflater, this, true)");
        binding = inflated;
        isLoading = true;
    }

    /**
     * Shows the title, picks its text from the given type and fills the subtitle. For example,
     * STOP gives core_pick_address_marker_stop. An address with an alias shows the alias; one
     * without shows its title.
     */
    private final MarkerPickAddressBinding setAddress(Address address, MarkerType markerType) {
        MarkerPickAddressBinding markerPickAddressBinding = binding;
        TextView mapPinAddressTitle = markerPickAddressBinding.mapPinAddressTitle;
        mapPinAddressTitle.setVisibility(View.VISIBLE);
        String text;
        Context context = mapPinAddressTitle.getContext();
        switch (markerType) {
            case PICKUP:
                text = context.getString(R.string.core_common_address_pickup);
                break;
            case DESTINATION:
                text = context.getString(R.string.core_common_address_destination);
                break;
            case FAVORITE:
                text = context.getString(R.string.core_pick_address_marker_favorite);
                break;
            case STOP:
                text = context.getString(R.string.core_pick_address_marker_stop);
                break;
            // Cannot be reached while the enum has its four constants; a null type fails at the
            // switch itself.
            default:
                throw new NoWhenBranchMatchedException();
        }

        mapPinAddressTitle.setText(text);

        // Any non-null alias wins over the title, even an empty one.
        if (address.getAlias() != null) {
            markerPickAddressBinding.mapPinAddressSubtitle.setText(address.getAlias());
        } else {
            markerPickAddressBinding.mapPinAddressSubtitle.setText(address.getTitle());
        }

        return markerPickAddressBinding;
    }

    @NotNull
    public final MarkerPickAddressBinding showError() {
        MarkerPickAddressBinding markerPickAddressBinding = binding;
        setLoading(false);
        TextView mapPinAddressTitle = markerPickAddressBinding.mapPinAddressTitle;
        Intrinsics.checkNotNullExpressionValue(mapPinAddressTitle, "mapPinAddressTitle");
        mapPinAddressTitle.setVisibility(View.GONE);
        String notFoundText = getContext().getString(R.string.core_pick_address_marker_address_not_found);
        markerPickAddressBinding.mapPinAddressSubtitle.setText(notFoundText);
        return markerPickAddressBinding;
    }

    public final Address getCurrentAddress() {
        return this.currentAddress;
    }

    /**
     * A null address only clears the stored value and leaves the views as they are. A non-null one
     * ends loading and renders using the current markerType.
     */
    public final void setCurrentAddress(Address address) {
        this.currentAddress = address;
        if (address != null) {
            setLoading(false);
            setAddress(address, markerType);
        }
    }

    /**
     * The null path of setCurrentAddress leaves the views alone, so setLoading(true) is what swaps
     * the address field for the spinner. The listener receives true.
     */
    public final void onMapMoveStarted() {
        setCurrentAddress(null);
        setLoading(true);
    }

    /**
     * The listener runs before any view changes. The progress view is visible only while loading;
     * the address field and selected point are visible only when not loading.
     */
    public final void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        Function1<? super Boolean, Unit> listener = this.isLoadingListener;
        if (listener != null) {
            listener.invoke(isLoading);
        }

        MarkerPickAddressBinding binder = this.binding;

        View progressView = binder.mapPinProgress;
        Intrinsics.checkNotNullExpressionValue(progressView, "mapPinProgress");
        progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        View addressFieldView = binder.mapAddressField;
        Intrinsics.checkNotNullExpressionValue(addressFieldView, "mapAddressField");
        addressFieldView.setVisibility(!isLoading ? View.VISIBLE : View.GONE);

        View selectedPointView = binder.selectedPoint;
        Intrinsics.checkNotNullExpressionValue(selectedPointView, "selectedPoint");
        selectedPointView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    public final void setLoadingListener(Function1<? super Boolean, Unit> listener) {
        this.isLoadingListener = listener;
    }

    public final Function1<? super Boolean, Unit> isLoadingListener() {
        return this.isLoadingListener;
    }

    public final MarkerType getMarkerType() {
        return markerType;
    }

    /**
     * Only stores the type; the shown title changes on the next non-null setCurrentAddress.
     */
    public final void setMarkerType(@NotNull MarkerType markerType) {
        Intrinsics.checkNotNullParameter(markerType, "<set-?>");
        this.markerType = markerType;
    }
}
