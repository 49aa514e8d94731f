/*
 * Result callback that EditProfileActivity registers twice, once per result launcher; the variant
 * chooses which result it handles, and owner is the activity whose presenter gets the outcome.
 * Variant 0 turns a picked image's URI path into a File, logs it and passes it to
 * uploadProfilePicture. Variant 1 calls onProfileUpdated when the update screen finishes
 * successfully.
 */
package tech.quabelia.auth.editProfileActivity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.LaunchResult;
import unnamed.Unit;

/** Handles the picked image (variant 0) and the profile update result (variant 1). */
public final class ActivityResultHandler extends Lambda implements Function1 {
    public final int variant;
    public final Object owner;

    public ActivityResultHandler(int variant, Object owner) {
        super(1);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                LaunchResult updateResult = (LaunchResult) value;
                Intrinsics.e(updateResult, "result");
                // -1 is Activity.RESULT_OK. A cancelled or failed update screen returns nothing to
                // the presenter.
                if (updateResult.resultCode == -1) {
                    ((EditProfileActivity) this.owner).presenter.onProfileUpdated();
                }
                return Unit.a;
            }
            throw null;
        }
        LaunchResult pickResult = (LaunchResult) value;
        Intrinsics.e(pickResult, "result");
        if (pickResult.resultCode == -1) {
            Intent intent = pickResult.data;
            // The intent, its URI and the URI's path can each be null. If any of them is, the pick
            // ends with no upload and no log line.
            Uri data = intent != null ? intent.getData() : null;
            if (data != null) {
                String path = data.getPath();
                if (path != null) {
                    EditProfileActivity editProfileActivity = (EditProfileActivity) this.owner;
                    File file = new File(path);
                    // The tag is the activity's simple class name and the message is the absolute
                    // path, so each upload attempt shows in logcat.
                    Log.d(EditProfileActivity.class.getSimpleName(), file.getAbsolutePath());
                    editProfileActivity.presenter.uploadProfilePicture(file);
                }
            }
        }
        return Unit.a;
    }
}
