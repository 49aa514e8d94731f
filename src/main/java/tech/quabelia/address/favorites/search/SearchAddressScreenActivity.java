/*
 * Lets the user search for an address or pick one on a map. The chosen address is then either
 * handed back to the calling screen or opened in the favorite editor to be saved. start() launches
 * the screen with an address type ordinal, and onCreate attaches the presenter and decodes that
 * ordinal. initViews wires the list, the delayed search field and the map button, and reads an
 * optional address extra. Every selection, whether from the list or from SetOnMapActivity's
 * result, ends in returnAddress, which branches on returnResult.
 */
package tech.quabelia.address.favorites.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import tech.quabelia.R;
import tech.quabelia.address.favorites.edit.EditFavoriteActivity;
import tech.quabelia.address.setOnMap.SetOnMapActivity;
import tech.quabelia.client.core.views.PickAddressMarker;
import tech.quabelia.client.core.views.searchAddress.SearchAddressList;
import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.ui.InputField;
import tech.quabelia.shared.entity.geo.Address;
import tech.quabelia.shared.entity.geo.AddressTypeValue;

import unnamed.AddressListType;
import unnamed.AndroidUtils;
import unnamed.ClickUtils;
import unnamed.DetailsScreenType;
import unnamed.MvpPresenter;
import unnamed.MvpView;
import unnamed.SearchFavoritePresenterInterface;
import unnamed.SearchRunnable;
import unnamed.ToolbarNavigationListener;
import unnamed.ef5;
import unnamed.fd5;
import unnamed.mv0;
import unnamed.og5;
import unnamed.pf5;
import unnamed.pg5;
import unnamed.r2;
import unnamed.u2;

public final class SearchAddressScreenActivity extends BaseActivityView implements MvpView {
    public static final int $stable;
    /**
     * Sentinel passed as the default to getIntExtra; getting it back means the extra was absent.
     */
    private static final int DEFAULT_VALUE;
    public final int layoutId;

    public SearchFavoritePresenterInterface presenter;
    /**
     * True only when the launching intent carried an address; a chosen address is then returned to
     * the caller instead of opening the favorite editor.
     */
    public boolean returnResult;

    /**
     * Address taken from the launching intent, or null when none was passed. In return mode its id
     * tags the recent entry, and it also seeds the map picker.
     */
    public Address currentAddress;

    /**
     * Starts as CUSTOM, but onCreate overwrites it with the decoded extra (null when the extra is
     * absent), and initViews can replace it again with the passed address's type.
     */
    public AddressTypeValue addressType;

    /**
     * Main-looper handler used only to delay and cancel searchRunnable.
     */
    public final Handler handler;

    public final Runnable searchRunnable;

    /**
     * Launcher for SetOnMapActivity; its results go to ResultCallback below.
     */
    public final u2<Intent> resultLauncher;

    static {
        $stable = 0;
        DEFAULT_VALUE = -1;
    }

