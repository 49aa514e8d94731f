/*
 * Presenter for the settings screen that reads and updates the user through UserManager and
 * reports the results to the attached SettingsView. attach registers it as a UserManager listener
 * and on UserEvents.bus, and detach removes both before the base detach. loadSettings calls
 * fetchUser(true), and onLoading, onUserLoaded and onLoadError drive the loading overlay, the
 * setting rows and the error state. A location toggle sends an update request; if the update
 * fails, the switch is reset silently to the value UserManager holds.
 */
package tech.quabelia.client.settings;

import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.shared.core.ApiError;
import tech.quabelia.shared.entity.app.request.UpdateUserSettingsRequest;
import tech.quabelia.shared.entity.auth.User;

import unnamed.ApiCallAction;
import unnamed.AndroidUtils;
import unnamed.Intrinsics;
import unnamed.Lifecycle;
import unnamed.MvpView;
import unnamed.SettingsPresenterContract;
import unnamed.SettingsView;
import unnamed.UserEvents;
import unnamed.UserListener;
import unnamed.UserManager;

public final class SettingsPresenter extends BasePresenter
        implements SettingsPresenterContract, UserListener {

    /**
     * Must be assigned before any callback or action runs; getUserManager fails while it is null.
     */
    public UserManager userManager;

    /**
     * Registers on UserEvents.bus on attach and unregisters on detach.
     */
    public SettingsPresenter() {
        super();
        UserEvents userEvents = UserEvents.INSTANCE;
    }

    @Override
    public void setShareLiveLocation(boolean shareLiveLocation) {
        // The request is built with null fields and only the share-live-location flag is set
        // before it is sent.
        UpdateUserSettingsRequest settings = new UpdateUserSettingsRequest(
                null, null, null, null, null, null, null, null, null, 511, null);
        settings.setShareLiveLocation(shareLiveLocation);
        getUserManager().updateSettings(settings);
    }

    @Override
    public void loadSettings() {
        getUserManager().fetchUser(true);
    }

    @Override
    public void onUserUpdated(User user) {
        Intrinsics.e(this, "this");
    }

    @Override
    public void onUserSaved(User user) {
        AndroidUtils.handleUserSaved(this, user);
    }

    @Override
    public void onUserCleared() {
        Intrinsics.e(this, "this");
    }

    @Override
    public void onLoading() {
        // Each callback checks the view, because UserManager may report while no view is attached.
        SettingsView view = (SettingsView) this.view;
        if (view != null)
            view.showLoading();
    }

    @Override
    public void onUserLoaded(User user) {
        SettingsView view = (SettingsView) this.view;
        if (view != null) {
            // The overlay is cleared first; with a null user the rows keep their previous values,
            // but the content is still shown.
            view.hideOverlay();
            if (user != null) {
                view.setWishes(user.getWishes());
                // Applied silently so that loading the value does not trigger setShareLiveLocation
                // and send it straight back.
                view.setLocationCheckedSilently(user.getShareLiveLocation());
                view.setPriceEstimateEnabled(user.getShowTripEstimate());
                view.setNewsNotifications(user.getClientPromoNotifications());
                view.setCurrency(user.getCurrency());
                view.setAccountNotifications(user.getClientAccountNotifications());
            }
            view.showContent();
        }
    }

    @Override
    public void onLoadError(final ApiError error, final ApiCallAction action) {
        Intrinsics.e(error, "error");
        Intrinsics.e(action, "action");
        SettingsView view = (SettingsView) this.view;
        if (view != null) {
            // Content and overlay are hidden before showError puts the error state on the overlay.
            view.hideContent();
            view.hideOverlay();
            view.showError(error);
        }
    }

    @Override
    public void onError(final ApiError error) {
        AndroidUtils.handleUserError(this, error);
    }

    @Override
    public void onUpdateError(final ApiError error, final ApiCallAction action) {
        Intrinsics.e(error, "error");
        Intrinsics.e(action, "action");
        // The base error handler reports the failure; the lines after it undo the switch change on
        // the screen.
        errorHandler.invoke(error);
        SettingsView view = (SettingsView) this.view;
        if (view != null) {
            User user = getUserManager().user;
            // With no cached user, the switch falls back to unchecked.
            view.setLocationCheckedSilently((user == null) ? false : user.getShareLiveLocation());
        }
    }

    @Override
    public void attach(MvpView view, Lifecycle lifecycle) {
        SettingsView settingsView = (SettingsView) view;
        Intrinsics.e(settingsView, "view");
        Intrinsics.e(lifecycle, "lifecycle");
        // The base attach runs first, and the listeners are added only after it.
        super.attach(settingsView, lifecycle);
        getUserManager().addListener(this);
        UserEvents.bus.register(this);
    }

    @Override
    public void detach() {
        // Unregistering happens in the reverse order of attach, and before the base detach.
        UserEvents.bus.unregister(this);
        getUserManager().removeListener(this);
        super.detach();
    }

    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        if (userManager != null) return userManager;
        // Reached only when userManager was never assigned; throw null then raises
        // NullPointerException if this call returns.
        Intrinsics.m("userManager");
        throw null;
    }
}
