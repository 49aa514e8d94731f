package tech.quabelia.core.app.modules.driver.settings.volumeSettings;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen contract for the driver's volume settings: the presenter reads and stores levels through
 * the audio player, and the view only shows them.
 */
public interface VolumeSettingsContract {
    public interface View extends BaseContract.View {
        /**
         * @param max maximum volume level
         * @param user volume level chosen by the user
         */
        void setVolumeLevels(int max, int user);

        /**
         * Each helper forwards to the matching BaseContract default, so every screen built on this
         * contract handles the shared close and cancel-order actions the same way.
         */
        final class DefaultImpls {
            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            /**
             * Only cancelReasons is checked before forwarding; performance may be null.
             */
            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
                    Performance performance) {
                Intrinsics.checkNotNullParameter(cancelReasons, "cancelReasons");
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }
    }

    /**
     * Every call goes to the injected audio player; only getVolumeLevels reports back to the view.
     */
    public interface Presenter extends BaseContract.Presenter<View> {
        /**
         * Get volume levels
         */
        void getVolumeLevels();

        /**
         * Play sound with specified volume level
         * @param level volume level
         */
        void playSound(int level);

        /**
         * Save volume level chosen by the user
         * @param level volume level
         */
        void save(int level);
    }
}
