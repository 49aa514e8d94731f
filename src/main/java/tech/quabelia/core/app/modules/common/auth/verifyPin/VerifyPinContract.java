/*
 * Defines the PIN screen contract between view and presenter. The presenter submits the SMS code,
 * resends it and logs out, and it calls the view back to toggle loading, report the resend result,
 * or route to success or registration. The view's DefaultImpls holder passes each inherited
 * default straight to BaseContract.View.DefaultImpls with the same arguments.
 */
package tech.quabelia.core.app.modules.common.auth.verifyPin;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

public interface VerifyPinContract {
    public interface View extends BaseContract.View {
        void verifyPinSuccess();
        /**
         * VerifyPinPresenter sets this to true when a request starts. It sets it to false on login
         * errors, on a resend result, or when no user comes back.
         */
        void setLoading(boolean isLoading);
        void resendPinSuccess();
        void resendPinFailed();
        /**
         * Called instead of verifyPinSuccess when the refreshed user lacks a first or last name.
         */
        void startRegisterActivity();

        // Forwards the inherited default methods to BaseContract.View
        final class DefaultImpls {
            public static void closeView(View view) {
                BaseContract.View.DefaultImpls.closeView(view);
            }

            public static void dismissCancelOrderPopup(View view) {
                BaseContract.View.DefaultImpls.dismissCancelOrderPopup(view);
            }

            public static void onCancelOrderError(View view, String message) {
                BaseContract.View.DefaultImpls.onCancelOrderError(view, message);
            }

            public static void showCancelOrderPopup(View view, long orderId, ArrayList<OrderCancelReason> cancelReasons,
                    Performance performance) {
                BaseContract.View.DefaultImpls.showCancelOrderPopup(view, orderId, cancelReasons, performance);
            }
        }
    }

    public abstract class Presenter extends BasePresenter<View> {
        /**
         * VerifyPinPresenter wraps all three values into one LoginWithSmsRequest. The outcome
         * comes back through UserListener callbacks rather than a return value.
         */
        public abstract void verifyPin(String phoneNumber, String code, String referralCode);
        public abstract void resendPin(boolean isDriver, String phoneNumber);
        public abstract void logout();
    }
}
