/*
 * Drives the phone-number step of sign-in. checkPhoneNumber turns loading on and sends a
 * VerifyPhoneRequest, and the response handlers turn loading off, route the view to the pin or
 * password screen and record the outcome. Every outcome reuses the ONBOARDING_PHONE_INPUT event,
 * overwriting its STATUS param: not completed when a view binds, confirmed on success, not
 * confirmed on error. Separately, an AuthenticationEvent.Success delivered to the event handler
 * makes the view report loginSuccess.
 */
package tech.quabelia.core.app.modules.common.auth.checkPhone;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapEvent;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapParam;
import tech.quabelia.core.app.components.helpers.clevertap.CleverTapStatus;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.eventBus.AuthenticationEvent;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.network.authService.AuthServiceManager;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.auth.NextStep;
import tech.quabelia.core.network.entity.auth.request.VerifyPhoneRequest;
import tech.quabelia.core.network.entity.auth.response.VerifyPhoneResponse;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CheckPhonePresenter extends CheckPhoneContract.Presenter {

    public AuthServiceManager authServiceManager;
    public MetadataManager metadataManager;
    public CleverTapHelper cleverTapHelper;

    /**
     * Exposed through the getOnEventReceived override; any event other than
     * AuthenticationEvent.Success is ignored, and a null event fails checkNotNullParameter.
     */
    private final Function1 onEventReceived = new Function1 () {
        @Override
        public Object invoke(Object o) {
            invoke((Event) o);
            return Unit.INSTANCE;
        }

        public void invoke(Event event) {
            Intrinsics.checkNotNullParameter(event, "event");
            if (event instanceof AuthenticationEvent.Success) {
                CheckPhoneContract.View view = getView();
                if (view != null) {
                    view.loginSuccess();
                }
            }
        }
    };
    {
        // Runs at construction, before bindView, so the auth service, metadata manager and helper
        // are set before any presenter method uses them.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    @Override
    public void bindView(CheckPhoneContract.View view) {
        super.bindView(view);
        // The same ONBOARDING_PHONE_INPUT object is reused by every push in this class, so its
        // params map keeps whichever STATUS was put last; each push therefore sets STATUS first.
        CleverTapEvent event = CleverTapEvent.ONBOARDING_PHONE_INPUT;
        event.getParams().put(CleverTapParam.STATUS, CleverTapStatus.NOT_COMPLETED);
        getCleverTapHelper().pushEvent(event);
    }

    @Override
    public Function1 getOnEventReceived() {
        return this.onEventReceived;
    }

    @Override
    public void getAppMetadata() {
        // Only asks the manager to force a metadata request; this presenter does not receive or
        // handle the result.
        getMetadataManager().forceMetadataRequest();
    }

    @Override
    public void checkPhoneNumber(String phoneNumber)  {
        // A null number throws here before loading is shown; otherwise the number is sent
        // unchanged, with no formatting or validation in this class.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        CheckPhoneContract.View view = getView();
        if (view != null) {
            // Loading is turned on before the request so that either handler can clear it; with no
            // view bound, the request is still sent.
            view.setLoading(true);
        }

        sendVerificationSms(phoneNumber);
    }

    private void sendVerificationSms(String phoneNumber)  {
        // The second constructor argument is fixed to false for every check sent from this screen.
        VerifyPhoneRequest request = new VerifyPhoneRequest(phoneNumber, false);

        // Builds new handler instances for each request; as inner classes, they read the
        // presenter's view at the time they run, not at the time the request was sent.
        getAuthServiceManager().verifyPhone(request, new VerifySuccessHandler(), new VerifyErrorHandler());
    }

    /**
     * Throws UninitializedPropertyAccessException naming the property if injection left the field
     * null; the metadataManager and cleverTapHelper getters below follow the same pattern.
     */
    public final AuthServiceManager getAuthServiceManager() {
        AuthServiceManager authServiceManager = this.authServiceManager;
        if (authServiceManager != null) {
            return authServiceManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authServiceManager");
        throw null;
    }

    /**
     * Rejects null via checkNotNullParameter; the injector does not use this setter and writes the
     * public field directly.
     */
    public final void setAuthServiceManager(AuthServiceManager authServiceManager) {
        Intrinsics.checkNotNullParameter(authServiceManager, "<set-?>");
        this.authServiceManager = authServiceManager;
    }

    public final MetadataManager getMetadataManager() {
        MetadataManager metadataManager = this.metadataManager;
        if (metadataManager != null) {
            return metadataManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("metadataManager");
        throw null;
    }

    public final void setMetadataManager(MetadataManager metadataManager) {
        Intrinsics.checkNotNullParameter(metadataManager, "<set-?>");
        this.metadataManager = metadataManager;
    }

    public final CleverTapHelper getCleverTapHelper() {
        CleverTapHelper cleverTapHelper = this.cleverTapHelper;
        if (cleverTapHelper != null) {
            return cleverTapHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cleverTapHelper");
        throw null;
    }

    public final void setCleverTapHelper(CleverTapHelper cleverTapHelper) {
        Intrinsics.checkNotNullParameter(cleverTapHelper, "<set-?>");
        this.cleverTapHelper = cleverTapHelper;
    }

    /**
     * Handles a successful verification: clears loading, navigates according to the response's
     * next step, then records CONFIRMED.
     */
    final class VerifySuccessHandler extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            invoke((VerifyPhoneResponse) o);
            return Unit.INSTANCE;
        }

        public final void invoke(VerifyPhoneResponse verifyPhoneResponse) {
            Intrinsics.checkNotNullParameter(verifyPhoneResponse, "verifyPhoneResponse");
            CheckPhoneContract.View view = getView();
            if (view != null) {
                view.setLoading(false);
            }

            // Defaults to false, so a response whose newAccount is null is passed to the view as
            // not new.
            boolean isNewAccount = false;
            // Only LOGIN_WITH_PHONE and LOGIN_WITH_PASSWORD navigate; any other next step leaves
            // the screen as it is. For example, nextStep LOGIN_WITH_PHONE with hasPassword true
            // and newAccount null leads to goToPinScreen(true, false).
            switch (verifyPhoneResponse.getNextStep()) {
                case LOGIN_WITH_PHONE:
                    view = getView();
                    if (view != null) {
                        boolean hasPassword = verifyPhoneResponse.getHasPassword();
                        Boolean newAccount = verifyPhoneResponse.getNewAccount();
                        if (newAccount != null) {
                            isNewAccount = newAccount.booleanValue();
                        }

                        view.goToPinScreen(hasPassword, isNewAccount);
                    }
                    break;
                case LOGIN_WITH_PASSWORD:
                    view = getView();
                    if (view != null) {
                        view.goToPasswordLoginScreen();
                    }
            }

            // Records CONFIRMED whenever the verify call succeeds, whichever branch ran, including
            // when no navigation happened.
            CleverTapEvent event = CleverTapEvent.ONBOARDING_PHONE_INPUT;
            event.getParams().put(CleverTapParam.STATUS, CleverTapStatus.CONFIRMED);
            getCleverTapHelper().pushEvent(event);
        }

        VerifySuccessHandler() {
            // An arity of 1 matches the single response argument taken by invoke.
            super(1);
        }
    }

    /**
     * Handles a failed verification: clears loading, shows the error through the base presenter,
     * then records NOT_CONFIRMED.
     */
    final class VerifyErrorHandler extends Lambda implements Function1 {
        @Override
        public Object invoke(Object o) {
            invoke((ApiError) o);
            return Unit.INSTANCE;
        }

        public final void invoke(ApiError apiError) {
            Intrinsics.checkNotNullParameter(apiError, "apiError");
            CheckPhoneContract.View view = getView();
            if (view != null) {
                view.setLoading(false);
            }

            // The error is displayed after loading is cleared, so the spinner is no longer showing
            // when the error appears.
            getShowError().invoke(apiError);
            CleverTapEvent event = CleverTapEvent.ONBOARDING_PHONE_INPUT;
            event.getParams().put(CleverTapParam.STATUS, CleverTapStatus.NOT_CONFIRMED);
            getCleverTapHelper().pushEvent(event);
        }

        VerifyErrorHandler() {
            super(1);
        }
    }
}
