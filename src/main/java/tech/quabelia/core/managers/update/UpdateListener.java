/*
 * Receives the update events that UpdateManager fans out: an update to offer, no update, the
 * outcome of starting the flow, and flexible download progress. Every default forwards to a no-op
 * in DefaultImpls, so implementors override only what they use.
 */
package tech.quabelia.core.managers.update;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import kotlin.jvm.internal.Intrinsics;

public interface UpdateListener {

    /**
     * updateType carries AppUpdateType.IMMEDIATE or FLEXIBLE as chosen by UpdateManager; the
     * default still rejects a null updateInfo.
     */
    default void requestUpdate(AppUpdateInfo updateInfo, int updateType) {
        DefaultImpls.requestUpdate(this, updateInfo, updateType);
    }

    default void noUpdates() {
        DefaultImpls.noUpdates(this);
    }

    default void flexibleUpdateStarted() {
        DefaultImpls.flexibleUpdateStarted(this);
    }

    default void immediateUpdateCanceled() {
        DefaultImpls.immediateUpdateCanceled(this);
    }

    default void flexibleUpdatePostponed() {
        DefaultImpls.flexibleUpdatePostponed(this);
    }

    /**
     * progress is a percentage: UpdateManager sends false with the computed download share while
     * downloading, and true with 100 once downloaded.
     */
    default void flexibleUpdateStatus(boolean completed, int progress) {
        DefaultImpls.flexibleUpdateStatus(this, completed, progress);
    }

    // Default bodies for implementors that do not handle every callback.
    final class DefaultImpls {
        public static void requestUpdate(UpdateListener listener, AppUpdateInfo updateInfo, int updateType) {
            Intrinsics.checkNotNullParameter(updateInfo, "updateInfo");
        }

        public static void noUpdates(UpdateListener listener) {
        }

        public static void flexibleUpdateStarted(UpdateListener listener) {
        }

        public static void immediateUpdateCanceled(UpdateListener listener) {
        }

        public static void flexibleUpdatePostponed(UpdateListener listener) {
        }

        public static void flexibleUpdateStatus(UpdateListener listener, boolean completed, int progress) {
        }
    }
}
