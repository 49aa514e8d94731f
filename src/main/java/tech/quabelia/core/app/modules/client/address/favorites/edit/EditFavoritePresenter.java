/*
 * Turns the favorite-address screen's save, edit and delete commands into AddressManager requests
 * and relays the results back to the view. Each command first asks any attached view to show
 * loading, then calls the manager. Because bindView registers this presenter as the manager's
 * listener, results come back through the AddressListener callbacks: a change success triggers
 * requestSuccess, and an error goes to the base presenter's error handler. The other callbacks
 * forward to the listener's default implementations. The constructor injects addressManager, and
 * no result can reach this presenter before bindView has run.
 */
package tech.quabelia.core.app.modules.client.address.favorites.edit;

import tech.quabelia.core.app.components.views.searchAddress.SearchAddressType;
import tech.quabelia.core.app.components.views.searchAddress.managers.AddressListener;
import tech.quabelia.core.app.components.views.searchAddress.managers.AddressManager;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.address.request.AddressRequest;
import tech.quabelia.core.network.entity.address.response.ListAddressResponse;
import tech.quabelia.core.network.entity.geo.Address;
import tech.quabelia.core.network.entity.geo.AddressTypeValue;

import kotlin.jvm.internal.Intrinsics;

public final class EditFavoritePresenter extends BasePresenter<EditFavoriteContract.View> implements EditFavoriteContract.Presenter, AddressListener {

    public AddressManager addressManager;

    public EditFavoritePresenter(){
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    @Override
    public void unbindView() {
        // The listener is removed before the base detaches the view, reversing bindView's order,
        // so manager callbacks stop reaching this presenter once it is unbound.
        getAddressManager().unbindListener(this);
        super.unbindView();
    }

    @Override
    public void bindView(EditFavoriteContract.View view) {
        super.bindView(view);
        getAddressManager().bindListener(this);
    }

    @Override
    public void saveAddress(Address address) {
        EditFavoriteContract.View view = getView();
        if (view != null) {
            view.showLoading();
        }
        getAddressManager().createNewAddress(createAddressRequest(address));
    }

    @Override
    public void editAddress(Address address) {
        EditFavoriteContract.View view = getView();
        if (view != null) {
            view.showLoading();
        }
        AddressManager addressManager = getAddressManager();
        Long id = address.getId();
        // This throws when the address has no id, and by then the loading state is already shown,
        // so callers must pass an address that carries an id.
        Intrinsics.checkNotNull(id);
        addressManager.updateAddress(id, createAddressRequest(address));
    }

    @Override
    public void deleteAddress(long id) {
        EditFavoriteContract.View view = getView();
        if (view != null) {
            view.showLoading();
        }
        getAddressManager().deleteAddress(id);
    }

    @Override
    public void onAddressRequestCompleted() {
        AddressListener.DefaultImpls.onAddressRequestCompleted(this);
    }

    @Override
    public void onAddressChangeRequestSuccessful() {
        EditFavoriteContract.View view = getView();
        if (view != null) {
            view.requestSuccess();
        }

    }

    @Override
    public void onAddressRequestError(ApiError error) {
        // Errors go to the base presenter's showError function, not to a method of this contract's
        // view.
        getShowError().invoke(error);
    }

    @Override
    public void onAddressListRequestSuccessful(ListAddressResponse addressList) {
        AddressListener.DefaultImpls.onAddressListRequestSuccessful(this, addressList);
    }

    @Override
    public void onRequestStarted() {
        AddressListener.DefaultImpls.onRequestStarted(this);
    }

    /**
     * Maps the address into the request body. A null type value becomes AddressTypeValue.OTHER,
     * and a null alias or comment becomes an empty string; for example, a null alias with the
     * comment "Gate 2" yields alias "" and comment "Gate 2". Title, subtitle and location pass
     * through unchanged. The type object itself is dereferenced, so it must be non-null.
     */
    private AddressRequest createAddressRequest(final Address address) {
        return new AddressRequest(
                address.getTitle(),
                address.getSubtitle(),
                (address.getType().getValue() != null) ? address.getType().getValue() : AddressTypeValue.OTHER,
                (address.getAlias() != null) ? address.getAlias() : "",
                (address.getComment() != null) ? address.getComment() : "",
                address.getLocation()
        );
    }

    /**
     * Throws UninitializedPropertyAccessException naming the property if injection has not set the
     * field yet.
     */
    public final AddressManager getAddressManager() {
        AddressManager addressManager = this.addressManager;
        if (addressManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("addressManager");
        }
        return addressManager;
    }

    public final void setAddressManager(AddressManager addressManager) {
        this.addressManager = addressManager;
    }

    @Override
    public void onAddressListRequestSuccessful(ListAddressResponse response, SearchAddressType type) {
        AddressListener.DefaultImpls.onAddressListRequestSuccessful(this, response, type);
    }
}