    public SearchAddressScreenActivity() {
        this.layoutId = R.layout.activity_search_favorite;
        this.addressType = AddressTypeValue.CUSTOM;
        this.handler = new Handler(Looper.getMainLooper());
        // Receives the map picker's result and passes an address to returnAddress only when c
        // equals -1 and d is an intent holding an address extra. SetOnMapActivity's save handler
        // finishes with -1 and the picked address.
        final class ResultCallback extends pg5 implements pf5 {
            ResultCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                r2 activityResult = (r2) obj;
                Address addressExtra;
                og5.e(activityResult, "result");
                if (activityResult.c == -1) {
                    Intent data = activityResult.d;
                    if (data != null) {
                        SearchAddressScreenActivity searchAddressScreenActivity = SearchAddressScreenActivity.this;
                        addressExtra = AndroidUtils.getAddressExtra(data);
                        if (addressExtra != null) {
                            returnAddress(searchAddressScreenActivity, addressExtra);
                        }
                    }
                }
                return fd5.a;
            }
        }
        this.resultLauncher = AndroidUtils.registerResultLauncher(this, new ResultCallback());
        this.searchRunnable = new SearchRunnable(this);
    }

    /**
     * Both branches record the address as recent, using the current addressType. In return mode it
     * also passes currentAddress's id (or null), puts the address in a result intent with -1 and
     * finishes. Otherwise it opens EditFavoriteActivity with the address and the SAVE screen type
     * name, and this screen stays open underneath.
     */
    public static final void returnAddress(final SearchAddressScreenActivity searchAddressScreenActivity, Address address) {
        if (searchAddressScreenActivity.returnResult) {
            Intent intent = new Intent();
            Address address2 = searchAddressScreenActivity.currentAddress;
            AndroidUtils.addToRecent(address, searchAddressScreenActivity, address2 != null ? address2.getId() : null, searchAddressScreenActivity.addressType);
            AndroidUtils.putAddressExtra(intent, address);
            searchAddressScreenActivity.setResult(-1, intent);
            searchAddressScreenActivity.finish();
        } else {
            AndroidUtils.addToRecent(address, searchAddressScreenActivity, null, searchAddressScreenActivity.addressType);
            final DetailsScreenType detailsScreenType = DetailsScreenType.SAVE;
            Intent intent = new Intent(searchAddressScreenActivity, EditFavoriteActivity.class);
            AndroidUtils.putAddressExtra(intent, address);
            intent.putExtra("tech.quabelia.address.editAddress.KEY_DETAILS_SCREEN_TYPE", detailsScreenType.name());
            searchAddressScreenActivity.startActivity(intent);
        }
    }

    /**
     * Sends the type as its ordinal, which onCreate turns back into an AddressTypeValue by index;
     * for example, ordinal 2 selects the third constant.
     */
    public static final void start(AppCompatActivity appCompatActivity, AddressTypeValue addressTypeValue) {
        og5.e(appCompatActivity, "activity");
        og5.e(addressTypeValue, "addressType");
        Intent addressTypeIntent = new Intent(appCompatActivity, SearchAddressScreenActivity.class);
        String str = "tech.quabelia.address.searchAddress.KEY_ADDRESS_TYPE";
        og5.d(addressTypeIntent.putExtra(str, addressTypeValue.ordinal()), "putExtra(key, victim.ordinal)");
        appCompatActivity.startActivity(addressTypeIntent);
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void initViews() {
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new ToolbarNavigationListener(this));
        SearchAddressList searchAddressList = (SearchAddressList) findViewById(R.id.searchAddressList);
        // Paired with unregister() in onDestroy.
        searchAddressList.register();
        searchAddressList.loadAddresses(AddressListType.NONE);
        final class AddressClickCallback extends pg5 implements pf5 {
            AddressClickCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Address address = (Address) obj;
                og5.e(address, "it");
                SearchAddressScreenActivity.returnAddress(SearchAddressScreenActivity.this, address);
                return fd5.a;
            }
        }
        searchAddressList.setupSearchedAdapter(new AddressClickCallback());
        // Reset before the intent is checked, so only a passed address switches return mode on.
        this.returnResult = false;
        // Restarts the delayed search on every text change
        final class SearchTextCallback extends pg5 implements pf5 {
            SearchTextCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Editable editable = (Editable) obj;
                // Cancelling the pending run first means a search fires only after 600 ms without
                // typing. Keystrokes at 0, 200 and 500 ms lead to a single run at 1100 ms.
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 600L);
                return fd5.a;
            }
        }
        ((InputField) findViewById(R.id.searchField)).setTextChangedListener(new SearchTextCallback());
        Intent intent = getIntent();
        og5.d(intent, "intent");
        final Address addressExtra = AndroidUtils.getAddressExtra(intent);
        // A passed address prefills the search field with its subtitle, adopts its type and turns
        // return mode on.
        if (addressExtra != null) {
            this.currentAddress = addressExtra;
            ((InputField) findViewById(R.id.searchField)).setText(addressExtra.getSubtitle());
            this.addressType = addressExtra.getType().getValue();
            this.returnResult = true;
        }
        AppCompatButton appCompatButton = (AppCompatButton) findViewById(R.id.setOnMapBtn);
        og5.d(appCompatButton, "setOnMapBtn");
        // Opens the map picker through resultLauncher, seeded with currentAddress (possibly null)
        // and the FAVORITE marker; the picked address comes back through ResultCallback.
        final class SetOnMapClickCallback extends pg5 implements ef5 {
            SetOnMapClickCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                Intent createIntent = SetOnMapActivity.createIntent(SearchAddressScreenActivity.this, currentAddress, PickAddressMarker.MarkerType.FAVORITE);
                resultLauncher.a(createIntent, null);
                return fd5.a;
            }
        }
        ClickUtils.setClickListener(appCompatButton, 0L, new SetOnMapClickCallback(), 1);
    }

    @Override
    public MvpPresenter getPresenter() {
        // Assigned in onCreate; a null presenter ends in the throw below.
        SearchFavoritePresenterInterface presenter = this.presenter;
        if (presenter == null) {
            og5.m("presenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The presenter is created, attached to the lifecycle and stored, and addressType is
        // decoded, all before super.onCreate. This way getPresenter already has a value if
        // super.onCreate reaches it.
        SearchFavoritePresenter searchFavoritePresenter = new SearchFavoritePresenter();
        mv0 lifecycle = getLifecycle();
        og5.d(lifecycle, "lifecycle");
        searchFavoritePresenter.attach(this, lifecycle);
        this.presenter = searchFavoritePresenter;
        Intent intent = getIntent();
        og5.d(intent, "intent");
        Number intExtra = intent.getIntExtra("tech.quabelia.address.searchAddress.KEY_ADDRESS_TYPE", DEFAULT_VALUE);
        // A -1 from getIntExtra means the extra was missing, which leaves addressType null below.
        if (intExtra.intValue() == DEFAULT_VALUE) {
            intExtra = null;
        }
        // The extra holds the ordinal of the address type
        AddressTypeValue addressTypeValue = null;
        if (intExtra != null) {
            AddressTypeValue[] values = AddressTypeValue.class.getEnumConstants();
            if (values != null) {
                addressTypeValue = values[intExtra.intValue()];
            }
        }
        this.addressType = addressTypeValue;
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        ((SearchAddressList) findViewById(R.id.searchAddressList)).unregister();
        super.onDestroy();
    }
}
