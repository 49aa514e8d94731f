/*
 * Declares the contract between the edit-profile screen and its presenter. The presenter side must
 * supply four operations: refresh, load, upload a picture File and log out. The view side receives
 * name, phone, email, driver, password and picture data, plus loading and reconnection signals.
 * View also carries static DefaultImpls helpers that forward the shared close and cancel-order
 * behaviour to BaseContract.View.DefaultImpls, so an implementer can delegate instead of rewriting
 * it.
 */
package tech.quabelia.core.app.modules.common.auth.editProfile;

import java.io.File;
import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.auth.User;
import tech.quabelia.core.network.entity.ws.client.Performance;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileContract {
    /**
     * Typed to this contract's View through BasePresenter, so a concrete presenter talks only to
     * views that implement the setters below.
     */
    abstract public static class Presenter extends BasePresenter<View> {

        public abstract void refreshData();

        public abstract void getData();

        public abstract void uploadProfilePicture(File file);

        public abstract void logoutUser();

    }

    public interface View extends BaseContract.View {

        void setUsername(String firstName, String lastName);

        void setPhoneNumber(String phoneNumber, boolean isPhoneVerified);

        void setEmail(boolean hasEmail, String emailAddress, boolean isEmailVerified);

        void setDriverInfo(User user);

        void setPassword(boolean hasPassword);

        void setUserProfilePicture(String url);

        void onConnectionRestored();

        void setLoading(boolean isLoading);

        // Default behaviour inherited from BaseContract.View
        final class DefaultImpls {
            /**
             * Each helper receives the view explicitly and only delegates to the matching
             * BaseContract.View default, keeping the base behaviour in one place.
             */
            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                // A null message is rejected here, before delegation, so the failure names this
                // parameter.
                Intrinsics.checkNotNullParameter(message, "message");
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
                    Performance performance) {
                // Only cancelReasons is null-checked; orderId and performance are forwarded
                // exactly as given, so performance may arrive as null.
                Intrinsics.checkNotNullParameter(cancelReasons, "cancelReasons");
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }

    }
}
