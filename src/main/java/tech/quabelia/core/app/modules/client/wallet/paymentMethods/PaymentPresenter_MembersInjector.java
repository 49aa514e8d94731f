/*
 * Sets a PaymentPresenter's walletManager and cleverTapHelper fields from two javax.inject
 * Providers, acting as a dagger MembersInjector. The untyped injectMembers casts its argument to
 * PaymentPresenter, so any other object fails with ClassCastException. Each injection calls get()
 * on each provider once, and the results are written straight to the public fields, bypassing the
 * presenter's null-checking setters.
 */
package tech.quabelia.core.app.modules.client.wallet.paymentMethods;

import tech.quabelia.core.app.components.helpers.clevertap.CleverTapHelper;
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentPresenter_MembersInjector implements MembersInjector {

    private final Provider walletManagerProvider;
    private final Provider cleverTapHelperProvider;

    public PaymentPresenter_MembersInjector(Provider walletManagerProvider, Provider cleverTapHelperProvider) {
        this.walletManagerProvider = walletManagerProvider;
        this.cleverTapHelperProvider = cleverTapHelperProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        this.injectMembers((PaymentPresenter) instance);
    }

    public void injectMembers(PaymentPresenter instance) {
        // The wallet manager is injected before the helper; each value is whatever the provider
        // supplies at the moment get() is called.
        injectWalletManager(instance, (WalletManager) this.walletManagerProvider.get());
        injectCleverTapHelper(instance, (CleverTapHelper) this.cleverTapHelperProvider.get());


    }

    /**
     * Equivalent to the constructor: the first provider must supply the WalletManager and the
     * second the CleverTapHelper, or the casts in injectMembers fail.
     */
    public static MembersInjector create(Provider provider, Provider provider2) {
        return new PaymentPresenter_MembersInjector(provider, provider2);
    }

    public static void injectWalletManager(PaymentPresenter instance, WalletManager walletManager) {
        instance.walletManager = walletManager;
    }

    public static void injectCleverTapHelper(PaymentPresenter instance, CleverTapHelper cleverTapHelper) {
        instance.cleverTapHelper = cleverTapHelper;
    }


}
