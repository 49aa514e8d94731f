/*
 * Drives the PIN screen through two network paths. verifyPin turns on loading and hands the login
 * to UserManager. The result comes back through the UserListener callbacks: onLoginSuccess starts
 * a refresh, and onError and onLoginError end loading, show the error and record NOT_VERIFIED.
 * resendPin calls AuthServiceManager directly and passes callbacks that end loading and report
 * success or failure to the view. The constructor injects the three managers, so they are set
 * before any other method runs.
 */
package tech.quabelia.core.app.modules.common.auth.verifyPin;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapParam;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapStatus;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.metadata.RetryViewAction;
import tech.quabelia.core.managers.user.UserListener;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.authService.AuthServiceManager;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.auth.User;
import tech.quabelia.core.network.entity.auth.request.LoginWithSmsRequest;
import tech.quabelia.core.network.entity.auth.request.VerifyPhoneRequest;
import tech.quabelia.core.network.entity.auth.response.VerifyPhoneResponse;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Sends the SMS code to log in, then refreshes the user. The screen then goes to registration or
 * success depending on whether both name parts are set. Listening to UserManager starts when a
 * view binds. It stops on unbind or after the first user.
 */
public final class VerifyPinPresenter extends VerifyPinContract.Presenter implements UserListener {
   /**
    * Public so the members injector can assign it directly.
    */
   public AuthServiceManager authServiceManager;
   public UserManager userManager;
   public CleverTapHelper cleverTapHelper;
   /**
    * This is the shared no-op handler, so events from the network bus have no effect on this
    * presenter.
    */
   private final Function1 networkEventReceived = NetworkEventReceivedHandler.INSTANCE;

   public final AuthServiceManager getAuthServiceManager() {
      return this.authServiceManager;
   }

   public final void setAuthServiceManager(AuthServiceManager authServiceManager) {
      this.authServiceManager = authServiceManager;
   }

   public final UserManager getUserManager() {
      return this.userManager;
   }

   public final void setUserManager(UserManager userManager) {
      this.userManager = userManager;
   }

   public final CleverTapHelper getCleverTapHelper() {
      return this.cleverTapHelper;
   }

   public final void setCleverTapHelper(CleverTapHelper cleverTapHelper) {
      this.cleverTapHelper = cleverTapHelper;
   }

   @Override
   public void bindView(VerifyPinContract.View view) {
      super.bindView(view);
      // Registers for login and user callbacks. Without this, verifyPin would never receive its
      // outcome.
      this.getUserManager().bindListener(this);
   }

   public void unbindView() {
      // Unregisters before the base class unbinds, so no user callback arrives for a screen that
      // is being detached.
      this.getUserManager().unbindListener(this);
      super.unbindView();
   }

   @Override
   public Function1 getNetworkEventReceived() {
      return this.networkEventReceived;
   }

   public void verifyPin(String phoneNumber, String code, String referralCode) {
      // Every view call is null-checked, so a request still goes out when no screen is bound.
      VerifyPinContract.View view = this.getView();
      if (view != null) {
         view.setLoading(true);
      }

      this.getUserManager().loginWithSms(new LoginWithSmsRequest(phoneNumber, code, referralCode));
   }

   public void resendPin(boolean isDriver, String phoneNumber) {
      VerifyPinContract.View view = this.getView();
      if (view != null) {
         view.setLoading(true);
      }

      VerifyPhoneRequest request = new VerifyPhoneRequest(phoneNumber, true);
      this.getAuthServiceManager().verifyPhone(request, new Function1() {
         @Override
         public Object invoke(Object o) {
            invoke((VerifyPhoneResponse) o);
            return Unit.INSTANCE;
         }

         public final void invoke(VerifyPhoneResponse it) {
            // The view is fetched when the response arrives, so a screen unbound in the meantime
            // is skipped.
            VerifyPinContract.View view = VerifyPinPresenter.this.getView();
            if (view != null) {
               view.setLoading(false);
            }

            view = VerifyPinPresenter.this.getView();
            if (view != null) {
               view.resendPinSuccess();
            }

         }
      }, new Function1() {
         @Override
         public Object invoke(Object o) {
            invoke((ApiError) o);
            return Unit.INSTANCE;
         }

         public final void invoke(ApiError apiError) {
            // On failure the view clears loading and shows the resend failure. The error is then
            // passed to the base presenter's showError even when no view is bound.
            VerifyPinContract.View view = VerifyPinPresenter.this.getView();
            if (view != null) {
               view.setLoading(false);
               view.resendPinFailed();
            }

            VerifyPinPresenter.this.getShowError().invoke(apiError);
         }
      });
   }

