/*
 * Loads and displays the saved addresses. fetchAddresses shows loading and asks AddressManager for
 * a forced list request. Because bindView registers this presenter as the manager's listener, the
 * list comes back through onAddressListRequestSuccessful and failures come back through
 * onAddressRequestError; each is passed on to the view only when a view is attached. bindView also
 * records the SAVED_LOCATIONS screen with the helper, and unbindView removes the listener before
 * the base detaches the view. The constructor injects three collaborators, which are read through
 * getters that throw while still unset.
 */
package tech.quabelia.core.app.modules.client.address.favorites.list;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapScreen;
import tech.quabelia.core.app.components.views.searchAddress.SearchAddressType;
import tech.quabelia.core.app.components.views.searchAddress.managers.AddressListener;
import tech.quabelia.core.app.components.views.searchAddress.managers.AddressManager;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.address.response.ListAddressResponse;
import tech.quabelia.core.network.entity.geo.Address;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteAddressesScreenPresenter extends BasePresenter<FavoriteListContract.View> implements FavoriteListContract.Presenter, AddressListener {

    /**
     * These fields are public so the members injector can assign them directly.
     */
    public SessionManager sessionManager;
    public AddressManager addressManager;
    public CleverTapHelper cleverTapHelper;

    public FavoriteAddressesScreenPresenter() {
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    @Override
    public void bindView(FavoriteListContract.View view) {
        super.bindView(view);
        getAddressManager().bindListener(this);
        // The screen is recorded on every bind, so binding a view again records the screen again.
        getCleverTapHelper().recordScreen(CleverTapScreen.SAVED_LOCATIONS);
    }

    @Override
    public void unbindView() {
        // Unregistering before the base detaches the view stops manager callbacks from arriving
        // after unbind.
        getAddressManager().unbindListener(this);
        super.unbindView();
    }

    @Override
    public void onAddressRequestCompleted() {
        AddressListener.DefaultImpls.onAddressRequestCompleted(this);
    }

    @Override
    public void onAddressChangeRequestSuccessful() {
        AddressListener.DefaultImpls.onAddressChangeRequestSuccessful(this);
    }

    @Override
    public void onAddressListRequestSuccessful(ListAddressResponse addressList) {
        List<Address> addresses;
        // A null response and a response with a null list both yield an empty list, so the view
        // always receives a non-null list; for example, a response whose list is null leads to
        // setAddresses with an empty ArrayList.
        if (addressList!=null && addressList.getAddressList() != null) {
            addresses = addressList.getAddressList();
        } else {
            addresses = new ArrayList<>();
        }
        FavoriteListContract.View view = getView();
        if (view != null) {
            view.setAddresses(addresses);
        }
    }

    @Override
    public void onAddressListRequestSuccessful(ListAddressResponse response, SearchAddressType type) {
        AddressListener.DefaultImpls.onAddressListRequestSuccessful(this, response, type);
    }

    @Override
    public void onAddressRequestError(ApiError error) {
        // Unlike the edit presenter, this one sends errors to the view's showError, and they are
        // dropped when no view is attached.
        onError(error);
    }

    @Override
    public void onRequestStarted() {
        AddressListener.DefaultImpls.onRequestStarted(this);
    }

    private void onError(ApiError error) {
        FavoriteListContract.View view = getView();
        if (view != null) {
            view.showError(error);
        }
    }

    @Override
    public void fetchAddresses() {
        FavoriteListContract.View view = getView();
        if (view != null) {
            view.showLoading();
        }
        // The call returns nothing. Its outcome reaches this presenter only through the listener
        // callbacks registered in bindView.
        getAddressManager().forceAddressListRequest();
    }

    /**
     * All three getters follow the same pattern: they throw UninitializedPropertyAccessException
     * naming the property when the field is null, and otherwise return the field.
     */
    public final SessionManager getSessionManager() {
        SessionManager sessionManager = this.sessionManager;
        if (sessionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        }
        return sessionManager;
    }

    public final void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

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

    public final CleverTapHelper getCleverTapHelper() {
        CleverTapHelper cleverTapHelper = this.cleverTapHelper;
        if (cleverTapHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cleverTapHelper");
        }
        return cleverTapHelper;
    }

    public final void setCleverTapHelper(CleverTapHelper cleverTapHelper) {
        this.cleverTapHelper = cleverTapHelper;
    }
}
