/*
 * Loads the saved address list for the favorites screen and hands it to the view. attachView
 * registers the presenter as an AddressLoadListener on the injected AddressManager and onDestroy
 * unregisters it, so load callbacks reach this presenter between those two calls. refreshAddresses
 * shows the loading state and asks the manager for a fresh load. Results are expected back through
 * onAddressesLoaded or onError.
 */
package tech.quabelia.address.favorites.list;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.shared.core.ApiError;
import tech.quabelia.shared.entity.address.response.ListAddressResponse;
import tech.quabelia.shared.entity.geo.Address;

import unnamed.AddressListType;
import unnamed.AddressLoadHandler;
import unnamed.AddressLoadListener;
import unnamed.AddressManager;
import unnamed.AddressModule;
import unnamed.FavoriteAddressesMvpPresenter;
import unnamed.FavoriteAddressesMvpView;
import unnamed.mv0;
import unnamed.og5;

public final class FavoriteAddressesScreenPresenter extends BasePresenter<FavoriteAddressesMvpView> implements FavoriteAddressesMvpPresenter, AddressLoadListener {
    public AddressManager addressManager;

    public FavoriteAddressesScreenPresenter() {
        AddressModule module = AddressModule.INSTANCE;
        AddressModule.component.inject(this);
    }

    @Override
    public void onStarted() {
        og5.e(this, "this");
    }

    @Override
    public void onAddressesLoaded(ListAddressResponse listAddressResponse) {
        List<Address> list;
        // A null response and a response with a null list both become an empty list, so the view
        // always receives a non-null list.
        if (listAddressResponse == null) {
            list = null;
        } else {
            list = listAddressResponse.getAddressList();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // With no view attached the loaded list is dropped.
        FavoriteAddressesMvpView favoriteAddressesMvpView = this.view;
        if (favoriteAddressesMvpView != null) {
            favoriteAddressesMvpView.showAddresses(list);
        }
    }

    @Override
    public void onAddressesLoadedForType(ListAddressResponse listAddressResponse, AddressListType addressListType) {
        og5.e(this, "this");
        og5.e(addressListType, "addressType");
    }

    @Override
    public void refreshAddresses() {
        // The loading state is shown before the load starts, so the list is hidden until
        // showAddresses or showApiError answers.
        FavoriteAddressesMvpView favoriteAddressesMvpView = this.view;
        if (favoriteAddressesMvpView != null) {
            favoriteAddressesMvpView.showLoading();
        }
        AddressManager manager = getAddressManager();
        // Drop the cached list so the addresses are loaded again.
        manager.cache = null;
        manager.loadAddresses(new AddressLoadHandler(manager));
    }

    @Override
    public void onScreenClosed() {
        og5.e(this, "this");
    }

    @Override
    public void onComplete() {
        og5.e(this, "this");
    }

    @Override
    public void onError(ApiError apiError) {
        og5.e(apiError, "error");
        // Errors go straight to the view, and no retry is started here.
        FavoriteAddressesMvpView favoriteAddressesMvpView = this.view;
        if (favoriteAddressesMvpView != null) {
            favoriteAddressesMvpView.showApiError(apiError);
        }
    }

    public final AddressManager getAddressManager() {
        AddressManager manager = this.addressManager;
        if (manager != null) {
            return manager;
        }
        og5.m("addressManager");
        throw null;
    }

    @Override
    public void attachView(FavoriteAddressesMvpView favoriteAddressesMvpView, mv0 lifecycle) {
        og5.e(favoriteAddressesMvpView, "view");
        og5.e(lifecycle, "lifecycle");
        // The listener is added after the base attach, and onDestroy removes it before the base
        // teardown.
        super.attachView(favoriteAddressesMvpView, lifecycle);
        getAddressManager().addListener(this);
    }

    @Override
    public void onDestroy() {
        getAddressManager().removeListener(this);
        super.onDestroy();
    }
}
