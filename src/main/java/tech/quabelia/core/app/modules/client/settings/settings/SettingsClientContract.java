/*
 * Declares the contract between the client settings screen and its presenter. The View receives
 * loading, content and error state plus a setter for each setting. The Presenter loads the
 * settings and saves the share-location and consent-mode choices. DefaultImpls lets View
 * implementations reuse BaseContract.View's default behaviour for closing the view and for the
 * cancel-order popup.
 */
package tech.quabelia.core.app.modules.client.settings.settings;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.Option;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClientContract {
    public interface View extends BaseContract.View {
        void hideContent();

        void hideLoading();

        /**
         * Used after a failed update to put the switch back to the stored value, while
         * setShareLocation applies freshly loaded data.
         */
        void resetShareLocation(boolean shareLocation);

        void setConsentMode(boolean enabled);

        /**
         * Takes a string resource id rather than text.
         */
        void setLanguageSubtitle(int subtitleRes);

        void setOtherNotifications(ArrayList<Object> notifications);

        void setPromoNotifications(boolean enabled);

        void setShareLocation(boolean shareLocation);

        void setWishes(ArrayList<Option> wishes);

        void showContent();

        void showError(ApiError error);

        void showLoading();

        /**
         * Each method forwards to BaseContract.View.DefaultImpls with the same view.
         */
        final class DefaultImpls {
            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                // The message must be non-null, and a null fails here before forwarding.
                Intrinsics.checkNotNullParameter(message, "message");
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            public static void showCancelOrderPopup(View view,
                                                    long orderId,
                                                    ArrayList<OrderCancelReason> cancelReasons,
                                                    Performance performance) {
                // cancelReasons is checked for null but performance is not, so performance may be
                // null.
                Intrinsics.checkNotNullParameter(cancelReasons, "cancelReasons");
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId,
                                                                    cancelReasons,
                                                                    performance);
            }
        }
    }

    /**
     * Results reach the view through user callbacks, not through return values.
     */
    public interface Presenter extends BaseContract.Presenter<View> {
        void fetchSettings();

        void saveConsentMode(boolean enabled);

        void saveShareLocation(boolean shareLocation);
    }
}
