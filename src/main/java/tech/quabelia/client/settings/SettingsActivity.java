/*
 * Settings screen that shows the user's settings and forwards changes to a SettingsPresenter.
 * onCreate creates the presenter and wires the toolbar back button. onResume attaches the
 * presenter to this view and its lifecycle and then asks it to load settings, and onPause detaches
 * it again. initViews hides the content and clears the overlay; the overlay later shows loading or
 * an error with a retry that reloads, and the setters fill the rows before the content is shown.
 * The location switch works both ways: user toggles go to the presenter, while loaded values are
 * applied silently so they are not sent back.
 */
package tech.quabelia.client.settings;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;

import tech.quabelia.client.settings.estimate.PriceEstimateActivity;
import tech.quabelia.client.settings.views.SettingView;
import tech.quabelia.client.settings.wishes.WishesActivity;
import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.ui.LoadingRetryOverlay;
import tech.quabelia.core.ui.SwitchView;
import tech.quabelia.shared.core.ApiError;
import tech.quabelia.shared.entity.app.Option;

import unnamed.AndroidUtils;
import unnamed.BackClickListener;
import unnamed.ClickUtils;
import unnamed.CollectionsKt;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.LayoutIds;
import unnamed.Lifecycle;
import unnamed.MvpPresenter;
import unnamed.SettingsPresenterContract;
import unnamed.SettingsStringIds;
import unnamed.SettingsView;
import unnamed.Unit;
import unnamed.ViewIds;

public final class SettingsActivity extends BaseActivityView<SettingsView, SettingsPresenterContract> implements SettingsView {
    public static final int NONE = 0;
    /**
     * Returned by getLayoutId for the base activity to inflate.
     */
    public final int layoutResId = LayoutIds.activity_settings;
    /**
     * Assigned in onCreate; read through getPresenter, which fails if this is still null.
     */
    public SettingsPresenterContract presenter;

