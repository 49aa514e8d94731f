/*
 * Single callback reporting a chosen Address together with its ViewType and list position.
 */
package tech.quabelia.core.app.modules.client.address.favorites.list.adapter;

import tech.quabelia.core.network.entity.geo.Address;

public interface AddressActionListener {
    void onAddressClick(Address address, ViewType type, int position);

}
