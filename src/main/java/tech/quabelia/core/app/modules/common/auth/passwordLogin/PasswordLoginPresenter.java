/*
 * Drives the password-login screen through two channels. login hands a LoginWithPasswordRequest to
 * UserManager and relies on UserListener callbacks for the result. onLoginSuccess asks UserManager
 * to refresh, and onUserRequestFinished unregisters the listener and calls loginSuccess.
 * onLoginError and onError clear the inline loader and show the error. resendSMS and resetPassword
 * call AuthServiceManager directly, each with its own success callback and the shared onApiError
 * handler, which hides the full-screen loader first. The presenter registers as a listener in
 * bindView and unregisters in unbindView and after a finished user request.
 */
package tech.quabelia.core.app.modules.common.auth.passwordLogin;

import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.metadata.RetryViewAction;
import tech.quabelia.core.managers.user.UserListener;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.authService.AuthServiceManager;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.auth.User;
import tech.quabelia.core.network.entity.auth.request.LoginWithPasswordRequest;
import tech.quabelia.core.network.entity.auth.request.ResetPasswordRequest;
import tech.quabelia.core.network.entity.auth.request.VerifyPhoneRequest;
import tech.quabelia.core.network.entity.auth.response.ResetPasswordResponse;
import tech.quabelia.core.network.entity.auth.response.VerifyPhoneResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PasswordLoginPresenter extends PasswordLoginContract.Presenter implements UserListener {

    /**
     * Public so the members injector can write it directly; getUserManager throws if it is still
     * unset.
     */
    public UserManager userManager;

    /**
     * Set by injection like userManager; getAuthServiceManager throws if it is missing.
     */
    public AuthServiceManager authServiceManager;

    /**
     * Shared handler that discards network events on this screen.
     */
    private final Function1 networkEventReceived;

    /**
     * One handler reused for both AuthServiceManager calls, so every failure there hides the
     * full-screen loader and then reports the error the same way.
     */
    private final Function1 onApiError;

    public PasswordLoginPresenter() {
        // Injection runs before the handlers are created, so both managers are set once
        // construction ends.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        networkEventReceived = PasswordLoginPresenterNetworkEventReceived.INSTANCE;
        // Hides the full-screen loader before showing the API error
        final class OnApiError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((ApiError) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ApiError apiError) {
                Intrinsics.checkNotNullParameter(apiError, "apiError");
                PasswordLoginContract.View view = PasswordLoginPresenter.this.getView();
                if (view != null) {
                    // The loader is hidden before the error is shown; the null check covers a view
                    // that has already been unbound.
                    view.showFullScreenLoading(false);
                }
                // getShowError is inherited, and it is invoked with the same ApiError that reached
                // this handler.
                PasswordLoginPresenter.this.getShowError().invoke(apiError);
            }

            public OnApiError() {
                super(1);
            }
        }
        onApiError = new OnApiError();
    }

    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        if (userManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userManager");
            // The call above throws; throw null only keeps the method from falling through to the
            // return.
            throw null;
        }
        return userManager;
    }

    public final void setUserManager(UserManager userManager) {
        Intrinsics.checkNotNullParameter(userManager, "<set-?>");
        this.userManager = userManager;
    }

    public final AuthServiceManager getAuthServiceManager() {
        AuthServiceManager authServiceManager = this.authServiceManager;
        if (authServiceManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authServiceManager");
            throw null;
        }
        return authServiceManager;
    }

    public final void setAuthServiceManager(AuthServiceManager authServiceManager) {
        Intrinsics.checkNotNullParameter(authServiceManager, "<set-?>");
        this.authServiceManager = authServiceManager;
    }

    @Override
    public Function1 getNetworkEventReceived() {
        return networkEventReceived;
    }

    @Override
    public void login(String phoneNumber, String password) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(password, "password");
        PasswordLoginContract.View view = getView();
        if (view != null) {
            // Only the inline loader is used for login; the full-screen loader belongs to resend
            // and reset.
            view.setLoading(true);
        }
        // No callback is passed here. The outcome is expected through the UserListener methods
        // below, so bindView should have registered this presenter before login is called.
        getUserManager().loginWithPassword(new LoginWithPasswordRequest(phoneNumber, password));
    }

    @Override
    public void resendSMS(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        PasswordLoginContract.View view = getView();
        if (view != null) {
            view.showFullScreenLoading(true);
        }
        // The second argument is fixed to true for every resend.
        VerifyPhoneRequest request = new VerifyPhoneRequest(phoneNumber, true);
        final class ResendSmsCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((VerifyPhoneResponse) o);
                return Unit.INSTANCE;
            }

            public final void invoke(VerifyPhoneResponse it) {
                Intrinsics.checkNotNullParameter(it, "it");
                PasswordLoginContract.View view = PasswordLoginPresenter.this.getView();
                if (view != null) {
                    view.showFullScreenLoading(false);
                }
                // The view is fetched again before the success notice; both steps tolerate an
                // unbound view.
                view = PasswordLoginPresenter.this.getView();
                if (view != null) {
                    view.onResendSuccess();
                }
            }

            public ResendSmsCallback() {
                super(1);
            }
        }
        // ResendSmsCallback handles success; onApiError handles failure, so the full-screen loader
        // is cleared on both paths.
        getAuthServiceManager().verifyPhone(request, new ResendSmsCallback(), onApiError);
    }

    @Override
    public void resetPassword(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        PasswordLoginContract.View view = getView();
        if (view != null) {
            view.showFullScreenLoading(true);
        }
        ResetPasswordRequest request = new ResetPasswordRequest(phoneNumber);
        final class ResetPasswordCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((ResetPasswordResponse) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ResetPasswordResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                PasswordLoginContract.View view = PasswordLoginPresenter.this.getView();
                if (view != null) {
                    view.showFullScreenLoading(false);
                }
                view = PasswordLoginPresenter.this.getView();
                if (view != null) {
                    // Forwards the response's message to the view without changing it.
                    view.onResetPasswordSuccess(response.getMessage());
                }
            }

            public ResetPasswordCallback() {
                super(1);
            }
        }
        // ResetPasswordCallback handles success and onApiError handles failure; both hide the
        // full-screen loader before notifying the view.
        getAuthServiceManager().resetPassword(request, new ResetPasswordCallback(), onApiError);
    }

    @Override
    public void onUserRequestStarted() {
        UserListener.DefaultImpls.onUserRequestStarted(this);
    }

    @Override
    public void onUserRequestFinished(User user) {
        // Unregisters before telling the view, so later UserManager events no longer reach this
        // presenter once login has completed.
        getUserManager().unbindListener(this);
        PasswordLoginContract.View view = getView();
        if (view != null) {
            view.loginSuccess();
        }
    }

    @Override
    public void onError(ApiError error, RetryViewAction action) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(action, "action");
        // Any user-request error is handled exactly like a login error, and the retry action is
        // not used.
        onLoginError(error);
    }

    @Override
    public void onLoginSuccess() {
        // A successful login alone does not notify the view; it requests a user refresh, and
        // success is reported only in onUserRequestFinished.
        getUserManager().refresh();
    }

    @Override
    public void onLoginError(ApiError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        PasswordLoginContract.View view = getView();
        if (view != null) {
            // Clears the inline loader started in login, then shows the error through the
            // inherited handler.
            view.setLoading(false);
        }
        getShowError().invoke(error);
    }

    @Override
    public void onRoleSwitchError(ApiError e) {
        // Role-switch and update callbacks keep the UserListener defaults; only login and
        // user-request results are handled by this presenter.
        UserListener.DefaultImpls.onRoleSwitchError(this, e);
    }

    @Override
    public void onRoleSwitchSuccess() {
        UserListener.DefaultImpls.onRoleSwitchSuccess(this);
    }

    @Override
    public void onUpdateRequestError(ApiError e, RetryViewAction action) {
        UserListener.DefaultImpls.onUpdateRequestError(this, e, action);
    }

    @Override
    public void onUpdateRequestFinished(User user) {
        UserListener.DefaultImpls.onUpdateRequestFinished(this, user);
    }

    @Override
    public void onUpdateRequestStarted() {
        UserListener.DefaultImpls.onUpdateRequestStarted(this);
    }

    @Override
    public void bindView(PasswordLoginContract.View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.bindView(view);
        // super.bindView runs first, so a callback arriving right after registration already finds
        // the view bound.
        getUserManager().bindListener(this);
    }

    @Override
    public void unbindView() {
        // Unregisters before super.unbindView, so no UserManager callback is routed here once the
        // view is dropped.
        getUserManager().unbindListener(this);
        super.unbindView();
    }

}
