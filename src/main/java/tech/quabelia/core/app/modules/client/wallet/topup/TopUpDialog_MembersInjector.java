/*
 * Fills a TopUpDialog's walletManager and paymentService fields from two javax.inject Providers,
 * acting as a dagger MembersInjector. The untyped entry point casts its argument to TopUpDialog,
 * so any other object fails with ClassCastException. The wallet manager is injected first and the
 * payment service second, each from a single get() call per injection, assigned directly to the
 * dialog's fields.
 */
package tech.quabelia.core.app.modules.client.wallet.topup;

import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager;
import tech.quabelia.core.network.paymentService.PaymentServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopUpDialog_MembersInjector implements MembersInjector {
    private final Provider walletManagerProvider;
    private final Provider paymentServiceProvider;

    public TopUpDialog_MembersInjector(Provider walletManagerProvider, Provider paymentServiceProvider) {
        this.walletManagerProvider = walletManagerProvider;
        this.paymentServiceProvider = paymentServiceProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((TopUpDialog) instance);
    }

    public void injectMembers(TopUpDialog instance) {
        injectWalletManager(instance, (WalletManager) this.walletManagerProvider.get());
        injectPaymentService(instance, (PaymentServiceManager) this.paymentServiceProvider.get());
    }

    /**
     * The provider order must match the constructor, because injectMembers casts the first
     * provider's value to WalletManager and the second's to PaymentServiceManager.
     */
    public static MembersInjector create(Provider walletManagerProvider, Provider paymentServiceProvider) {
        return new TopUpDialog_MembersInjector(walletManagerProvider, paymentServiceProvider);
    }

    public static void injectPaymentService(TopUpDialog instance, PaymentServiceManager paymentService) {
        // Writes the field directly, so the dialog's paymentService, like walletManager below,
        // must be visible to this package.
        instance.paymentService = paymentService;
    }

    public static void injectWalletManager(TopUpDialog instance, WalletManager walletManager) {
        instance.walletManager = walletManager;
    }
}