    @Override
    public void initViews() {
        NestedScrollView settingsContent = (NestedScrollView) findViewById(ViewIds.settingsContent);
        Intrinsics.d(settingsContent, "settingsContent");
        // The content starts hidden and stays hidden until showContent runs after a load.
        settingsContent.setVisibility(8);
        hideOverlay();
        ((SettingView) findViewById(ViewIds.locationSettingsView)).setOnSwitchChangedListener(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean b) {
                boolean checked = b.booleanValue();
                // Every user toggle sends the new state to the presenter; programmatic changes
                // that must not do this go through setLocationCheckedSilently.
                getPresenter().setShareLiveLocation(checked);
                return Unit.INSTANCE;
            }
        });
        SettingView priceSettingsView = (SettingView) findViewById(ViewIds.priceSettingsView);
        Intrinsics.d(priceSettingsView, "priceSettingsView");
        ClickUtils.setOnClick(priceSettingsView, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Opens the price estimate screen with no extras.
                startActivity(new Intent(SettingsActivity.this, PriceEstimateActivity.class));
                return Unit.INSTANCE;
            }
        }, 1);
    }

    @Override
    public void showContent() {
        NestedScrollView settingsContent = (NestedScrollView) findViewById(ViewIds.settingsContent);
        Intrinsics.d(settingsContent, "settingsContent");
        settingsContent.setVisibility(0);
    }

    @Override
    public void hideContent() {
        NestedScrollView settingsContent = (NestedScrollView) findViewById(ViewIds.settingsContent);
        Intrinsics.d(settingsContent, "settingsContent");
        settingsContent.setVisibility(8);
    }

    @Override
    public void showLoading() {
        ((LoadingRetryOverlay) findViewById(ViewIds.errorOverlay)).showLoadingState();
    }

    @Override
    public void showError(final ApiError error) {
        Intrinsics.e(error, "error");
        LoadingRetryOverlay overlay = (LoadingRetryOverlay) findViewById(ViewIds.errorOverlay);
        // The overlay shows the status code and message from the same ApiError.
        overlay.showErrorState(error.getStatusCode(), error.getMessage());
        overlay.setOnRetryClickEvent(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Retry only asks the presenter to load again; the overlay and content are updated
                // through the usual presenter callbacks.
                getPresenter().loadSettings();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void hideOverlay() {
        ((LoadingRetryOverlay) findViewById(ViewIds.errorOverlay)).hideOverlay();
    }

    @Override
    public void setCurrency(String currency) {
        SettingView currencySettingsView = (SettingView) findViewById(ViewIds.currencySettingsView);
        // A null currency shows the not-specified text instead of an empty subtitle.
        if (currency == null) {
            currency = AndroidUtils.getString(this, SettingsStringIds.settings_value_not_specified);
        }
        currencySettingsView.setSubtitleText(currency);
    }

    @Override
    public void setPriceEstimateEnabled(boolean isEnabled) {
        SettingView previewSettingsView = (SettingView) findViewById(ViewIds.priceSettingsView);
        // The boolean picks between the on and off strings, so the row shows text rather than a
        // switch state.
        String string = AndroidUtils.getString(this, isEnabled ? SettingsStringIds.settings_value_on : SettingsStringIds.settings_value_off);
        previewSettingsView.setSubtitleText(string);
    }

    @Override
    public void setNewsNotifications(boolean isEnabled) {
        SettingView newsSettingsView = (SettingView) findViewById(ViewIds.newsNotificationsSettingsView);
        String string = AndroidUtils.getString(this, isEnabled ? SettingsStringIds.settings_value_on : SettingsStringIds.settings_value_off);
        newsSettingsView.setSubtitleText(string);
    }

    @Override
    public void setAccountNotifications(ArrayList<Object> notifications) {
        SettingView notificationsSettingsView = (SettingView) findViewById(ViewIds.accountNotificationsSettingsView);
        String string = AndroidUtils.getString(this, SettingsStringIds.settings_value_not_specified);
        notificationsSettingsView.setSubtitleText(string);
    }

    @Override
    public void setWishes(final ArrayList<Option> wishes) {
        // A null list leaves the current subtitle untouched.
        if (wishes != null){
            SettingView wishesSettingsView = (SettingView) findViewById(ViewIds.wishesSettingsView);
            String subtitleText = "";
            // An empty list gives an empty subtitle; otherwise the subtitle is built from the list
            // with OptionNameSelector and the separator ", ".
            if (!wishes.isEmpty())
                subtitleText = CollectionsKt.y(wishes, ", ", null, null, 0, null, OptionNameSelector.NAME_SELECTOR, 30);
            wishesSettingsView.setSubtitleText(subtitleText);
        }
        SettingView wishesSettingsView = (SettingView) findViewById(ViewIds.wishesSettingsView);
        Intrinsics.d(wishesSettingsView, "wishesSettingsView");
        // The click handler is set even when wishes is null, and it carries the list passed to
        // this call.
        ClickUtils.setOnClick(wishesSettingsView, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Intent intent = new Intent(SettingsActivity.this, WishesActivity.class);
                // The list is passed under the key "wishesExtra", which WishesActivity has to read
                // with the same key.
                intent.putExtra("wishesExtra", wishes);
                startActivity(intent);
                return Unit.INSTANCE;
            }
        }, 1);
    }

    @Override
    public void setLocationChecked(boolean isEnabled) {
        SettingView locationSwitchView = (SettingView) findViewById(ViewIds.locationSettingsView);
        boolean checked = locationSwitchView.getSwitchChecked();
        // Returns early when the switch already shows the wanted state, so setChecked runs only
        // for a real change.
        if (isEnabled == checked) return;
        locationSwitchView.setChecked(isEnabled);
    }

    @Override
    public void setLocationCheckedSilently(boolean isEnabled) {
        SettingView locationSwitchView = (SettingView) findViewById(ViewIds.locationSettingsView);
        SwitchView switchView = (SwitchView) locationSwitchView.findViewById(ViewIds.switchView);
        // Detach the listener so the programmatic change is not reported back to the presenter
        switchView.setOnCheckedChangeListener(null);
        locationSwitchView.setChecked(isEnabled);
        // Restores the SettingView's own listener after the change, so later user toggles reach
        // the presenter again; the detach has to come before setChecked for the change to stay
        // silent.
        switchView.setOnCheckedChangeListener(locationSwitchView.onCheckedChangeListener);
    }

    @Override
    public SettingsPresenterContract getPresenter() {
        SettingsPresenterContract settingsPresenterContract = presenter;
        if (settingsPresenterContract != null) return settingsPresenterContract;
        // Reached only if presenter has not been set, which happens when this runs before
        // onCreate; throw null then raises NullPointerException if this call returns.
        Intrinsics.m("presenter");
        throw null;
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each activity creation builds a new presenter; nothing is carried over from an earlier
        // instance.
        SettingsPresenterContract settingsPresenter = new SettingsPresenter();
        Intrinsics.e(settingsPresenter, "<set-?>");
        presenter = settingsPresenter;
        ((Toolbar) findViewById(ViewIds.toolbar)).setNavigationOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MvpPresenter presenter = SettingsActivity.this.getPresenter();
        Lifecycle lifecycle = SettingsActivity.this.getLifecycle();
        Intrinsics.d(lifecycle, "lifecycle");
        // Attaching comes before loadSettings, so the presenter already holds this view and has
        // registered its listeners when results arrive.
        presenter.attach(SettingsActivity.this, lifecycle);
        // Settings reload on every resume, so changes made in the screens started from here show
        // up when the user returns.
        getPresenter().loadSettings();
    }

    @Override
    public void onPause() {
        // Detaching before super.onPause unregisters the presenter from the bus and the user
        // manager while the screen is still paused, and onResume attaches it again.
        getPresenter().detach();
        super.onPause();
    }

}
