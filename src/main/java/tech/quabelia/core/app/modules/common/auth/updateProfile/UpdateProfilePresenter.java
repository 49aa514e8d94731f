/*
 * Turns name, email and password edits into UpdateUserProfileRequest objects and hands them to the
 * injected UserManager, then reflects the manager's callbacks on the bound view. Each public
 * update method fills only its own slots of the nine-argument request, leaves the rest null, and
 * goes through updateProfile. bindView registers this presenter as a user listener and unbindView
 * removes it. A started callback turns loading on, a finished callback turns it off and reports
 * success, and an error turns it off and passes the error to showError.
 */
package tech.quabelia.core.app.modules.common.auth.updateProfile;

import javax.inject.Inject;

import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.metadata.RetryViewAction;
import tech.quabelia.core.managers.user.UserListener;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.request.UpdateUserProfileRequest;
import tech.quabelia.core.network.entity.auth.User;

/**
 * A presenter to hold all the logic for updating user profile information (name, email, and password)
 */
public final class UpdateProfilePresenter extends UpdateProfileContract.Presenter implements UserListener {

    @Inject
    public UserManager userManager;

    public UpdateProfilePresenter() {
        // Injection runs in the constructor, so userManager is set before any update or bind call
        // can use it.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    public final UserManager getUserManager() {
        return userManager;
    }

    public final void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

    /**
     * Update user's password with a new one
     */
    @Override
    public void updatePassword(String oldPassword, String password, String confirmPassword) {
        // The new password and its confirmation go in slots four and five, and the old password in
        // slot seven; all other slots stay null.
        UpdateUserProfileRequest request = new UpdateUserProfileRequest(null, null, null, password,
                confirmPassword, null, oldPassword, null, null);
        updateProfile(request);
    }

    /**
     * Add password to user profile
     */
    @Override
    public void addPassword(String password, String confirmPassword) {
        // Unlike updatePassword, the old password stays null.
        UpdateUserProfileRequest request = new UpdateUserProfileRequest(null, null, null, password,
                confirmPassword, null, null, null, null);
        updateProfile(request);
    }

    /**
     * Update user email
     */
    @Override
    public void updateEmail(String email) {
        // Only the email slot is filled.
        UpdateUserProfileRequest request = new UpdateUserProfileRequest(null, null, email, null, null, null,
                null, null, null);
        updateProfile(request);
    }

    /**
     * Update user name
     */
    @Override
    public void updateName(String firstName, String lastName) {
        // First and last name fill slots one and two, and the other seven slots stay null.
        UpdateUserProfileRequest request = new UpdateUserProfileRequest(firstName, lastName, null, null, null,
                null, null, null, null);
        updateProfile(request);
    }

    @Override
    public void bindView(UpdateProfileContract.View view) {
        super.bindView(view);
        // The view is bound before the listener is registered, so a callback that arrives
        // immediately can already find the view.
        getUserManager().bindListener(this);
    }

    @Override
    public void unbindView() {
        // The listener is removed before the view is dropped, which reverses the order used in
        // bindView.
        getUserManager().unbindListener(this);
        super.unbindView();
    }

    /**
     * Update user's profile
     */
    private void updateProfile(UpdateUserProfileRequest request) {
        // Nothing is returned here; the outcome arrives later through the UserListener callbacks
        // below.
        getUserManager().updateUserProfile(request);
    }

    @Override
    public void onUpdateRequestStarted() {
        UpdateProfileContract.View view = getView();
        if (view != null) {
            view.setLoading(true);
        }
    }

    @Override
    public void onUpdateRequestFinished(User user) {
        UpdateProfileContract.View view = getView();
        if (view != null) {
            view.setLoading(false);
        }
        // The view is read a second time and null-checked again; with no view bound, both the
        // loading reset and the success report are skipped.
        UpdateProfileContract.View currentView = getView();
        if (currentView != null) {
            currentView.updateSuccess();
        }
    }

    @Override
    public void onUpdateRequestError(ApiError error, RetryViewAction action) {
        UpdateProfileContract.View view = getView();
        if (view != null) {
            view.setLoading(false);
        }
        // Only the loading reset depends on a bound view; the error is passed to showError even
        // when no view is bound.
        getShowError().invoke(error);
    }

    @Override
    public void onError(ApiError error, RetryViewAction action) {
        // This callback and the ones after it add no profile-update logic and simply delegate to
        // the UserListener defaults.
        UserListener.DefaultImpls.onError(this, error, action);
    }

    @Override
    public void onLoginError(ApiError error) {
        UserListener.DefaultImpls.onLoginError(this, error);
    }

    @Override
    public void onLoginSuccess() {
        UserListener.DefaultImpls.onLoginSuccess(this);
    }

    @Override
    public void onRoleSwitchError(ApiError error) {
        UserListener.DefaultImpls.onRoleSwitchError(this, error);
    }

    @Override
    public void onRoleSwitchSuccess() {
        UserListener.DefaultImpls.onRoleSwitchSuccess(this);
    }

    @Override
    public void onUserRequestFinished(User user) {
        UserListener.DefaultImpls.onUserRequestFinished(this, user);
    }

    @Override
    public void onUserRequestStarted() {
        UserListener.DefaultImpls.onUserRequestStarted(this);
    }
}
