/*
 * Turns a click in an address list into a call to StopSearchActivity.handleAddressSelected. Index
 * 0 and index 1 do the same thing: each checks that the address is not null, forwards it, and
 * returns Unit.
 */
package tech.quabelia.client.trip.stops.search;

import tech.quabelia.shared.entity.geo.Address;

import unnamed.Intrinsics;
import unnamed.Function1;
import unnamed.Lambda;
import unnamed.Unit;

public final class AddressSelectionListener extends Lambda implements Function1 {
    public final int index;
    public final Object activity;

    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                Address address = (Address) obj;
                Intrinsics.checkNotNullParameter(address, "it");
                StopSearchActivity.handleAddressSelected((StopSearchActivity) this.activity, address);
                return Unit.INSTANCE;
            case 1:
                Address favoriteAddress = (Address) obj;
                Intrinsics.checkNotNullParameter(favoriteAddress, "it");
                StopSearchActivity.handleAddressSelected((StopSearchActivity) this.activity, favoriteAddress);
                return Unit.INSTANCE;
            default:
                // Any index other than 0 or 1 throws a NullPointerException here, because the code
                // throws null.
                throw null;
        }
    }

    public AddressSelectionListener(int index, Object activity) {
        super(1);
        this.index = index;
        this.activity = activity;
    }
}
