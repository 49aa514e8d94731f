package tech.quabelia.core.managers.update;

import unnamed.AppUpdateInfo;
import unnamed.Intrinsics;

/**
 * Receives update events from UpdateManager. In startUpdate, updateType 1 is handled as immediate
 * and 0 as flexible.
 */
public interface UpdateListener {

    void requestUpdate(AppUpdateInfo updateInfo, int updateType);

    void noUpdates();

    void flexibleUpdateStarted();

    void immediateUpdateCanceled();

    void flexibleUpdatePostponed();

    /**
     * progress is a whole percentage. completed is always sent with 100.
     */
    void flexibleUpdateStatus(boolean completed, int progress);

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
