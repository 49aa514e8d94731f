/*
 * Presents the login screen. After dependency injection it creates two event handlers. An
 * AuthenticationEvent.Success finishes the bound view's activity, and any network event goes to a
 * shared handler that discards it. When a view binds, the presenter copies a referral code from
 * BranchHelper if Branch is initialised and the current deep-link type is referral. branchHelper
 * must be set before bindView runs; otherwise getBranchHelper throws.
 */
package tech.quabelia.core.app.modules.common.auth.login;

import tech.quabelia.core.app.components.helpers.BranchHelper;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.eventBus.AuthenticationEvent;
import tech.quabelia.core.network.eventBus.Event;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LoginPresenter extends LoginContract.Presenter {
    /**
     * Public so the members injector can assign it directly; reads go through getBranchHelper,
     * which throws if the field was never set.
     */
    public BranchHelper branchHelper;
    /**
     * Starts empty and changes only through setReferralCode or a matching referral link in
     * bindView.
     */
    private String referralCode;
    private final Function1 onEventReceived;
    private final Function1 networkEventReceived;

    public LoginPresenter() {
        // Injection runs first, so branchHelper is expected to be in place before bindView can use
        // it.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        // Closes the login screen once authentication has succeeded
        final class OnEventReceived extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((Event) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Event event) {
                Intrinsics.checkNotNullParameter(event, "event");
                // Every other event type is ignored; the null check covers an event arriving after
                // the view was unbound.
                if (event instanceof AuthenticationEvent.Success) {
                    LoginContract.View view = LoginPresenter.this.getView();
                    if (view != null) {
                        view.finishActivity();
                    }
                }
            }

            public OnEventReceived() {
                super(1);
            }
        }
        onEventReceived = new OnEventReceived();
        // Shared singleton that accepts network events and does nothing with them.
        networkEventReceived = LoginPresenterNetworkEventReceived.INSTANCE;
        referralCode = "";
    }

    public final BranchHelper getBranchHelper() {
        BranchHelper branchHelper = this.branchHelper;
        if (branchHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("branchHelper");
            // Unreachable, because the call above throws; it only keeps the method from falling
            // through to the return.
            throw null;
        }
        return branchHelper;
    }

    public final void setBranchHelper(BranchHelper branchHelper) {
        Intrinsics.checkNotNullParameter(branchHelper, "<set-?>");
        this.branchHelper = branchHelper;
    }

    @Override
    public Function1 getOnEventReceived() {
        return onEventReceived;
    }

    @Override
    public Function1 getNetworkEventReceived() {
        return networkEventReceived;
    }

    public final String getReferralCode() {
        return referralCode;
    }

    public final void setReferralCode(String referralCode) {
        Intrinsics.checkNotNullParameter(referralCode, "<set-?>");
        this.referralCode = referralCode;
    }

    @Override
    public void bindView(LoginContract.View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view is bound before the referral lookup, so the base presenter state is ready even
        // when no referral applies.
        super.bindView(view);
        // Both conditions must hold. areEqual is null-safe, so a null deep-link type simply fails
        // the match. In every other case the existing referralCode is kept, which on a fresh
        // presenter is the empty string.
        if (getBranchHelper().isBranchInitialized() && Intrinsics.areEqual(getBranchHelper().getDeepLinkType(), "referral")) {
            this.referralCode = getBranchHelper().getReferralCode();
        }
    }
}
