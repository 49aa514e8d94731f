/*
 * Lists the favorite addresses and opens the screen to edit or add one. onCreate creates a
 * FavoriteAddressesScreenPresenter and attaches it. Each onResume re-enables clicks and calls
 * refreshAddresses, which puts the screen into its loading state until showAddresses or
 * showApiError answers. Item taps and the add button lock clicks before leaving, and the next
 * onResume unlocks them. showAddresses rebuilds the adapter rows as a HOME slot, a WORK slot and
 * one row per CUSTOM address.
 */
package tech.quabelia.address.favorites.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tech.quabelia.address.favorites.edit.EditFavoriteActivity;
import tech.quabelia.address.favorites.search.SearchAddressScreenActivity;
import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.ui.LoadingRetryOverlay;
import tech.quabelia.shared.core.ApiError;
import tech.quabelia.shared.entity.geo.Address;
import tech.quabelia.shared.entity.geo.AddressTypeValue;

import unnamed.AndroidUtils;
import unnamed.ClickUtils;
import unnamed.DetailsScreenType;
import unnamed.FavoriteAddressesMvpPresenter;
import unnamed.FavoriteAddressesMvpView;
import unnamed.FavoriteItemClickListener;
import unnamed.FavoriteListAdapter;
import unnamed.FavoriteListBackListener;
import unnamed.FavoriteViewType;
import unnamed.R;
import unnamed.ef5;
import unnamed.fd5;
import unnamed.mv0;
import unnamed.og5;
import unnamed.pg5;

public final class FavoriteListActivity extends BaseActivityView<FavoriteAddressesMvpView, FavoriteAddressesMvpPresenter> implements FavoriteAddressesMvpView, FavoriteItemClickListener {
    public static final int INITIAL_STATE;
    public FavoriteListAdapter listAdapter;
    public FavoriteAddressesMvpPresenter presenter;
    public final int layoutId = R.layout.activity_favorite_list;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public FavoriteAddressesMvpPresenter getPresenter() {
        FavoriteAddressesMvpPresenter favoriteAddressesMvpPresenter = this.presenter;
        if (favoriteAddressesMvpPresenter != null) {
            return favoriteAddressesMvpPresenter;
        }
        og5.m("presenter");
        throw null;
    }

    @Override public void onCreate(Bundle bundle) {
        FavoriteAddressesScreenPresenter favoriteAddressesScreenPresenter = new FavoriteAddressesScreenPresenter();
        this.presenter = favoriteAddressesScreenPresenter;
        // Attaching the presenter also registers it as a load listener on the address manager, so
        // it can receive results before the first onResume asks for a refresh.
        FavoriteAddressesMvpPresenter currentPresenter = getPresenter();
        mv0 lifecycle = getLifecycle();
        og5.d(lifecycle, "lifecycle");
        currentPresenter.attachView(this, lifecycle);
        super.onCreate(bundle);
    }

