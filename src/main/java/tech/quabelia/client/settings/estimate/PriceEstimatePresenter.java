/*
 * Presenter for the price estimate screen, with its UserManager injected in the constructor.
 * attachView registers it as a user listener and pushes the stored showTripEstimate to the view,
 * or false when there is no current user. Switch changes are compared with that stored value to
 * enable or disable saving. A save sends an UpdateUserSettingsRequest that sets only the flag. The
 * screen reacts to the save through the listener callbacks onSaving, onUserSaved and onApiError,
 * which map to showLoading, closeScreen and hideErrorOverlay. detachView removes the listener that
 * attachView added.
 */
package tech.quabelia.client.settings.estimate;

import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.shared.core.ApiError;
import tech.quabelia.shared.entity.app.request.UpdateUserSettingsRequest;
import tech.quabelia.shared.entity.auth.User;

import unnamed.AndroidUtils;
import unnamed.ApiCallAction;
import unnamed.AppServices;
import unnamed.Lifecycle;
import unnamed.MvpView;
import unnamed.PriceEstimatePresenterApi;
import unnamed.PriceEstimateView;
import unnamed.UserListener;
import unnamed.UserManager;

public final class PriceEstimatePresenter extends BasePresenter implements PriceEstimatePresenterApi, UserListener {
    /**
     * Filled by component injection in the constructor; every method below dereferences it.
     */
    public UserManager userManager;

    public PriceEstimatePresenter() {
        AppServices services = AppServices.INSTANCE;
        AppServices.component.inject(this);
    }

    @Override
    public void saveShowTripEstimate(boolean show) {
        UpdateUserSettingsRequest request = new UpdateUserSettingsRequest();
        request.setShowTripEstimate(show);
        // No view state changes here; the screen reacts only when the listener callbacks below
        // fire.
        getUserManager().updateSettings(request);
    }

    @Override
    public void attachView(MvpView mvpView, Lifecycle lifecycle) {
        PriceEstimateView view = (PriceEstimateView) mvpView;
        super.attachView(view, lifecycle);
        // Registering after super.attachView means callbacks find the view already set.
        getUserManager().addListener(this);
        User user = getUserManager().currentUser;
        view.showEstimate(user == null ? false : user.getShowTripEstimate());
    }

    @Override
    public void onApiError(ApiError error, ApiCallAction action) {
        // The error goes to errorHandler first, then the overlay started by showLoading is hidden.
        errorHandler.invoke(error);
        PriceEstimateView attachedView = (PriceEstimateView) this.view;
        // The view is null once detached, so late callbacks do nothing.
        if (attachedView != null) {
            attachedView.hideErrorOverlay();
        }
    }

    @Override
    public void onUserSaved(User user) {
        PriceEstimateView attachedView = (PriceEstimateView) this.view;
        if (attachedView != null) {
            attachedView.closeScreen();
        }
    }

    @Override
    public void onSwitchChanged(boolean enabled) {
        PriceEstimateView attachedView = (PriceEstimateView) this.view;
        if (attachedView != null) {
            User user = getUserManager().currentUser;
            // Example: stored true, switch turned off, so the values differ and save is enabled;
            // switching back on disables it again. With no current user, save is always enabled.
            attachedView.setSaveEnabled(!(user != null && enabled == user.getShowTripEstimate()));
        }
    }

    @Override
    public void onError(ApiError cause, ApiCallAction action) {
        AndroidUtils.defaultOnError(this, cause, action);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Pairs with addListener in attachView so a detached presenter stops getting user events.
        getUserManager().removeListener(this);
    }

    public final UserManager getUserManager() {
        return userManager;
    }

    @Override
    public void onUserReset() {
    }

    @Override
    public void onSaving() {
        PriceEstimateView attachedView = (PriceEstimateView) this.view;
        if (attachedView != null) {
            attachedView.showLoading();
        }
    }

    @Override
    public void onLoadError(ApiError error) {
        AndroidUtils.defaultOnLoadError(this, error);
    }

    @Override
    public void onUserLoaded(User user) {
    }

    @Override
    public void onUserUpdated(User user) {
        AndroidUtils.defaultOnUserUpdated(this, user);
    }
}
