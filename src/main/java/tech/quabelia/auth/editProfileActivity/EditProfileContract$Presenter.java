/*
 * Abstract presenter API the edit-profile screen uses: load or refresh the profile, react to a
 * completed update, and upload a picked picture file.
 */
package tech.quabelia.auth.editProfileActivity;

import java.io.File;

import tech.quabelia.core.mvp.BasePresenter;

import unnamed.EditProfileView;

public abstract class EditProfileContract$Presenter extends BasePresenter<EditProfileView> {
    public abstract void loadProfile();

    public abstract void refreshProfile();

    public abstract void onProfileUpdated();

    public abstract void uploadProfilePicture(File file);
}