    @Override public void initViews() {
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new FavoriteListBackListener(this));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.addressList);
        FavoriteListAdapter favoriteListAdapter = new FavoriteListAdapter(this);
        // The adapter reports taps to onItemClick.
        favoriteListAdapter.listener = this;
        this.listAdapter = favoriteListAdapter;
        recyclerView.setAdapter(favoriteListAdapter);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.addAddressBtn);
        og5.d(relativeLayout, "addAddressBtn");
        ClickUtils.setSafeClickListener(relativeLayout, 0, new AddClickHandler(), 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Undoes the click lock set by onItemClick and AddClickHandler, then reloads the list,
        // which also happens after returning from the edit or search screen. Throws if initViews
        // has not created the adapter.
        FavoriteListAdapter favoriteListAdapter = this.listAdapter;
        if (favoriteListAdapter != null) {
            favoriteListAdapter.clickable = true;
            View addAddressBtn = (RelativeLayout) findViewById(R.id.addAddressBtn);
            og5.d(addAddressBtn, "addAddressBtn");
            addAddressBtn.setVisibility(0);
            addAddressBtn.setEnabled(true);
            addAddressBtn.setClickable(true);
            addAddressBtn.setFocusable(true);
            getPresenter().refreshAddresses();
            return;
        }
        og5.m("listAdapter");
        throw null;
    }

    @Override
    public void showAddresses(List<Address> list) {
        og5.e(list, "addresses");
        // Reverses showLoading: the button and the list become visible and the overlay is hidden.
        View addAddressBtn = (RelativeLayout) findViewById(R.id.addAddressBtn);
        og5.d(addAddressBtn, "addAddressBtn");
        addAddressBtn.setVisibility(0);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.addressList);
        og5.d(recyclerView, "addressList");
        recyclerView.setVisibility(0);
        ((LoadingRetryOverlay) findViewById(R.id.retryOverlay)).hideOverlay();
        FavoriteListAdapter favoriteListAdapter = this.listAdapter;
        if (favoriteListAdapter != null) {
            List items = favoriteListAdapter.items;
            // Rows are rebuilt from scratch each time, and the two fixed slots come first whatever
            // the list holds.
            items.clear();
            items.add(favoriteListAdapter.createItem(list, FavoriteViewType.HOME, AddressTypeValue.HOME));
            items.add(favoriteListAdapter.createItem(list, FavoriteViewType.WORK, AddressTypeValue.WORK));
            // The first pass only checks whether any CUSTOM address exists; without one, the rows
            // end after the two fixed slots. For example, addresses [HOME h, CUSTOM a, OTHER o,
            // CUSTOM b] give rows HOME, WORK, a, b, so o gets no row of its own.
            boolean hasCustom = false;
            for (Address address : list) {
                if (address.getType().getValue() == AddressTypeValue.CUSTOM) {
                    hasCustom = true;
                    break;
                }
            }
            if (hasCustom) {
                ArrayList<Address> customAddresses = new ArrayList<>();
                for (Address address : list) {
                    if (address.getType().getValue() == AddressTypeValue.CUSTOM) {
                        customAddresses.add(address);
                    }
                }
                ArrayList<FavoriteListAdapter.Item> customItems = new ArrayList<>();
                for (Address address : customAddresses) {
                    customItems.add(favoriteListAdapter.new Item(FavoriteViewType.ADDRESS, address));
                }
                items.addAll(customItems);
            }
            // The whole list is redrawn, since the rows were replaced rather than changed one by
            // one.
            favoriteListAdapter.notifyDataSetChanged();
            return;
        }
        og5.m("listAdapter");
        throw null;
    }

    @Override public void showApiError(ApiError apiError) {
        // The retry handler is set each time an error is shown; a retry goes through
        // refreshAddresses and so back to the loading state.
        og5.e(apiError, "error");
        ((LoadingRetryOverlay) findViewById(R.id.retryOverlay)).showErrorState(apiError.getStatusCode(), apiError.getMessage());
        ((LoadingRetryOverlay) findViewById(R.id.retryOverlay)).setOnRetryClickEvent(new RetryClickHandler());
    }

    @Override public void showLoading() {
        // 8 is View.GONE, so the list and the add button leave the layout while the overlay shows
        // its loading state.
        View addAddressBtn = (RelativeLayout) findViewById(R.id.addAddressBtn);
        og5.d(addAddressBtn, "addAddressBtn");
        addAddressBtn.setVisibility(8);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.addressList);
        og5.d(recyclerView, "addressList");
        recyclerView.setVisibility(8);
        ((LoadingRetryOverlay) findViewById(R.id.retryOverlay)).showLoadingState();
    }

    @Override public void onItemClick(Address address, FavoriteViewType favoriteViewType, int position) {
        og5.e(favoriteViewType, "viewType");
        // Ordinal 0 maps to HOME, ordinal 1 to WORK and any other ordinal to CUSTOM; the type only
        // matters when address is null.
        int ordinal = favoriteViewType.ordinal();
        if (ordinal == 0) {
            openAddressScreen(address, AddressTypeValue.HOME);
        } else if (ordinal != 1) {
            openAddressScreen(address, AddressTypeValue.CUSTOM);
        } else {
            openAddressScreen(address, AddressTypeValue.WORK);
        }
        FavoriteListAdapter favoriteListAdapter = this.listAdapter;
        if (favoriteListAdapter != null) {
            // Clicks stay locked until the next onResume, so a second tap cannot open another
            // screen.
            favoriteListAdapter.clickable = false;
            RelativeLayout addAddressBtn = (RelativeLayout) findViewById(R.id.addAddressBtn);
            og5.d(addAddressBtn, "addAddressBtn");
            ClickUtils.disable(addAddressBtn);
            return;
        }
        og5.m("listAdapter");
        throw null;
    }

    // Edits an existing address, or searches for a new one of the given type.
    public final void openAddressScreen(Address address, AddressTypeValue addressTypeValue) {
        // A present address goes to EditFavoriteActivity with the EDIT type name, which its
        // onCreate reads back with valueOf; the type argument is not used in this case.
        if (address != null) {
            DetailsScreenType detailsScreenType = DetailsScreenType.EDIT;
            Intent intent = new Intent(this, EditFavoriteActivity.class);
            AndroidUtils.putAddressExtra(intent, address);
            intent.putExtra("tech.quabelia.address.editAddress.KEY_DETAILS_SCREEN_TYPE", detailsScreenType.name());
            startActivity(intent);
        } else {
            // The search screen gets the type as its ordinal int, not as a name.
            Intent intent = new Intent(this, SearchAddressScreenActivity.class);
            intent.putExtra("tech.quabelia.address.searchAddress.KEY_ADDRESS_TYPE", addressTypeValue.ordinal());
            startActivity(intent);
        }
    }

    /**
     * Locks adapter clicks and opens the search for a CUSTOM address; the add button itself stays
     * enabled in this handler.
     */
    final class AddClickHandler extends pg5 implements ef5 {
        @Override
        public Object invoke() {
            FavoriteListActivity activity = FavoriteListActivity.this;
            FavoriteListAdapter adapter = activity.listAdapter;
            if (adapter != null) {
                adapter.clickable = false;
                SearchAddressScreenActivity.start(activity, AddressTypeValue.CUSTOM);
                return fd5.a;
            }
            og5.m("listAdapter");
            throw null;
        }

        AddClickHandler() {
            super(0);
        }
    }

    /**
     * Starts another load, and the view stays in its loading state while that load runs.
     */
    final class RetryClickHandler extends pg5 implements ef5 {
        @Override
        public Object invoke() {
            FavoriteListActivity.this.getPresenter().refreshAddresses();
            return fd5.a;
        }

        RetryClickHandler() {
            super(0);
        }
    }
}
