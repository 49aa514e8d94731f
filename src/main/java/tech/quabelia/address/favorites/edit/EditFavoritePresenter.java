/*
 * Presenter for the edit-favorite screen that turns an Address into an AddressRequest and sends
 * create, update or delete calls through the API of the injected AddressManager. Each call first
 * shows the view's loading state, then calls notifyStarted on the manager, then passes the
 * manager's session and success, error and complete handlers built around that manager. The
 * presenter is also an AddressLoadListener, but its list callbacks do nothing with the data.
 * onDestroy takes it off the manager's listener set, where the activity put it.
 */
package tech.quabelia.address.favorites.edit;

import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.shared.core.ApiError;
import tech.quabelia.shared.entity.address.request.AddressRequest;
import tech.quabelia.shared.entity.address.response.ListAddressResponse;
import tech.quabelia.shared.entity.geo.Address;
import tech.quabelia.shared.entity.geo.AddressTypeValue;

import unnamed.AddressCreateCompleteHandler;
import unnamed.AddressCreateErrorHandler;
import unnamed.AddressCreateSuccessHandler;
import unnamed.AddressDeleteCompleteHandler;
import unnamed.AddressDeleteErrorHandler;
import unnamed.AddressDeleteSuccessHandler;
import unnamed.AddressListType;
import unnamed.AddressLoadListener;
import unnamed.AddressManager;
import unnamed.AddressModule;
import unnamed.AddressUpdateCompleteHandler;
import unnamed.AddressUpdateErrorHandler;
import unnamed.AddressUpdateSuccessHandler;
import unnamed.EditFavoriteMvpPresenter;
import unnamed.EditFavoriteMvpView;
import unnamed.og5;

public final class EditFavoritePresenter extends BasePresenter<EditFavoriteMvpView> implements EditFavoriteMvpPresenter, AddressLoadListener {
    public AddressManager addressManager;

    /**
     * addressManager is not assigned anywhere in this class, and getAddressManager throws while it
     * is still null.
     */
    public EditFavoritePresenter() {
        AddressModule module = AddressModule.INSTANCE;
        AddressModule.component.inject(this);
    }

    /**
     * Loaded address lists are ignored on this screen; onStarted, onAddressesLoadedForType and
     * onComplete likewise act on nothing.
     */
    @Override
    public void onAddressesLoaded(ListAddressResponse listAddressResponse) {
        og5.e(this, "this");
    }

    @Override
    public void createAddress(Address address) {
        og5.e(address, "address");
        // With no view the request still goes out, only without the loading state.
        EditFavoriteMvpView editFavoriteMvpView = this.view;
        if (editFavoriteMvpView != null) {
            editFavoriteMvpView.showLoading();
        }
        AddressManager manager = getAddressManager();
        AddressRequest request = buildRequest(address);
        manager.notifyStarted();
        manager.getApi().createNewAddress(manager.getSession(), request,
                new AddressCreateSuccessHandler(manager), new AddressCreateErrorHandler(manager),
                new AddressCreateCompleteHandler(manager));
    }

    @Override
    public void onError(ApiError apiError) {
        og5.e(apiError, "error");
        closeScreen.invoke(apiError);
    }

    @Override
    public void updateAddress(Address address) {
        og5.e(address, "address");
        EditFavoriteMvpView editFavoriteMvpView = this.view;
        if (editFavoriteMvpView != null) {
            editFavoriteMvpView.showLoading();
        }
        AddressManager manager = getAddressManager();
        Long id = address.getId();
        og5.c(id);
        // Unboxing a null id throws here, so an address without an id never reaches the update
        // call.
        long addressId = id;
        AddressRequest request = buildRequest(address);
        manager.notifyStarted();
        manager.getApi().updateAddress(manager.getSession(), addressId, request,
                new AddressUpdateSuccessHandler(manager), new AddressUpdateErrorHandler(manager),
                new AddressUpdateCompleteHandler(manager));
    }

    @Override
    public void onStarted() {
        og5.e(this, "this");
    }

    @Override
    public void onAddressesLoadedForType(ListAddressResponse listAddressResponse, AddressListType addressListType) {
        og5.e(this, "this");
        og5.e(addressListType, "addressType");
    }

    @Override
    public void deleteAddress(long id) {
        EditFavoriteMvpView editFavoriteMvpView = this.view;
        if (editFavoriteMvpView != null) {
            editFavoriteMvpView.showLoading();
        }
        AddressManager manager = getAddressManager();
        manager.notifyStarted();
        manager.getApi().deleteAddress(manager.getSession(), id,
                new AddressDeleteSuccessHandler(manager), new AddressDeleteErrorHandler(manager),
                new AddressDeleteCompleteHandler(manager));
    }

    @Override
    public void onScreenClosed() {
        // Closes the screen only while a view is attached; otherwise the call has no effect.
        EditFavoriteMvpView editFavoriteMvpView = this.view;
        if (editFavoriteMvpView != null) {
            editFavoriteMvpView.closeScreen();
        }
    }

    @Override
    public void onComplete() {
        og5.e(this, "this");
    }

    public final AddressManager getAddressManager() {
        AddressManager manager = this.addressManager;
        if (manager != null) {
            return manager;
        }
        og5.m("addressManager");
        throw null;
    }

    /**
     * Copies title, subtitle and location unchanged and fills in defaults: a null type value
     * becomes OTHER and a null alias or comment becomes an empty string. For example, an address
     * with type value null, alias null and comment "Gate 2" yields a request with OTHER, "" and
     * "Gate 2". getType() itself is dereferenced, so an address with no type throws.
     */
    public final AddressRequest buildRequest(Address address) {
        String title = address.getTitle();
        String subtitle = address.getSubtitle();
        AddressTypeValue value = address.getType().getValue();
        if (value == null) {
            value = AddressTypeValue.OTHER;
        }
        String alias = address.getAlias();
        if (alias == null) {
            alias = "";
        }
        String comment = address.getComment();
        if (comment == null) {
            comment = "";
        }
        return new AddressRequest(title, subtitle, value, alias, comment, address.getLocation());
    }

    @Override
    public void onDestroy() {
        // Removes the listener the activity's onCreate added, before the base teardown runs.
        getAddressManager().removeListener(this);
        super.onDestroy();
    }
}