   public void onError(ApiError error, RetryViewAction action) {
      // General UserManager errors count as login failures, so they also end loading and log
      // NOT_VERIFIED.
      this.onLoginError(error);
   }

   public void onUpdateRequestStarted() {
      // Callbacks this screen does not handle fall back to UserListener's default implementations.
      UserListener.DefaultImpls.onUpdateRequestStarted(this);
   }

   public void onUpdateRequestFinished(User user) {
      UserListener.DefaultImpls.onUpdateRequestFinished(this, user);
   }

   public void onUserRequestStarted() {
      UserListener.DefaultImpls.onUserRequestStarted(this);
   }

   /**
    * Reached after the refresh that onLoginSuccess starts. A null user does not navigate anywhere;
    * it ends the loading and keeps listening.
    */
   public void onUserRequestFinished(User user) {
      if (user != null) {
         CharSequence firstName = user.getFirstName();
         // An empty name counts the same as a null one. For example, a first name "Ana" with last
         // name "" gives lastNameMissing true, so registration starts.
         boolean firstNameMissing = firstName == null || firstName.length() == 0;
         CharSequence lastName = user.getLastName();
         boolean lastNameMissing = lastName == null || lastName.length() == 0;
         // Users without a full name still have to complete registration
         if (firstNameMissing | lastNameMissing) {
            VerifyPinContract.View view = this.getView();
            if (view != null) {
               view.startRegisterActivity();
            }
         } else {
            VerifyPinContract.View view = this.getView();
            if (view != null) {
               view.verifyPinSuccess();
            }

            CleverTapEvent event = CleverTapEvent.ONBOARDING_PHONE_CONFIRM;
            // Marks VERIFIED on the same event constant that onLoginError marks NOT_VERIFIED.
            event.getParams().put(CleverTapParam.STATUS, CleverTapStatus.VERIFIED);
            this.getCleverTapHelper().pushEvent(event);
         }

         // After the first user, later user refreshes no longer reroute this screen.
         this.getUserManager().unbindListener(this);
      } else {
         // No user came back: loading ends and listening goes on, so the PIN can be sent again.
         VerifyPinContract.View view = this.getView();
         if (view != null) {
            view.setLoading(false);
         }
      }
   }

   public void onUpdateRequestError(ApiError error, RetryViewAction action) {
      UserListener.DefaultImpls.onUpdateRequestError(this, error, action);
   }

   public void onLoginSuccess() {
      // Navigation waits for the refreshed user instead of acting on the login result itself.
      this.getUserManager().refresh();
   }

   public void onRoleSwitchSuccess() {
      UserListener.DefaultImpls.onRoleSwitchSuccess(this);
   }

   public void onRoleSwitchError(ApiError e) {
      UserListener.DefaultImpls.onRoleSwitchError(this, e);
   }

   public void onLoginError(ApiError error) {
      VerifyPinContract.View view = this.getView();
      if (view != null) {
         view.setLoading(false);
      }

      // showError runs even with no view bound, and the analytics event is pushed after it.
      this.getShowError().invoke(error);
      CleverTapEvent event = CleverTapEvent.ONBOARDING_PHONE_CONFIRM;
      event.getParams().put(CleverTapParam.STATUS, CleverTapStatus.NOT_VERIFIED);
      this.getCleverTapHelper().pushEvent(event);
   }

   public void logout() {
      this.getUserManager().logout();
   }

   public VerifyPinPresenter() {
      // Fills authServiceManager, userManager and cleverTapHelper from the core component as soon
      // as the presenter is created.
      DependencyInjection.INSTANCE.getCoreComponent().inject(this);
   }
}
