/*
 * Click action set on the password row. invoke launches the update-profile screen through the
 * owner's updateProfileLauncher, passing UPDATE_PASSWORD or ADD_PASSWORD according to the variant.
 * The owner must be an EditProfileActivity, or the cast fails. The screen's RESULT_OK returns
 * through ActivityResultHandler variant 1 to presenter.onProfileUpdated.
 */
package tech.quabelia.auth.editProfileActivity;

import tech.quabelia.auth.updateProfileActivity.UpdateProfileActivity;

import unnamed.Lambda;
import unnamed.Unit;
import unnamed.UpdateProfileType;
import unnamed.ZeroArgFunction;

/** Opens the password screen: variant 0 updates an existing password, variant 1 adds one. */
public final class PasswordAction extends Lambda implements ZeroArgFunction {
    public final int variant;
    public final Object owner;

    public PasswordAction(int variant, Object owner) {
        super(0);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // No value is prefilled for adding a password. It uses the same launcher as the name
            // and email edits, so all results take one return path.
            EditProfileActivity activity = (EditProfileActivity) this.owner;
            activity.updateProfileLauncher.launch(
                    UpdateProfileActivity.IntentFactory.createIntentDefault(
                            UpdateProfileActivity.companion, activity, UpdateProfileType.ADD_PASSWORD, null, null, 12),
                    null);
            return Unit.a;
        }
        // Updating also passes nulls, so the password screen never receives the current password
        // from here.
        EditProfileActivity activity = (EditProfileActivity) this.owner;
        activity.updateProfileLauncher.launch(
                UpdateProfileActivity.IntentFactory.createIntentDefault(
                        UpdateProfileActivity.companion, activity, UpdateProfileType.UPDATE_PASSWORD, null, null, 12),
                null);
        return Unit.a;
    }
}
