/*
 * Declares the contract for the password-login screen. The presenter takes a phone number for
 * three actions: logging in with a password, resending an SMS, and resetting the password. The
 * view gets two separate loading signals, full-screen and inline, plus success callbacks for
 * resend, for reset with a message, and for login. As in the other contracts, View's static
 * DefaultImpls forward close and cancel-order behaviour to BaseContract.View.DefaultImpls.
 */
package tech.quabelia.core.app.modules.common.auth.passwordLogin;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

import kotlin.jvm.internal.Intrinsics;

public interface PasswordLoginContract {

    interface View extends BaseContract.View {

        /**
         * PasswordLoginPresenter uses this around SMS resend and password reset, while setLoading
         * covers the login request.
         */
        void showFullScreenLoading(boolean isLoading);

        void onResendSuccess();

        /**
         * Receives the message taken from ResetPasswordResponse, unchanged.
         */
        void onResetPasswordSuccess(String message);

        void loginSuccess();

        void setLoading(boolean isLoading);

        // Default behaviour inherited from BaseContract.View
        final class DefaultImpls {
            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                // A null message fails here, before delegation.
                Intrinsics.checkNotNullParameter(message, "message");
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
                    Performance performance) {
                Intrinsics.checkNotNullParameter(cancelReasons, "cancelReasons");
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }

    }

    /**
     * Types nested in an interface are implicitly public and static, so this is reachable as
     * PasswordLoginContract.Presenter without an enclosing instance.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void login(String phoneNumber, String password);

        public abstract void resendSMS(String phoneNumber);

        public abstract void resetPassword(String phoneNumber);

    }
}
