/*
 * Runs the settings screen where the user turns trip price estimates on or off and saves the
 * choice. onCreate builds a PriceEstimatePresenter and attaches this activity with its lifecycle.
 * The presenter then calls back into the view: showEstimate loads the stored value, setSaveEnabled
 * gates the save button, and showLoading, hideErrorOverlay and closeScreen follow the save as it
 * runs. The save button reads the switch state from the SettingView and passes it to the
 * presenter.
 */
package tech.quabelia.client.settings.estimate;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import tech.quabelia.client.settings.views.SettingView;
import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.ui.LoadingButton;
import tech.quabelia.core.ui.LoadingRetryOverlay;
import tech.quabelia.core.ui.SwitchView;

import unnamed.ClickUtils;
import unnamed.LayoutIds;
import unnamed.Lifecycle;
import unnamed.MvpPresenter;
import unnamed.NavigationClickListener;
import unnamed.PriceEstimatePresenterApi;
import unnamed.PriceEstimateView;
import unnamed.Unit;
import unnamed.ViewIds;

public final class PriceEstimateActivity extends BaseActivityView<PriceEstimateView, PriceEstimatePresenterApi>
        implements PriceEstimateView {
    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned in onCreate, so getPresenter returns null until then.
     */
    public PriceEstimatePresenterApi presenter;
    /**
     * Layout resource handed out by getLayoutId.
     */
    public final int layoutId = LayoutIds.activity_price_estimate;

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void hideErrorOverlay() {
        ((LoadingRetryOverlay) findViewById(ViewIds.errorOverlay)).hideOverlay();
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        ((LoadingButton) findViewById(ViewIds.saveBtn)).setEnable(enabled);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void initViews() {
        ((Toolbar) findViewById(ViewIds.toolbar)).setNavigationOnClickListener(new NavigationClickListener(this));
        LoadingButton saveButton = (LoadingButton) findViewById(ViewIds.saveBtn);
        // The click reads the switch at click time from SettingView's cached state, which its own
        // switch listener keeps current after user taps.
        ClickUtils.setThrottledClick(saveButton, 0L, () -> {
            getPresenter().saveShowTripEstimate(
                    ((SettingView) findViewById(ViewIds.estimateView)).getSwitchChecked());
            // The click callback is a function type, so it must return Unit.
            return Unit.INSTANCE;
        }, 1);
        ((LoadingRetryOverlay) findViewById(ViewIds.errorOverlay)).hideOverlay();
    }

    @Override
    public PriceEstimatePresenterApi getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PriceEstimatePresenter();
        // attachView calls showEstimate at once, so the switch gets the stored value while the
        // activity is still being created.
        MvpPresenter basePresenter = getPresenter();
        Lifecycle lifecycle = getLifecycle();
        basePresenter.attachView(this, lifecycle);
    }

    @Override
    public void showLoading() {
        ((LoadingRetryOverlay) findViewById(ViewIds.errorOverlay)).showLoadingState();
    }

    @Override
    public void showEstimate(boolean show) {
        SettingView estimateView = (SettingView) findViewById(ViewIds.estimateView);
        SwitchView switchView = (SwitchView) estimateView.findViewById(ViewIds.switchView);
        // Detach the listener so setting the initial state does not count as a user change
        switchView.setOnCheckedChangeListener(null);
        estimateView.setChecked(show);
        // Reattaching SettingView's listener makes later taps update its cached state and reach
        // the callback set below; setChecked has already written that state directly.
        switchView.setOnCheckedChangeListener(estimateView.switchListener);
        // Each user toggle goes to the presenter, which enables saving only when the new value
        // differs from the stored one.
        estimateView.setOnSwitchChangedListener(checked -> {
            getPresenter().onSwitchChanged(checked);
            return Unit.INSTANCE;
        });
    }
}
