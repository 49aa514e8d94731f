package tech.quabelia.core.app.modules.common.auth.updateProfile;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

/**
 * Update profile feature contract
 */
public interface UpdateProfileContract {

    /**
     * Basic View contract for this feature
     */
    public interface View extends BaseContract.View {

        /**
         * Update Success
         */
        void updateSuccess();

        /**
         * Change loading state
         */
        void setLoading(boolean visible);

        /**
         * Default implementations inherited from the base view contract
         */
        final class DefaultImpls {
            /**
             * Each method only forwards to the BaseContract.View default, so views get the base
             * behavior unchanged.
             */
            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            /**
             * Arguments are passed through unchanged, with no null checks at this level.
             */
            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
                    Performance performance) {
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }
    }

    /**
     * Presenter of this feature
     */
    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Update user's password with a new one
         */
        public abstract void updatePassword(String old, String password, String confirm);

        /**
         * Add password to user profile
         */
        public abstract void addPassword(String password, String confirm);

        /**
         * Update user email
         */
        public abstract void updateEmail(String email);

        /**
         * Update user name
         */
        public abstract void updateName(String firstName, String lastName);
    }
}
