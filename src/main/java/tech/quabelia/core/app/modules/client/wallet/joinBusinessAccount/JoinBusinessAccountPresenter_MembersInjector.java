/*
 * Dagger members injector that fills a JoinBusinessAccountPresenter's payment service, wallet
 * manager and reporting helper fields from three providers. create() builds it, and injectMembers
 * pulls one value from each provider and writes it through the static inject methods.
 */
package tech.quabelia.core.app.modules.client.wallet.joinBusinessAccount;

import tech.quabelia.core.app.components.reporting.ReportingHelper;
import tech.quabelia.core.app.modules.client.wallet.managers.WalletManager;
import tech.quabelia.core.network.paymentService.PaymentServiceManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class JoinBusinessAccountPresenter_MembersInjector implements MembersInjector {
    /**
     * The providers are raw types, so the casts in injectMembers are unchecked, and a provider of
     * the wrong type fails only at injection time with a ClassCastException.
     */
    private final Provider paymentServiceProvider;

    private final Provider walletManagerProvider;

    private final Provider reportingHelperProvider;

    public JoinBusinessAccountPresenter_MembersInjector(Provider paymentServiceProvider, Provider walletManagerProvider, Provider reportingHelperProvider) {
        this.paymentServiceProvider = paymentServiceProvider;
        this.walletManagerProvider = walletManagerProvider;
        this.reportingHelperProvider = reportingHelperProvider;
    }

    public static MembersInjector create(Provider paymentServiceProvider, Provider walletManagerProvider, Provider reportingHelperProvider) {
        return new JoinBusinessAccountPresenter_MembersInjector(paymentServiceProvider, walletManagerProvider, reportingHelperProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // The generic entry point casts its argument, so anything other than a
        // JoinBusinessAccountPresenter throws ClassCastException.
        injectMembers((JoinBusinessAccountPresenter) instance);
    }

    /**
     * get() is called once per field on every injection, so whether instances are shared depends
     * on each provider.
     */
    public void injectMembers(JoinBusinessAccountPresenter instance) {
        injectPaymentService(instance, ((PaymentServiceManager) (paymentServiceProvider.get())));
        injectWalletManager(instance, ((WalletManager) (walletManagerProvider.get())));
        injectReportingHelper(instance, ((ReportingHelper) (reportingHelperProvider.get())));
    }

    /**
     * Writes the field directly, so the presenter's injected fields cannot be private.
     */
    public static void injectPaymentService(JoinBusinessAccountPresenter instance, PaymentServiceManager paymentService) {
        instance.paymentService = paymentService;
    }

    public static void injectWalletManager(JoinBusinessAccountPresenter instance, WalletManager walletManager) {
        instance.walletManager = walletManager;
    }

    public static void injectReportingHelper(JoinBusinessAccountPresenter instance, ReportingHelper reportingHelper) {
        instance.reportingHelper = reportingHelper;
    }
}
