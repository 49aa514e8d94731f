/*
 * Declares the phone check screen's contract. The View can move on to the pin or password login
 * screens, report a completed login and toggle loading. The Presenter is an abstract class built
 * on BasePresenter that checks a phone number and requests app metadata, so implementations
 * inherit the base view binding and error display instead of implementing a bare interface.
 * DefaultImpls forwards each shared view behaviour to BaseContract.View.DefaultImpls.
 */
package tech.quabelia.core.app.modules.common.auth.checkPhone;

import java.util.ArrayList;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.entity.app.OrderCancelReason;
import tech.quabelia.core.network.entity.ws.client.Performance;

/**
 *
 * Contract containing [View] and [Presenter] interfaces for CheckPhoneScreen
 */
public interface CheckPhoneContract {

     interface View extends BaseContract.View {

         /**
          * Both flags come from the verify-phone response; CheckPhonePresenter passes false for
          * newPersonalAccount when the response carries no new-account value.
          */
         void goToPinScreen(boolean hasPassword, boolean newPersonalAccount);
         void goToPasswordLoginScreen();
         void loginSuccess();
         /**
          * Turned on when a check starts and off in both the success and error handlers.
          */
         void setLoading(boolean loading);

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

    abstract class Presenter extends BasePresenter<View> {
        public abstract void checkPhoneNumber(String phoneNumber);
        public abstract void getAppMetadata();
    }

}
