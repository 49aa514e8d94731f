/*
 * Shows the signed-in user's profile on the edit-profile screen and uploads a new profile picture.
 * attach registers the presenter with the user manager and the connection monitor, and detach
 * unregisters both, so callbacks reach it only in between. loadProfile, refreshProfile and
 * uploadProfilePicture start work on the user manager. Its results come back through the listener
 * methods, which toggle the loading indicator, fill the view or pass failures to the error
 * handler. A picked image is held in pendingImage while its upload runs, and its file is deleted
 * once a user is shown or an update fails.
 */
package tech.quabelia.auth.editProfileActivity;

import java.io.File;

import tech.quabelia.shared.connectionMonitor.ConnectionListener;
import tech.quabelia.shared.connectionMonitor.ConnectionMonitor;
import tech.quabelia.shared.connectionMonitor.ConnectionStatus;
import tech.quabelia.shared.core.ApiError;
import tech.quabelia.shared.entity.app.request.UpdateUserProfileRequest;
import tech.quabelia.shared.entity.auth.User;

import unnamed.ApiCallAction;
import unnamed.AndroidUtils;
import unnamed.EditProfileView;
import unnamed.Intrinsics;
import unnamed.Lifecycle;
import unnamed.MvpView;
import unnamed.UserListener;
import unnamed.UserManager;
import unnamed.UserManagerProvider;

public final class EditProfilePresenter extends EditProfileContract$Presenter implements UserListener, ConnectionListener {
    public ConnectionMonitor connectionMonitor;
    /**
     * File from the most recent uploadProfilePicture call; showUser and onUpdateFailed delete it
     * from disk.
     */
    public File pendingImage;
    public UserManager userManager;

    {
        // Runs for every instance before the constructor body. attach and detach throw if
        // userManager or connectionMonitor is still null when they run.
        UserManagerProvider.registry.register(this);
    }

    public EditProfilePresenter() {
    }

    @Override
    public void attach(MvpView view, Lifecycle lifecycle) {
        EditProfileView editProfileView = (EditProfileView) view;
        Intrinsics.checkNotNullParameter(editProfileView, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        super.attach(editProfileView, lifecycle);
        getUserManager().addListener(this);
        ConnectionMonitor connectionMonitor = this.connectionMonitor;
        if (connectionMonitor != null) {
            connectionMonitor.bindListener(this);
        } else {
            // Reaching here means the field was never set; the helper throws, and the throw null
            // marks that this branch cannot continue.
            Intrinsics.throwUninitializedPropertyAccessException("connectionMonitor");
            throw null;
        }
    }

    @Override
    public void onLoadingStarted() {
        EditProfileView view = this.view;
        if (view != null) {
            view.showLoading(true);
        }
    }

    @Override
    public void onUserFetched(User user) {
        showUser(user);
    }

    /**
     * Returns the user manager and throws the uninitialized-property exception instead of
     * returning null; every user-manager call in this class goes through it.
     */
    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        if (userManager != null) {
            return userManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userManager");
        throw null;
    }

    /**
     * Shared by the fetch and update results. It first deletes any pending upload file, then hides
     * loading, and pushes each profile field to the view only for a non-null user. With no view
     * attached nothing is shown, but the file is still deleted.
     */
    public final void showUser(User user) {
        File file = this.pendingImage;
        if (file != null) {
            Intrinsics.checkNotNullParameter(file, "<this>");
            // A failed delete is printed and swallowed, so the user is still shown.
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EditProfileView view = this.view;
        if (view != null) {
            view.showLoading(false);
            if (user != null) {
                view.showProfilePicture(user.getProfilePicture());
                view.showName(user.getFirstName(), user.getLastName());
                // The first flag says whether an email exists and the last whether it was
                // verified; a user with an email but no verification time gives true, the email,
                // false.
                view.showEmail(user.getEmail() != null, user.getEmail(), user.getEmailVerifiedAt() != null);
                view.showPhone(user.getPhone(), user.getPhoneVerifiedAt() != null);
                view.showHasPassword(user.getHasPassword());
                view.showUserDetails(user);
            }
        }
    }

    @Override
    public void onUserSaved(User user) {
        AndroidUtils.handleUserResult(this, user);
    }

    @Override
    public void onFetchFailed(ApiError apiError, ApiCallAction apiCallAction) {
        Intrinsics.checkNotNullParameter(apiError, "error");
        Intrinsics.checkNotNullParameter(apiCallAction, "action");
        // Loading is hidden before the error is handed on, so the spinner does not stay up after a
        // failed fetch.
        EditProfileView view = this.view;
        if (view != null) {
            view.showLoading(false);
        }
        errorHandler.invoke(apiError);
    }

    @Override
    public void onUserUpdated(User user) {
        showUser(user);
    }

    @Override
    public void onUpdateFailed(ApiError apiError, ApiCallAction apiCallAction) {
        Intrinsics.checkNotNullParameter(apiError, "error");
        Intrinsics.checkNotNullParameter(apiCallAction, "action");
        // A failed upload leaves the picked image unused, so it is removed here just as it is
        // after a success.
        File file = this.pendingImage;
        if (file != null) {
            Intrinsics.checkNotNullParameter(file, "<this>");
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EditProfileView view = this.view;
        if (view != null) {
            view.showLoading(false);
        }
        errorHandler.invoke(apiError);
    }

    @Override
    public void onStop() {
        // Clears the flag that onProfileUpdated sets, so the flag does not outlive the visible
        // screen.
        getUserManager().setUpdating(false);
    }

    @Override
    public void detach() {
        // Teardown runs in the same order as attach. If connectionMonitor is null, the exception
        // comes after the user listener is already removed, and super.detach is skipped.
        getUserManager().removeListener(this);
        ConnectionMonitor connectionMonitor = this.connectionMonitor;
        if (connectionMonitor != null) {
            connectionMonitor.unbindListener(this);
            super.detach();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("connectionMonitor");
        throw null;
    }

    @Override
    public void onError(ApiError apiError) {
        AndroidUtils.handleApiError(this, apiError);
    }

    @Override // tech.quabelia.shared.connectionMonitor.ConnectionListener
    public void onConnectionStatusChanged(ConnectionStatus connectionStatus) {
        Intrinsics.checkNotNullParameter(connectionStatus, "status");
        // Only a change to AVAILABLE reaches the view; any other status is ignored here.
        if (connectionStatus == ConnectionStatus.AVAILABLE) {
            EditProfileView view = this.view;
            if (view != null) {
                view.showConnectionRestored();
            }
        }
    }

    @Override
    public void loadProfile() {
        // The user comes back through onUserFetched, as on the settings screen.
        getUserManager().fetchUser(true);
    }

    @Override
    public void refreshProfile() {
        getUserManager().refresh();
    }

    @Override
    public void onUpdateStarted() {
        EditProfileView view = this.view;
        if (view != null) {
            view.showLoading(true);
        }
    }

    @Override
    public void onProfileUpdated() {
        getUserManager().setUpdating(true);
    }

    @Override
    public void uploadProfilePicture(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.pendingImage = file;
        // Only the file slot of the request is filled; the other slots are passed as null.
        UpdateUserProfileRequest updateUserProfileRequest = new UpdateUserProfileRequest(null, null, null, null, null, file, null, null, null, 479, null);
        getUserManager().updateProfile(updateUserProfileRequest);
    }
}
