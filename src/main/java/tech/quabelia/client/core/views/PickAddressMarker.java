/*
 * Map pin view that shows either a progress indicator or the picked address, with a title chosen
 * by the marker's role. Callers set the role with setMarkerType, then call setCurrentAddress or
 * showAddressNotFound when a lookup ends. Both of these leave the loading state, and setLoading
 * notifies the optional loadingListener before it swaps which views are shown.
 */
package tech.quabelia.client.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.shared.entity.geo.Address;

import unnamed.CoreIds;
import unnamed.CoreLayouts;
import unnamed.CoreStrings;
import unnamed.ViewExtensions;
import unnamed.fd5;
import unnamed.pf5;

public final class PickAddressMarker extends ConstraintLayout {

    /**
     * Starts true; only setLoading writes it, and both setCurrentAddress and showAddressNotFound
     * set it to false.
     */
    public boolean loading = true;

    public Address currentAddress;

    public MarkerType markerType = MarkerType.PICKUP;

    public pf5<? super Boolean, fd5> loadingListener;

    public PickAddressMarker(Context context) {
        this(context, null, 0);
    }

    public PickAddressMarker(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PickAddressMarker(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        ViewExtensions.inflate(this, CoreLayouts.marker_pick_address, true);
    }

    public final Address getCurrentAddress() {
        return currentAddress;
    }

    public final MarkerType getMarkerType() {
        return markerType;
    }

    public final void setMarkerType(MarkerType markerType) {
        this.markerType = markerType;
    }

    public final void setLoadingListener(pf5<? super Boolean, fd5> loadingListener) {
        this.loadingListener = loadingListener;
    }

    public final void showAddressNotFound() {
        // currentAddress is left as it was, so getCurrentAddress still returns the previous
        // address after this call.
        setLoading(false);
        findViewById(CoreIds.mapPinAddressTitle).setVisibility(View.GONE);
        ((TextView) findViewById(CoreIds.mapPinAddressSubtitle))
                .setText(getContext().getString(CoreStrings.core_pick_address_marker_address_not_found));
    }

    public final void setCurrentAddress(Address address) {
        this.currentAddress = address;
        setLoading(false);

        TextView titleView = (TextView) findViewById(CoreIds.mapPinAddressTitle);
        titleView.setVisibility(View.VISIBLE);
        int titleRes;
        // The title is chosen from markerType only at this moment, so a later setMarkerType does
        // not refresh it; a null markerType throws NullPointerException in the switch.
        switch (markerType) {
            case PICKUP:
                titleRes = CoreStrings.core_common_address_pickup;
                break;
            case DESTINATION:
                titleRes = CoreStrings.core_common_address_destination;
                break;
            case FAVORITE:
                titleRes = CoreStrings.core_pick_address_marker_favorite;
                break;
            case STOP:
            // STOP and any other value share the stop title.
            default:
                titleRes = CoreStrings.core_pick_address_marker_stop;
                break;
        }
        titleView.setText(getContext().getString(titleRes));

        String title;
        // A null address or a null title gives an empty subtitle rather than the text "null".
        if (currentAddress == null || (title = currentAddress.getTitle()) == null) {
            title = "";
        }
        ((TextView) findViewById(CoreIds.mapPinAddressSubtitle)).setText(title);
    }

    public final void setLoading(boolean isLoading) {
        this.loading = isLoading;
        pf5<? super Boolean, fd5> listener = loadingListener;
        if (listener != null) {
            // The listener receives the new state, true while loading, before the views switch.
            listener.invoke(isLoading);
        }

        // Only one group shows at a time: the progress indicator while loading, otherwise the
        // address field and the selected point.
        findViewById(CoreIds.mapPinProgress).setVisibility(isLoading ? View.VISIBLE : View.GONE);
        findViewById(CoreIds.mapAddressField).setVisibility(!isLoading ? View.VISIBLE : View.GONE);
        findViewById(CoreIds.selectedPoint).setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    public enum MarkerType { PICKUP, DESTINATION, FAVORITE, STOP }
}
